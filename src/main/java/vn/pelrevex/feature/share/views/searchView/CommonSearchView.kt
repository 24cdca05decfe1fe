/*
 * Wraps a search field and reports its text to one EventListener once typing settles. The
 * constructor applies the hint from XML and starts the text subscription, whose disposable is held
 * in compositeDisposable. Detaching from the window clears it, and attaching again starts a new
 * one only when none is held. currentTextSearch reads the field directly, for callers that cannot
 * wait for the debounced callback.
 */
package vn.pelrevex.feature.share.views.searchView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.feature.share.databinding.ViewCommonSearchBinding
import vn.pelrevex.foundation.extension.addTextWatcher

class CommonSearchView : RelativeLayout {
    private var mListener: EventListener? = null

    private var hintText: String = ""
        set(value) {
            field = value
            binding.etSearchText.hint = field
        }

    /**
     * Holds the single text subscription, and its size tells onAttachedToWindow whether one is
     * already running.
     */
    private var compositeDisposable = CompositeDisposable()

    lateinit var binding: ViewCommonSearchBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding = ViewCommonSearchBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonFormView, 0, 0
        )
        try {
            hintText = attributes.getString(R.styleable.CommonFormView_hintText).orEmpty()
        } finally {
            attributes.recycle()
        }

        subscribeSearchText()
    }

    private fun subscribeSearchText() {
        // Null events are dropped and repeated identical strings are skipped, and only the last
        // text after a 500 ms pause passes. For example, typing a, ab, abc in quick succession
        // emits just abc, trimmed, on the main thread.
        binding.etSearchText
            .addTextWatcher()
            .filter { it != null }
            .map { it.toString() }
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    mListener?.onSearchTextChanged(it.trim())
                },
                onError = {
                    SentryHelper.capture(it)
                },
            )
            .addTo(compositeDisposable)
    }

    fun setEventListener(listener: EventListener) {
        mListener = listener
    }

    fun clearSearchFocus() {
        binding.etSearchText.clearFocus()
    }

    fun currentTextSearch(): String {
        return binding.etSearchText.text.toString().trim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor has already subscribed, so on the first attach the size is 1 and nothing
        // is added. After a detach has cleared it, the size is 0 and a fresh subscription starts.
        if (compositeDisposable.size() == 0) {
            subscribeSearchText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The subscription is recreated when the view is attached again.
        compositeDisposable.clear()
    }

    interface EventListener {
        fun onSearchTextChanged(text: String)
    }
}
