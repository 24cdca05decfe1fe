/*
 * Shows MenuType items in a RecyclerView using one of two row layouts, chosen by a MenuPagerType.
 * The current type decides three things: the view type reported to RecyclerView, the binding class
 * inflated in onCreateViewHolder, and the binding class that bind casts back to. Changing the type
 * reloads every row. Row clicks are resolved to an item by adapter position and passed to the
 * listener given through setListener. Submitted lists are diffed with DiffCallbackMenu.
 */
package vn.pelrevex.common.views.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import vn.pelrevex.common.databinding.ViewItemMenuBinding
import vn.pelrevex.common.databinding.ViewItemMenuUltimateBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.DiffCallbackMenu
import vn.pelrevex.common.views.menu.helper.MenuPagerType

class MenuAdapter(type: MenuPagerType? = null) :
    ListAdapter<MenuType, MenuAdapter.ViewHolder>(DiffCallbackMenu()) {

    /**
     * Stays null until setListener is called, and clicks are dropped while it is null.
     */
    private var mClickListener: ItemClickListener<MenuType>? = null

    /**
     * A null constructor argument falls back to NORMAL.
     */
    var type: MenuPagerType = type ?: MenuPagerType.NORMAL
        set(value) {
            field = value
            // The layout is chosen only when a holder is created, and the view type follows the
            // type, so holders with the matching layout are used after a type change.
            notifyDataSetChanged()
        }

    fun setListener(itemClickListener: ItemClickListener<MenuType>?) {
        mClickListener = itemClickListener
    }

    /**
     * The layout is chosen from the adapter's current type, which viewType also reflects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (type) {
            MenuPagerType.NORMAL -> {
                return ViewHolder(
                    ViewItemMenuBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent.context
                )
            }

            MenuPagerType.ULTIMATE -> {
                return ViewHolder(
                    ViewItemMenuUltimateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent.context
                )
            }
        }
    }

    /**
     * Each type has its own ordinal, so RecyclerView never reuses a holder inflated for the other
     * type's layout.
     */
    override fun getItemViewType(position: Int): Int = type.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared as an inner class so that click handling and bind can read the adapter's listener,
     * items and current type.
     */
    inner class ViewHolder(val binding: ViewBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than stored at bind time, so
                // it follows moves. It is NO_POSITION while the holder is being removed or has no
                // settled position, and such clicks are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    mClickListener?.onItemClicked(getItem(position))
                }
            }
        }

        fun bind(item: MenuType) {
            // If the binding does not match the current type's class, the as? cast yields null and
            // the row is left unchanged.
            when (type) {
                MenuPagerType.ULTIMATE -> {
                    (binding as? ViewItemMenuUltimateBinding)?.apply {
                        icon.setImageResource(item.iconResourceId)
                        menuContent.text = context.getString(item.nameResourceId)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                item.iconColorResourceId
                            )
                        )
                    }
                }

                MenuPagerType.NORMAL -> {
                    (binding as? ViewItemMenuBinding)?.apply {
                        icon.setImageResource(item.iconResourceId)
                        menuContent.text = context.getString(item.nameResourceId)
                        icon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                item.iconColorResourceId
                            )
                        )
                    }
                }
            }
        }
    }
}
