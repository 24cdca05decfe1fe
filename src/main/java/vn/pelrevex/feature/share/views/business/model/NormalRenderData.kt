/*
 * Holds a text form field's title and optional unit string resources, its string value and whether
 * it is required; a null value reads back as empty.
 */
package vn.pelrevex.feature.share.views.business.model

import androidx.annotation.StringRes

open class NormalRenderData(

    @StringRes val title: Int,
    private var initValue: String? = "",
    @StringRes val unit: Int? = null,
    private val isRequired: Boolean = false
) : ViewRenderData(isRequired) {

    override fun isRequired(): Boolean {
        return isRequired
    }

    var value: String
        get() = initValue ?: ""
        set(value) {
            initValue = value
        }
}
