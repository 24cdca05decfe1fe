/*
 * Offers a reflective merge between two objects of the same reified type. It reads only fields
 * declared directly on T, so inherited fields stay unchanged, and Kotlin val properties have final
 * backing fields, so they are skipped.
 */
package vn.pelrevex.domain.models.utils

import java.lang.reflect.Modifier

// Copies every non-null, non-final, non-static field of source into this object.
@Throws(IllegalAccessException::class)
inline fun <reified T : Any> T.merge(source: T): T {
    for (field in T::class.java.declaredFields) {
        // Backing fields are private, so without this step the get and set calls throw
        // IllegalAccessException.
        field.isAccessible = true
        val value = field.get(source)
        val mod = field.modifiers
        if (!Modifier.isFinal(mod) && !Modifier.isStatic(mod) && value != null) {
            if (value is String) {
                field[this] = value
            } else if (value is Collection<*>) {
                field[this] = value
            } else {
                field[this] = value
            }
        }
    }
    return this
}
