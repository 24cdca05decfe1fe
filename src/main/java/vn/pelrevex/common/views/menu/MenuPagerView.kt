/*
 * Menu panel that wraps a RecyclerView fed by a MenuAdapter and restyles itself for a
 * MenuPagerType. setType pushes the type to the adapter, then sets spacing, the layout manager and
 * the card stroke, corner radius and elevation. Items arrive through updateData. Item clicks go
 * from the adapter to this view and are forwarded to mListener. Until setType is called, the view
 * keeps the inflated layout's styling, with no layout manager set.
 */
package vn.pelrevex.common.views.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.nimblehq.common.extensions.setBottomPaddingRes
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.ViewMenuPagerBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.views.menu.helper.MenuItemTouchCallBack
import vn.pelrevex.common.views.menu.helper.MenuPagerType

class MenuPagerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ItemClickListener<MenuType> {

    var binding: ViewMenuPagerBinding
    private val adapter: MenuAdapter
    var mListener: ItemClickListener<MenuType>? = null
    /**
     * setupView and selectLayoutManager read this copy of the type, so it must be assigned before
     * either runs.
     */
    private var type: MenuPagerType = MenuPagerType.NORMAL

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Runs after the property initializers, and the adapter must be created before setupAdapter
     * attaches it.
     */
    init {
        binding = ViewMenuPagerBinding.inflate(LayoutInflater.from(context), this)
        adapter = MenuAdapter()
        setupAdapter()
    }

    fun setListener(listener: ItemClickListener<MenuType>) {
        mListener = listener
    }

    fun setType(type: MenuPagerType) {
        this.type = type
        adapter.type = type
        // One dimension drives all spacing. For ULTIMATE, _5dp becomes the list's bottom padding
        // and the container's top margin, and twice that value becomes the list's left and right
        // padding.
        val paddingRes = when (type) {
            MenuPagerType.NORMAL -> {
                R.dimen.zero
            }

            MenuPagerType.ULTIMATE -> {
                R.dimen._5dp
            }
        }
        binding.itemList.setBottomPaddingRes(paddingRes)
        (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Reassigning layoutParams makes the view pick up the changed margin.
            this.topMargin = context.resources.getDimensionPixelSize(paddingRes)
            binding.container.layoutParams = this
        }
        // paddingBottom is read after setBottomPaddingRes, so the bottom padding set above is
        // kept.
        binding.itemList.setPadding(
            context.resources.getDimensionPixelSize(paddingRes) * 2,
            0,
            context.resources.getDimensionPixelSize(paddingRes) * 2, binding.itemList.paddingBottom
        )
        binding.itemList.layoutManager = selectLayoutManager()
        adapter.notifyDataSetChanged()
        setupView()
    }

    private fun setupView() {
        binding.container.setStrokeColor(
            ContextCompat.getColor(
                context,
                R.color.color_gray_light
            )
        )
        // This value is also used as the card's elevation, so NORMAL has neither stroke nor
        // elevation.
        val strokeWidth = when (type) {
            MenuPagerType.NORMAL -> {
                resources.getDimension(R.dimen.zero)
            }

            MenuPagerType.ULTIMATE -> {
                resources.getDimension(R.dimen.stroke_width)
            }
        }
        val radius = when (type) {
            MenuPagerType.NORMAL -> {
                resources.getDimension(R.dimen.zero)
            }

            MenuPagerType.ULTIMATE -> {
                resources.getDimension(R.dimen._14dp)
            }
        }
        binding.container.strokeWidth = strokeWidth.toInt()
        binding.container.elevation = strokeWidth
        binding.container.radius = radius
    }

    private fun selectLayoutManager() =
        when (type) {
            MenuPagerType.NORMAL -> {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

            MenuPagerType.ULTIMATE -> {
                // ULTIMATE shows items in a vertical grid of four columns.
                GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            }
        }

    fun updateData(items: List<MenuType>) {
        adapter.submitList(items)
    }

    fun addItemTouchCallBack(itemTouchHelper: ItemTouchHelper? = null) {
        // When no helper is passed, one is built around MenuItemTouchCallBack for this list.
        val itemTouchHelper =
            itemTouchHelper ?: ItemTouchHelper(MenuItemTouchCallBack(binding.itemList))
        itemTouchHelper.attachToRecyclerView(binding.itemList)
    }

    /**
     * Returns the list last committed by the adapter's differ, which may not yet include a list
     * just passed to updateData.
     */
    fun getCurrentItemList(): MutableList<MenuType> = adapter.currentList

    private fun setupAdapter() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    /**
     * Called by the adapter for each row click.
     */
    override fun onItemClicked(item: MenuType) {
        mListener?.onItemClicked(item)
    }
}
