/*
 * Stand-in for the obfuscated name under which the generated bindings of app/databinding extend
 * ViewDataBinding (androidx.databinding:databinding-runtime is not served; see ViewDataBinding,
 * which holds the short method names too). Its field l is the containing binding.
 */
package androidx.databinding;

import android.view.View;

public abstract class e_2 extends ViewDataBinding {
    /** The binding of the layout that includes this one. */
    public ViewDataBinding l;

    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    ViewDataBinding containingBinding() {
        return l != null ? l : mContainingBinding;
    }
}
