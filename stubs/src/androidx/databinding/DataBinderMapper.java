/*
 * A small stand-in for the AndroidX data-binding runtime, which no registry serves. A mapper turns an
 * inflated layout into its generated binding: each module's generated DataBinderMapperImpl extends this
 * class, and names the mappers of the modules it depends on in collectDependencies.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when this mapper does not own layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout whose root views are the given ones, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The R.layout id for a root tag such as "layout/fragment_home_0", or 0 when unknown here. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null when unknown here. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none by default. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
