/*
 * Binds a scrolling screen with a toolbar and three InformationView rows found by id, and passes
 * them to InformationBindingBase. It declares no data variables: invalidateAll() marks a rebind
 * pending and requests it, and executeBindings() only clears the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.InformationView;

public final class InformationBinding extends InformationBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarView, 1);
        sparseIntArray.put(R.id.termsOfUseInformation, 2);
        sparseIntArray.put(R.id.privacyPolicyInformation, 3);
        sparseIntArray.put(R.id.openSourceLicenseInformation, 4);
    }

    public InformationBinding(View view) {
        // mapBindings walks the tree under view and fills a 5-slot array, with the root at 0 and
        // each id in viewIds at its mapped index; an id that is not found leaves its slot null.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings() and invalidateAll() use.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private InformationBinding(View view, Object[] objArr) {
        // The views go up in reverse slot order, 4, 3 and 2, followed by the toolbar in slot 1.
        super(null, view, (InformationView) objArr[4], (InformationView) objArr[3], (InformationView) objArr[2], (BeNXToolbarView) objArr[1]);
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
