/*
 * The feature modules' name for the replaceable view-model Lazy of the common module: a Lazy whose
 * source can be swapped before first use.
 */
package vn.pelrevex.feature.share.util

typealias OverridableLazy<T> = vn.pelrevex.common.util.OverridableLazy<T>
