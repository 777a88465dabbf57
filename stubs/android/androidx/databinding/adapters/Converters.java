// Stand-in for the androidx.databinding adapters library (databinding-adapters, not served): the
// conversion the generated bindings call (a colour int where a Drawable is wanted).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
