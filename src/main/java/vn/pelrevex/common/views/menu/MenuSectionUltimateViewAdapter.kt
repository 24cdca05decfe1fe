/*
 * List of the Ultimate home screen's menu sections, each shown by a MenuSectionUltimateView. A tap
 * on an entry goes to the listener.
 */
package vn.pelrevex.common.views.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.databinding.ViewItemMenuSectionUltimateBinding
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener

/**
 * The adapter acts as every row's MenuSectionAdapterListener and forwards taps to its own single
 * listener. Because of that, changing the listener later needs no rebinding.
 */
class MenuSectionUltimateViewAdapter :
    ListAdapter<MenuSection, MenuSectionUltimateViewAdapter.ViewHolder>(DiffCallbackMenuSection()),
    MenuSectionAdapterListener {

    /**
     * The listener is null until setListener is called, and entry taps before then are dropped.
     */
    private var listener: MenuSectionAdapterListener? = null

    fun setListener(listener: MenuSectionAdapterListener) {
        this.listener = listener
    }

    /**
     * The row is inflated with attachToParent false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ViewItemMenuSectionUltimateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onMenuItemClicked(item: MenuType) {
        listener?.onMenuItemClicked(item)
    }

    inner class ViewHolder(private val binding: ViewItemMenuSectionUltimateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: MenuSection) {
            // The listener is set on every bind because views are recycled between sections. It is
            // always this adapter, never the outer listener.
            binding.menuSection.setListener(this@MenuSectionUltimateViewAdapter)
            // updateData replaces the title, the extra button and all pages, so nothing from a
            // previous section stays on a reused row.
            binding.menuSection.updateData(section)
        }
    }
}
