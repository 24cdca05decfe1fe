/*
 * Base for settings stored under a tag, carrying user id, update timestamp and a comparison hook.
 */
package vn.pelrevex.domain.models.utils

abstract class SavableSetting(
    open val userId: String = "",
    open var updatedAtTimestamp: Long = System.currentTimeMillis()
) {
    abstract fun getSaveTag(): String

    abstract fun compareCondition(newInstance: SavableSetting): Boolean
}
