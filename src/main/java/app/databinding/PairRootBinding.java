/*
 * Wraps two views as a ViewBinding, reporting the first as its root and keeping the second in
 * childView.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PairRootBinding implements ViewBinding {
    public final View childView;
    public final View view;

    public PairRootBinding(View view, View childView, int variant) {
        this.view = view;
        this.childView = childView;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument. childView holds the second.
        return this.view;
    }
}
