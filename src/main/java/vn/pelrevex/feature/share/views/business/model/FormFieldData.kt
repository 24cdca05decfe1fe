/*
 * Groups the render data of a form's fields in one list.
 */
package vn.pelrevex.feature.share.views.business.model

class FormFieldData(val viewList : List<ViewRenderData>)
