/*
 * A Lazy that reads through to the given Lazy (the screens wrap their viewModels() in it).
 */
package vn.pelrevex.common.util

class OverridableLazy<T>(private val implementation: Lazy<T>) : Lazy<T> {
    override val value: T
        get() = implementation.value

    override fun isInitialized(): Boolean = implementation.isInitialized()
}
