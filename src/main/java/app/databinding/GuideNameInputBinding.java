/*
 * Finds the four views of a name input layout by id, passes them to NameInputBinding and tracks
 * pending rebinds in dirtyFlags. There are no data variables, so executeBindings() only clears the
 * flags that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class GuideNameInputBinding extends NameInputBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.descriptionTextView, 1);
        sparseIntArray.put(R.id.labelTextView, 2);
        sparseIntArray.put(R.id.nameEditText, 3);
        sparseIntArray.put(R.id.guideNameTextView, 4);
    }

    public GuideNameInputBinding(View view) {
        // 5 slots: index 0 for the root plus indexes 1 to 4 from viewIds.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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

    private GuideNameInputBinding(View view, Object[] objArr) {
        // NameInputBinding takes the edit text first and its last argument is the obj it passes
        // on. The slots therefore go in as 3, 1, 4, 2 and reach nameEditText, descriptionTextView,
        // guideNameTextView and labelTextView, matching the ids in viewIds.
        super(view, (BeNXEditText) objArr[3], (BeNXTextView) objArr[1], (BeNXTextView) objArr[4], (BeNXTextView) objArr[2], null);
        // -1 has every bit set; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
