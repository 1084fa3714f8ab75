/*
 * Binds a layout whose root slot is cast to ConstraintLayout. The constructor maps three ids to
 * slots 1 to 3, passes only the end guideline on to SingleViewBinding, clears the root's tag, tags
 * the root with this binding and marks it dirty. The only state is dirtyFlags: invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;

public final class ServiceSettingShopBinding extends SingleViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from creation, so the binding counts as pending until executeBindings runs; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.startGuideLine,1);
        sViewsWithIds.put(R.id.endGuideLine,2);
        sViewsWithIds.put(R.id.nameTextView,3);
    }
    public ServiceSettingShopBinding(View root) {
        // 4 is one above slot 3, the highest slot in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ServiceSettingShopBinding(View root, Object[] bindings) {
        // Only endGuideLine in slot 2 reaches the superclass. startGuideLine and nameTextView are
        // collected but get no field.
        super(null, root, (androidx.constraintlayout.widget.Guideline) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tag lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so requestRebind finds the fields and the tag already in place.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
