package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

public abstract class BaseBinding extends e_2 {
    /**
     * Passes all three arguments through unchanged, leaving the first to subclasses.
     */
    public BaseBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
