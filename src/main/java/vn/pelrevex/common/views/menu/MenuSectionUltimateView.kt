/*
 * One menu section of the Ultimate home screen: its title over its entries, split into pages of
 * up to MenuPage.MAX_QUANTITY that scroll sideways one page at a time, with previous and next
 * buttons shown only when there is a page that way. A tap on an entry goes to the listener.
 */
package vn.pelrevex.common.views.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.databinding.ViewMenuSectionUltimateBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.menu.MenuPage
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.MenuSectionAdapterListener

/**
 * The view implements ItemClickListener so it can serve as the page adapter's listener. It
 * forwards each entry tap to the MenuSectionAdapterListener set on it.
 */
class MenuSectionUltimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ItemClickListener<MenuType> {

    /**
     * The layout is inflated with this view as its parent, so its children become this
     * LinearLayout's content.
     */
    val binding: ViewMenuSectionUltimateBinding =
        ViewMenuSectionUltimateBinding.inflate(LayoutInflater.from(context), this)

    private val pageAdapter = MenuPagerViewAdapter()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Entry and extra-button taps made before setListener are dropped.
     */
    private var listener: MenuSectionAdapterListener? = null

    init {
        orientation = VERTICAL
        binding.menuPagers.layoutManager = layoutManager
        binding.menuPagers.adapter = pageAdapter
        // The snap helper makes each swipe settle on a single page. That keeps the first
        // completely visible position equal to the page on screen.
        PagerSnapHelper().attachToRecyclerView(binding.menuPagers)
        pageAdapter.setListener(this)
        // The extra button stays hidden until updateData finds that the section has an extra
        // action.
        binding.btnExtra.visibility = View.GONE
        binding.previousButton.setOnClickListener { scrollBy(-1) }
        binding.nextButton.setOnClickListener { scrollBy(1) }
        // Buttons are refreshed when scrolling comes to rest. This covers pages changed by a hand
        // swipe, which never pass through scrollBy.
        binding.menuPagers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) updateButtons()
            }
        })
    }

    fun setListener(listener: MenuSectionAdapterListener?) {
        this.listener = listener
    }

    fun updateData(section: MenuSection) {
        binding.title.setText(section.getTitleResId())
        // The section's extra action (the favourite section's edit) sits on the extra button.
        val extra = section.getExtraHandleType()
        binding.btnExtra.visibility = if (extra != null) View.VISIBLE else View.GONE
        // The click listener is reset on every bind, so a recycled view never keeps an earlier
        // section's action. With no extra action, a tap does nothing.
        binding.btnExtra.setOnClickListener { extra?.let { listener?.onMenuItemClicked(it) } }
        // The commit callback runs once the new page list is in place, so updateButtons reads the
        // new itemCount rather than the old one.
        pageAdapter.submitList(MenuPage.splitMenuPages(section.loadMenuList(context))) {
            updateButtons()
        }
    }

    /**
     * The first completely visible page is preferred. While pages are mid-scroll none is complete,
     * so the first partly visible page is used instead, and 0 when nothing is laid out.
     */
    private fun currentPage(): Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        .takeIf { it != RecyclerView.NO_POSITION }
        ?: layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)

    private fun scrollBy(pages: Int) {
        // The target is clamped to the existing pages. With 3 pages, on page 2, next gives 3,
        // clamped to 2. With no pages the upper bound becomes 0, so the target is 0.
        val target = (currentPage() + pages).coerceIn(0, (pageAdapter.itemCount - 1).coerceAtLeast(0))
        binding.menuPagers.smoothScrollToPosition(target)
        // The target is passed in directly because a smooth scroll has only just started. At this
        // point currentPage would still report the old page.
        updateButtons(target)
    }

    private fun updateButtons(page: Int = currentPage()) {
        // INVISIBLE keeps the button's space, so the layout does not shift. With one page, or
        // none, both buttons are hidden: page 0 is not above 0 and not below itemCount - 1.
        binding.previousButton.visibility = if (page > 0) View.VISIBLE else View.INVISIBLE
        binding.nextButton.visibility =
            if (page < pageAdapter.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A tap with no listener set is ignored.
     */
    override fun onItemClicked(item: MenuType) {
        listener?.onMenuItemClicked(item)
    }
}
