/*
 * Runs an edit on the preferences and applies it, so callers only write the changes.
 */
package vn.pelrevex.data.storage

import android.content.SharedPreferences

inline fun SharedPreferences.execute(operation: (SharedPreferences.Editor) -> Unit) {
    val editor = edit()
    operation(editor)
    editor.apply()
}
