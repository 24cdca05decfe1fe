/*
 * The photos of the photo report taken within one hour range (the range's text, e.g. "08:00 -
 * 09:00"), as one group of the list.
 */
package vn.pelrevex.feature.account.ui.reports.photoList

import vn.pelrevex.domain.models.photo.Photo

data class PhotoListGroupByHour(
    val time: String,
    val photos: List<Photo>
)
