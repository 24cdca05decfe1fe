/*
 * Gives callers three ways to get a typed binding for the view_item_device_list row: inflate with
 * a parent, inflate without one, or bind a view already inflated from that layout. Each short
 * overload fills in DataBindingUtil's default component and calls the deprecated overload that
 * takes it. That overload passes the layout id to ViewDataBinding and casts the result. The
 * concrete subclass's constructor hands in the views. Callers then set the listeners and the
 * Device through the abstract setters, and the getters read back the protected fields those
 * setters store.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the view_item_device_list row, which shows one Device. Each view is a
 * public final field, and the three variables have their setters in the subclass.
 */
public abstract class ViewItemDeviceListBinding extends ViewDataBinding {
    /**
     * Root card of the row, and the one view that ViewItemDeviceListBindingImpl gives the click
     * and long-click listeners.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView contentView;
    @NonNull
    public final com.google.android.material.divider.MaterialDivider divider;
    @NonNull
    public final android.widget.ImageView driverIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout driverInfo;
    @NonNull
    public final android.widget.TextView driverName;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView iconAddress;
    @NonNull
    public final android.widget.ImageView ivClosure;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sensorList;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView statusDuration;
    @NonNull
    public final android.widget.TextView tvAddress;
    /**
     * All three variables may be null. The getters return these fields as last stored by the
     * subclass.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected android.view.View.OnLongClickListener mLongClickListener;
    @Bindable
    protected vn.pelrevex.domain.models.device.Device mViewModel;

    /**
     * Parameter order must match the argument order of the subclass's super call, one view per
     * parameter.
     */
    protected ViewItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView contentView
        , com.google.android.material.divider.MaterialDivider divider
        , android.widget.ImageView driverIcon
        , androidx.constraintlayout.widget.ConstraintLayout driverInfo
        , android.widget.TextView driverName
        , android.widget.ImageView icon
        , android.widget.ImageView iconAddress
        , android.widget.ImageView ivClosure
        , android.widget.TextView name
        , androidx.recyclerview.widget.RecyclerView sensorList
        , android.widget.TextView status
        , android.widget.TextView statusDuration
        , android.widget.TextView tvAddress
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // ViewItemDeviceListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are stored as given, with no null check, so the casts in the subclass decide what
        // each field holds.
        this.contentView = contentView;
        this.divider = divider;
        this.driverIcon = driverIcon;
        this.driverInfo = driverInfo;
        this.driverName = driverName;
        this.icon = icon;
        this.iconAddress = iconAddress;
        this.ivClosure = ivClosure;
        this.name = name;
        this.sensorList = sensorList;
        this.status = status;
        this.statusDuration = statusDuration;
        this.tvAddress = tvAddress;
    }
    /**
     * Null is accepted here, so a row can be bound with no click handling.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    /**
     * Reads the field directly, so a listener that is set but not yet applied by a pass is already
     * returned here.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);
    @Nullable
    public android.view.View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }
    /**
     * Declared abstract so each concrete binding decides whether storing a Device also schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device viewModel);
    @Nullable
    public vn.pelrevex.domain.models.device.Device getViewModel() {
        // Returns whatever setViewModel stored last, even though ViewItemDeviceListBindingImpl
        // does not rebind on that call.
        return mViewModel;
    }
    @NonNull
    public static ViewItemDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form that supplies the default component set through DataBindingUtil, which is
        // null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies the layout params; with it true,
        // the row is added to root.
        return androidx.databinding.ViewDataBinding.<ViewItemDeviceListBinding>inflateInternal(inflater, vn.pelrevex.feature.device.R.layout.view_item_device_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewItemDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the row is inflated detached and without parent layout params.
        return androidx.databinding.ViewDataBinding.<ViewItemDeviceListBinding>inflateInternal(inflater, vn.pelrevex.feature.device.R.layout.view_item_device_list, null, false, component);
    }
    @NonNull
    public static ViewItemDeviceListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewItemDeviceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated. The cast assumes it came from
        // view_item_device_list.
        return (ViewItemDeviceListBinding)bind(component, view, vn.pelrevex.feature.device.R.layout.view_item_device_list);
    }
}
