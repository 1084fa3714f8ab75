package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PairRootBinding implements ViewBinding {
    public final View rootView;
    public final View view;

    public PairRootBinding(View view2, View view3, int variant) {
        this.view = view2;
        this.rootView = view3;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument. rootView holds the second.
        return this.view;
    }
}
