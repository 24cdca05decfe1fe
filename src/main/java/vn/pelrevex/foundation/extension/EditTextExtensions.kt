/*
 * Keyboard and text-change helpers for views. addTextWatcher turns an EditText's edits into an Rx
 * stream of EditTextFlow events (before, on and after each change); an event reads as its text,
 * so callers can filter and map it like a string.
 */
package vn.pelrevex.foundation.extension

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

class EditTextFlow(val query: String, val type: Type) : CharSequence by query {

    enum class Type { BEFORE, ON, AFTER }

    fun lowercase(locale: Locale): String = query.lowercase(locale)

    override fun toString(): String = query
}

/**
 * Emits an event for each phase of every text change; the watcher is removed when the
 * subscription is disposed.
 */
fun EditText.addTextWatcher(): Observable<EditTextFlow> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            emitter.onNext(EditTextFlow(s?.toString().orEmpty(), EditTextFlow.Type.BEFORE))
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            emitter.onNext(EditTextFlow(s?.toString().orEmpty(), EditTextFlow.Type.ON))
        }

        override fun afterTextChanged(s: Editable?) {
            emitter.onNext(EditTextFlow(s?.toString().orEmpty(), EditTextFlow.Type.AFTER))
        }
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}

/** The same, with the view given as an argument. */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
