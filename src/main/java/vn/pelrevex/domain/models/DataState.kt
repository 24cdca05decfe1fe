/*
 * Load state of an item whose content is fetched separately, such as a device group's devices.
 */
package vn.pelrevex.domain.models

enum class DataState {
    NONE,
    LOADING,
    LOADED,
    ERROR
}
