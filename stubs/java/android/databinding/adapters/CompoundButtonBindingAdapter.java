// Stand-in for the data binding runtime library (android.databinding.adapters): the adapter that
// generated bindings call for android:checked.
package android.databinding.adapters;

import android.databinding.BindingAdapter;
import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button; no change (and no listener call) when it already is. */
    @BindingAdapter("android:checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
