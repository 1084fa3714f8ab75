package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXCheckBoxView;

public final class CheckBoxItemBinding extends CheckBoxViewBinding {
    /**
     * This defaults to 0, and the constructor never calls l(), so k() returns false until l()
     * runs.
     */
    public long dirtyFlags;

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        o();
    }

    public CheckBoxItemBinding(Object obj, View view, BeNXCheckBoxView beNXCheckBoxView) {
        super(obj, view, beNXCheckBoxView);
    }
}
