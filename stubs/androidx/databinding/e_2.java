/*
 * Stand-in for the obfuscated name under which the generated bindings of app/databinding extend
 * ViewDataBinding (androidx.databinding:databinding-runtime is not served; see ViewDataBinding).
 * h = executeBindings, k = hasPendingBindings, l() = invalidateAll, o = requestRebind,
 * i = executeBindingsInternal, field l = the containing binding; n (mapBindings) is inherited.
 */
package androidx.databinding;

import android.view.View;

public abstract class e_2 extends ViewDataBinding {
    /** The binding of the layout that includes this one. */
    public ViewDataBinding l;

    protected e_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void h();

    public abstract boolean k();

    public abstract void l();

    @Override
    protected final void executeBindings() {
        h();
    }

    @Override
    public final boolean hasPendingBindings() {
        return k();
    }

    @Override
    public final void invalidateAll() {
        l();
    }

    @Override
    ViewDataBinding containingBinding() {
        return l != null ? l : mContainingBinding;
    }

    public final void o() {
        requestRebind();
    }

    public final void i() {
        executeBindingsInternal();
    }
}
