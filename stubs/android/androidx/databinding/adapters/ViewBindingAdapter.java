// Stand-in for the androidx.databinding adapters library (databinding-adapters, not served): the
// View adapter the generated bindings call (android:background).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
