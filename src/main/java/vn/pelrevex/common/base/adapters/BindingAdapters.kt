/*
 * View setters that the data-binding classes call for layout expressions: isGone hides a view
 * (GONE) or shows it.
 */
package vn.pelrevex.common.base.adapters

import android.view.View

fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}
