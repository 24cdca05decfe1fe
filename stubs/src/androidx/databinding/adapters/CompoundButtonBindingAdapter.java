/*
 * A small stand-in for the AndroidX data-binding runtime, which no registry serves: the adapter that
 * bindings call for android:checked on a CompoundButton.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Sets the checked state only when it differs, so an unchanged value fires no change listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
