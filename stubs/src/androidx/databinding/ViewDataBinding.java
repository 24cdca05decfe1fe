/*
 * A small stand-in for the AndroidX data-binding runtime, which no registry serves: the base of every
 * generated binding. It maps an inflated view tree into the generated class's slots (the root by its
 * "layout/name_0" tag, bound views by their "binding_N" tags, the others by the ids in sViewsWithIds),
 * schedules and runs rebinding, tells property callbacks about changed variables, and observes the
 * LiveData that executeBindings registers, with the binding's lifecycle owner, rebinding on change.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements Observable, ViewBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();

    /**
     * The binding of each bound root view (set by setRootTag). The runtime keeps it in a view tag under
     * its own resource id, which this stand-in has no resource for.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Runs a rebind that was put off because the root was not attached to a window. */
    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ViewDataBinding binding = getBinding(v);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                }
            };

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int fieldId,
                        Void unused) {
                    callback.onPropertyChanged(sender, fieldId);
                }
            };

    private final View mRoot;

    /** One observer slot for each LiveData field the generated class registers (localFieldId). */
    private final LiveDataListener[] mLocalFieldObservers;

    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks =
            new CallbackRegistry<>(NOTIFIER);

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /** Set while a LiveData is being observed: observe() hands over the current value at once. */
    private boolean mInLiveDataRegisterObserver;

    @Nullable
    private LifecycleOwner mLifecycleOwner;

    /** Runs the bindings put off while the lifecycle owner was below STARTED. */
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!getRoot().isAttachedToWindow()) {
            // Bind when the root is attached, as the views show nothing before.
            getRoot().removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            getRoot().addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            return;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** Sets a variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether some change has not been applied to the views yet. */
    public abstract boolean hasPendingBindings();

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * Called when a registered LiveData changes; true when the binding marked something dirty and
     * needs a rebind. A binding that registers nothing does not override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The owner whose lifecycle the registered LiveData are observed with. Without one, LiveData are not
     * observed; while it is below STARTED, rebinds wait for ON_START.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Applies pending changes to the views now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Posts one rebind to the main thread, unless one is already pending or the owner is not started. */
    protected void requestRebind() {
        final LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells the property callbacks that the variable with BR id fieldId changed. */
    public void notifyPropertyChanged(int fieldId) {
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * Observes observable in slot localFieldId in place of what the slot observed before; null only
     * stops observing. True when the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, @Nullable LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = mLocalFieldObservers[localFieldId];
            if (observable == null) {
                return listener != null && listener.unregister();
            }
            if (listener == null) {
                listener = new LiveDataListener(this, localFieldId, mLifecycleOwner);
                mLocalFieldObservers[localFieldId] = listener;
            } else if (listener.mTarget == observable) {
                return false;
            }
            listener.setTarget(observable);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Records this binding as the one of root. */
    protected void setRootTag(View root) {
        sRootBindings.put(root, new WeakReference<>(this));
    }

    @Nullable
    private static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> ref = sRootBindings.get(view);
        return ref == null ? null : ref.get();
    }

    /** The value of boxed, or false when it is null (as the binding expressions read a missing value). */
    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the tree under root and returns an array of numBindings slots: the root and each view tagged
     * "layout/name_N" (root only) or "binding_N" goes to slot N, any other view whose id is in
     * viewsWithIds to the slot given there. Views already bound by another binding are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        final Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            final int index = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                final int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int start) {
        int val = 0;
        for (int i = start; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    @Nullable
    private static DataBindingComponent checkAndCastToBindingComponent(@Nullable Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent. See https://issuetracker.google.com/issues/116541301 for details of why "
                    + "this parameter is not defined as DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * The layouts a layout &lt;include&gt;s, for mapBindings to bind them as child bindings. No layout of
     * the app includes a data-bound layout (every generated binding passes null), so it carries nothing.
     */
    protected static class IncludedLayouts {
    }

    /** Observes one LiveData slot of a binding and reports each new value to it. */
    private static final class LiveDataListener implements Observer<Object> {

        private final ViewDataBinding mBinding;

        private final int mLocalFieldId;

        @Nullable
        private LifecycleOwner mOwner;

        @Nullable
        private LiveData<?> mTarget;

        LiveDataListener(ViewDataBinding binding, int localFieldId, @Nullable LifecycleOwner owner) {
            mBinding = binding;
            mLocalFieldId = localFieldId;
            mOwner = owner;
        }

        void setTarget(LiveData<?> target) {
            unregister();
            mTarget = target;
            if (mOwner != null) {
                target.observe(mOwner, this);
            }
        }

        void setLifecycleOwner(@Nullable LifecycleOwner owner) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
                if (owner != null) {
                    mTarget.observe(owner, this);
                }
            }
            mOwner = owner;
        }

        /** Stops observing; true when something was observed. */
        boolean unregister() {
            if (mTarget == null) {
                return false;
            }
            mTarget.removeObserver(this);
            mTarget = null;
            return true;
        }

        @Override
        public void onChanged(Object value) {
            if (mTarget != null) {
                mBinding.handleFieldChange(mLocalFieldId, mTarget, 0);
            }
        }
    }
}
