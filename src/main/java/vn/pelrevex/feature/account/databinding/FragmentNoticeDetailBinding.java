/*
 * Declares the notice-detail screen's binding: public handles to its ten views, plus a bindable
 * isLoading flag. The views include a WebView for the content and text views for the title and
 * created time. The factories inflate or attach layout fragment_notice_detail, and the plain
 * overloads forward to the deprecated ones with DataBindingUtil's default component. The concrete
 * binding supplies setIsLoading and decides which views react to it. The getter here only reports
 * the last stored value.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.LinearLayout bottomSheetLayout;

    /**
     * content is a WebView, so the loaded page lives in the view and not in a bindable variable.
     */
    @NonNull
    public final android.webkit.WebView content;

    @NonNull
    public final android.widget.LinearLayout contextView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView createdTime;

    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;

    /**
     * This screen scrolls in a NestedScrollView rather than the plain ScrollView the move screens
     * use.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;

    /**
     * False until a subclass setter writes it; getIsLoading reads it without locking.
     */
    @Bindable
    protected boolean mIsLoading;

    /**
     * bottomSheetLayout and contextView share a type, as do createdTime and title, so swapped
     * arguments would compile but store the wrong views.
     */
    protected FragmentNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView bannerImage
        , android.widget.LinearLayout bottomSheetLayout
        , android.webkit.WebView content
        , android.widget.LinearLayout contextView
        , com.google.android.material.textview.MaterialTextView createdTime
        , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
        , androidx.core.widget.NestedScrollView scrollView
        , com.google.android.material.textview.MaterialTextView title
        , com.google.android.material.appbar.MaterialToolbar topAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.bottomSheetLayout = bottomSheetLayout;
        this.content = content;
        this.contextView = contextView;
        this.createdTime = createdTime;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.title = title;
        this.topAppBar = topAppBar;
    }

    /**
     * Left to the concrete binding, which owns the dirty flags.
     */
    public abstract void setIsLoading(boolean IsLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoticeDetailBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_notice_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned detached.
        return ViewDataBinding.<FragmentNoticeDetailBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_notice_detail, null, false, component);
    }
    /**
     * Use this for a view already inflated from fragment_notice_detail.
     */
    public static FragmentNoticeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view's layout binds to this class.
        return (FragmentNoticeDetailBinding)bind(component, view, vn.pelrevex.feature.account.R.layout.fragment_notice_detail);
    }
}
