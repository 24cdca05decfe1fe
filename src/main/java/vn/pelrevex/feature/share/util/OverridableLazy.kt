/*
 * The features' name for common's OverridableLazy: a Lazy that reads through to the given Lazy.
 */
package vn.pelrevex.feature.share.util

typealias OverridableLazy<T> = vn.pelrevex.common.util.OverridableLazy<T>
