/*
 * The two hooks BaseComposeFragment calls: initViewModel in onCreate, before the view exists, and
 * bindViewModel in onViewCreated, once the Compose view is built.
 */
package vn.pelrevex.android.ui.base

interface BaseComposeFragmentCallbacks {
    fun initViewModel()

    fun bindViewModel()
}
