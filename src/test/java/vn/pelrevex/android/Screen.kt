/*
 * Test helpers: what a person would see on an activity's screen — the texts of its shown views, in
 * order, and a PNG of the window drawn by Robolectric's native graphics.
 */
package vn.pelrevex.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File

object Screen {
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is EditText) {
                val hint = (v.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.hint ?: v.hint
                out += "[${hint ?: "field"}: ${v.text}]"
            } else if (v is TextView && v.text.isNotBlank()) {
                out += v.text.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun png(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
