/*
 * Adapter whose rows are MenuPage entries. Each row holds a MenuPagerView set to the ULTIMATE
 * layout and filled with that page's menu list. The adapter registers itself as the click listener
 * of every inner view and relays item clicks to the one listener given through setListener. Page
 * lists are diffed with DiffCallbackListMenuPage.
 */
package vn.pelrevex.common.views.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.databinding.ViewItemMenuPagerBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.menu.MenuPage
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.DiffCallbackListMenuPage
import vn.pelrevex.common.views.menu.helper.MenuPagerType

class MenuPagerViewAdapter :
    ListAdapter<MenuPage, MenuPagerViewAdapter.ViewHolder>(DiffCallbackListMenuPage()),
    ItemClickListener<MenuType> {

    private var listener: ItemClickListener<MenuType>? = null

    fun setListener(listener: ItemClickListener<MenuType>) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewItemMenuPagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Receives clicks from the inner view on any page and forwards them, so callers need not know
     * which page was clicked.
     */
    override fun onItemClicked(item: MenuType) {
        listener?.onItemClicked(item)
    }

    inner class ViewHolder(
        private val binding: ViewItemMenuPagerBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuPage) {
            val menuList = item.menuList
            // Runs on every bind, including recycled holders, so styling, the layout manager and
            // the listener are reapplied before the new page's data is submitted.
            binding.menuPager.setType(MenuPagerType.ULTIMATE)
            binding.menuPager.setListener(this@MenuPagerViewAdapter)
            binding.menuPager.updateData(menuList)
        }
    }
}
