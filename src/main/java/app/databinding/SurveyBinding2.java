/*
 * Binds a survey layout of toolbar, image, two guidelines, a title, two description texts and a
 * SolidButton under a ConstraintLayout root, for SurveyBaseBinding. mapBindings fills nine slots
 * through viewsWithIds, and the private constructor casts the six views the base takes and tags
 * the root. dirtyFlags only shows whether invalidateAll has asked for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyBinding2 extends SurveyBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarView, 1);
        sparseIntArray.put(R.id.surveyImageView, 2);
        sparseIntArray.put(R.id.startGuideLine, 3);
        sparseIntArray.put(R.id.endGuideLine, 4);
        sparseIntArray.put(R.id.titleTextView, 5);
        sparseIntArray.put(R.id.descriptionTextView, 6);
        sparseIntArray.put(R.id.confirmTextView, 7);
        sparseIntArray.put(R.id.surveyDescriptionTextView, 8);
    }

    public SurveyBinding2(View view) {
        // Nine slots: the root in slot 0 plus eight ids, guidelines included.
        this(null, view, mapBindings(null, view, 9, null, viewsWithIds));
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

    private SurveyBinding2(Object obj, View view, Object[] objArr) {
        // Slots are read as 7, 6, 8, 2, 5, 1 to match SurveyBaseBinding's parameters. Slots 6, 8
        // and 5 are all BeNXTextView, so only these numbers keep the title and the two
        // descriptions apart.
        super(obj, view, (SolidButton) objArr[7], (BeNXTextView) objArr[6], (BeNXTextView) objArr[8], (AppCompatImageView) objArr[2], (BeNXTextView) objArr[5], (BeNXToolbarView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
