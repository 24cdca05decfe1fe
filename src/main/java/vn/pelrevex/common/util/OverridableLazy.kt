/*
 * A Lazy whose source can be replaced before first use (tests put a ready view model in place of
 * the one viewModels() would build); until then it reads through to the given Lazy.
 */
package vn.pelrevex.common.util

class OverridableLazy<T>(var implementation: Lazy<T>) : Lazy<T> {
    override val value: T
        get() = implementation.value

    override fun isInitialized(): Boolean = implementation.isInitialized()
}
