/*
 * List of menu sections (report or business menu): each row shows the section's title over its
 * menu entries, listed one per line. A tap on an entry goes to the listener.
 */
package vn.pelrevex.common.views.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.databinding.ViewMenuSectionBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.MenuPagerType
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener

/**
 * The adapter is the ItemClickListener of every row's menu pager and forwards taps to its
 * MenuSectionAdapterListener. Rows therefore need no listener of their own.
 */
class MenuSectionViewAdapter :
    ListAdapter<MenuSection, MenuSectionViewAdapter.ViewHolder>(DiffCallbackMenuSection()),
    ItemClickListener<MenuType> {

    /**
     * The listener stays null until setListener is called, and taps before then are dropped.
     */
    private var listener: MenuSectionAdapterListener? = null

    fun setListener(listener: MenuSectionAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A fresh vertical container is made for each holder. Its RecyclerView layout params make
        // a row as wide as the list and as tall as its content.
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The section layout is inflated into the new container, and the holder's item view is the
        // binding's root.
        return ViewHolder(ViewMenuSectionBinding.inflate(LayoutInflater.from(parent.context), container))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onItemClicked(item: MenuType) {
        listener?.onMenuItemClicked(item)
    }

    inner class ViewHolder(private val binding: ViewMenuSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: MenuSection) {
            val context = binding.root.context
            binding.title.setText(section.getTitleResId())
            // This list never offers a section's extra action, so the extra button is hidden on
            // every bind.
            binding.btnExtra.visibility = View.GONE
            // The pager type and listener are set again on every bind, so a recycled row never
            // relies on the settings of its previous use.
            binding.menuPager.setType(MenuPagerType.NORMAL)
            binding.menuPager.setListener(this@MenuSectionViewAdapter)
            // Building a section's entries needs a Context, so the row's own context is passed to
            // it.
            binding.menuPager.updateData(section.loadMenuList(context))
        }
    }
}

/**
 * Sections are the same item, with the same contents, when they are the same section.
 */
class DiffCallbackMenuSection : DiffUtil.ItemCallback<MenuSection>() {
    /**
     * Both checks use equals, so a changed section counts as a different item. It is removed and
     * inserted rather than rebound in place.
     */
    override fun areItemsTheSame(oldItem: MenuSection, newItem: MenuSection): Boolean =
        oldItem == newItem

    /**
     * DiffUtil only asks this after areItemsTheSame is true. Since it repeats the same equals
     * check, it gives the same answer.
     */
    override fun areContentsTheSame(oldItem: MenuSection, newItem: MenuSection): Boolean =
        oldItem == newItem
}
