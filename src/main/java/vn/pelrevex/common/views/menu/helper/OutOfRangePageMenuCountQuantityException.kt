/*
 * Exception subclass that only passes its message on to Exception.
 */
package vn.pelrevex.common.views.menu.helper

class OutOfRangePageMenuCountQuantityException(message: String) : Exception(message)
