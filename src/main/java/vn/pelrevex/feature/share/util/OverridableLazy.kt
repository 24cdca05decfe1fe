/*
 * The features' name for common's OverridableLazy: a Lazy whose source can be replaced before first
 * use (tests put a ready view model in place of the one viewModels() would build).
 */
package vn.pelrevex.feature.share.util

typealias OverridableLazy<T> = vn.pelrevex.common.util.OverridableLazy<T>
