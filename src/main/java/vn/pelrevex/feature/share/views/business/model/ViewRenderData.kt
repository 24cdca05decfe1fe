/*
 * Base for form field data, whose required flag subclasses may override.
 */
package vn.pelrevex.feature.share.views.business.model

abstract class ViewRenderData(private val isRequiredData: Boolean = false) {
    open fun isRequired(): Boolean {
        return isRequiredData
    }
}
