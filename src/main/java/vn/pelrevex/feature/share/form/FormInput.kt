/*
 * Supplies default behaviour for a text field with a clear button, while the implementing class
 * provides the views, the disposable container, the editable flag and the debounce delay.
 * setupViewsEvent wires these behaviours together. Tapping contentView focuses the field and opens
 * the keyboard, and tapping btnClear empties it. Focus and text changes decide whether btnClear is
 * shown. Text changes pass through an Rx pipeline whose subscription stays in compositeDisposable
 * until onDestroy clears it.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.foundation.extension.EditTextFlow
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.showKeyboard

interface FormInput {
    val compositeDisposable: CompositeDisposable
    val contentView: View
    val textInput: EditText
    val btnClear: ImageView
    var isEditable: Boolean
    /**
     * Debounce window in milliseconds: a burst such as "a", "ab", "abc" typed within it reaches
     * the callback once, as "abc".
     */
    var bondTime: Long

    fun getInputText(): String = textInput.text.toString().trim()

    fun setInputText(value: String) {
        textInput.setText(value)
    }

    /**
     * Add onTextChanged event.
     */
    fun addTextWatcher(callback: ((String) -> Unit)?) {
        // Listen to realtime changes of the text input
        textInput.addTextWatcher()
            .filter { it.type == EditTextFlow.Type.AFTER }
            .map { it.query }
            .distinctUntilChanged()
            .debounce(bondTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    SentryHelper.capture(it)
                }, onNext = { keyword ->
                    try {
                        // Only after-change text that differs from the previous value and stayed
                        // unchanged for bondTime arrives here, on the main thread. An exception
                        // here is printed instead of ending the subscription, while stream errors
                        // go to SentryHelper.
                        controlClearIcon(keyword)
                        callback?.invoke(keyword)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ).addTo(compositeDisposable)
    }

    /**
     * isEditable has no setter hook, so call this again after changing the flag to keep the text
     * colour in step.
     */
    fun changeColorTextOnFocusableModify(context: Context) {
        val color = if (isEditable) {
            context.getColor(vn.pelrevex.common.R.color.color_gray_dark)
        } else {
            context.getColor(vn.pelrevex.common.R.color.color_gray_medium)
        }
        textInput.setTextColor(color)
    }

    /**
     * Control show/hide of clear button.
     * @param inputValue The current value of the text input.
     */
    fun controlClearIcon(inputValue: String) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it appears.
        btnClear.visibility =
            if (inputValue.isNotEmpty() && isEditable && textInput.hasFocus()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Listen to focus changes of the text input to show/hide the clear button.
     */
    fun controlInputTextOnFocusChange() {
        textInput.setOnFocusChangeListener { _, hasFocus ->
            btnClear.visibility = if (hasFocus && getInputText().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Set text color for the text input.
     */
    fun setTextInputTextColor(@ColorInt color: Int) {
        textInput.setTextColor(color)
    }

    fun setupViewsEvent() {
        contentView.setOnClickListener {
            textInput.requestFocus()
            textInput.showKeyboard()
        }

        btnClear.setOnClickListener {
            setInputText("")
        }

        controlInputTextOnFocusChange()
        // Even with a null callback the watcher keeps the clear button in sync with the text,
        // because controlClearIcon runs before the callback.
        addTextWatcher(null)
    }

    /**
     * clear disposes the text subscription but leaves the container usable, so setupViewsEvent can
     * subscribe again later.
     */
    fun onDestroy() {
        compositeDisposable.clear()
    }

    companion object {
        const val BOUND_TIME = 50L
    }
}

