/*
 * Plain view binding, not a data binding. It holds a ConstraintLayout root and one text view
 * supplied by the caller, and getRoot returns that root for ViewBinding users.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.evlera.widget.BeNXTextView;
import androidx.viewbinding.ViewBinding;

public final class RootTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final BeNXTextView textView;

    public RootTextBinding(ConstraintLayout rootLayout, BeNXTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
