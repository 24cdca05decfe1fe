/*
 * Camera vendors the app can play from; each has its own live and playback URL form.
 */
package vn.pelrevex.domain.models.camera

enum class CameraType {
    STREAMAX,
    JIMI,
    CMSV
}
