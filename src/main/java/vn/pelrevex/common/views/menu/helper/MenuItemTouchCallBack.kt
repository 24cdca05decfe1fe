/*
 * Lets menu items be dragged in any direction and reorders the adapter's list as they move.
 * Swiping is turned off. While a drag is active, the other visible children get looping flicker
 * animations. These are stored in a map keyed by view hash and reused across drags. clearView
 * pauses them when the drag ends.
 */
package vn.pelrevex.common.views.menu.helper

import android.animation.AnimatorSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.util.tryAndLog
import vn.pelrevex.common.views.menu.MenuAdapter

class MenuItemTouchCallBack(private val recyclerView: RecyclerView) : ItemTouchHelper.Callback() {
    /**
     * Resolved on first use. It is null if the adapter is not a MenuAdapter, and in that case
     * onMove returns false.
     */
    private val adapter by lazy {
        recyclerView.adapter as? MenuAdapter
    }
    private var itemOnSelected: RecyclerView.ViewHolder? = null

    /**
     * Keys are the child view's hashCode as a string, so each view gets one animation that later
     * drags reuse.
     */
    private val animatorSets = HashMap<String, AnimatorSet>()

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        LogHelper.logDebug(javaClass, "getMovementFlags")
        // The swipe flags are 0, so onSwiped only logs.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A copy is made so that submitList gets a new list to diff against the current one.
        val newList: MutableList<MenuType> = adapter?.currentList?.toMutableList() ?: return false
        val fromItemPosition = viewHolder.adapterPosition
        val toItemPosition = target.adapterPosition
        LogHelper.logDebug(javaClass, "onMove: fromPosition: $fromItemPosition, toPosition: $toItemPosition")
        // Example: moving from 0 to 2 in [A,B,C]. Removing A gives [B,C], and inserting at 2 gives
        // [B,C,A].
        val item = newList[fromItemPosition]
        newList.remove(item)
        newList.add(toItemPosition, item)
        adapter?.submitList(newList)
        // Returning true reports the move as done, which leads ItemTouchHelper to call onMoved.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        LogHelper.logDebug(javaClass, "onSwiped, direction: $direction")
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG, so animations are handled only when a drag
        // begins.
        if (actionState == 2) {
            itemOnSelected = viewHolder
            // A null holder falls back to position 0, so the child at position 0 is then skipped.
            val itemAdapterPosition = viewHolder?.adapterPosition ?: 0
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            if (itemCount <= 0) return
            repeat(recyclerView.childCount) {
                if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(it)) != itemAdapterPosition) {
                    tryAndLog {
                        // getChildAt indexes the attached children, not adapter positions.
                        val view = recyclerView.getChildAt(it)
                        val hashCode = view.hashCode().toString()
                        // The animation is created and started only the first time a view is seen.
                        if (animatorSets[hashCode] == null) {
                            val animatorSet = FlickerAnimation.setFlickAnimation(view)
                            animatorSet.start()
                            animatorSets[hashCode] = animatorSet
                        }
                        // This view's set is resumed if paused, or started if idle.
                        animatorSets[hashCode]?.let { set ->
                            if (set.isPaused) {
                                set.resume()
                            } else if (!set.isStarted) {
                                set.start()
                            }
                        }
                    }
                }
            }
        }
        LogHelper.logDebug(javaClass, "onSelectedChanged, actionState: $actionState")
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        itemOnSelected = null
        // Pausing keeps the sets in the map so the next drag can resume or restart them.
        animatorSets.values.forEach { set ->
            set.pause()
        }
        LogHelper.logDebug(javaClass, "clearView")
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        LogHelper.logDebug(javaClass, "onMoved, fromPos: $fromPos, toPos: $toPos")
    }
}
