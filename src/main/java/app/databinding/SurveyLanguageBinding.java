/*
 * Binds a survey language screen under a ConstraintLayout root, for LanguageBaseBinding. It holds
 * a toolbar, an image, guidelines, a content layout, title and description texts, a RadioGroup
 * with its title, and a SolidButton. mapBindings fills eleven slots via viewsWithIds, and the
 * private constructor casts six of them, tags the root and calls invalidateAll. No variables are
 * bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyLanguageBinding extends LanguageBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarView, 1);
        sparseIntArray.put(R.id.surveyImageView, 2);
        sparseIntArray.put(R.id.startGuideLine, 3);
        sparseIntArray.put(R.id.endGuideLine, 4);
        sparseIntArray.put(R.id.contentLayout, 5);
        sparseIntArray.put(R.id.titleTextView, 6);
        sparseIntArray.put(R.id.descriptionTextView, 7);
        sparseIntArray.put(R.id.languageRadioGroup, 8);
        sparseIntArray.put(R.id.languageTitleTextView, 9);
        sparseIntArray.put(R.id.confirmTextView, 10);
    }

    public SurveyLanguageBinding(View view) {
        // Eleven slots: the root in slot 0 plus the ten ids in slots 1 to 10.
        this(null, view, mapBindings(null, view, 11, null, viewsWithIds));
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

    private SurveyLanguageBinding(Object obj, View view, Object[] objArr) {
        // The argument types match SurveyBinding2's call except in third place, where the
        // RadioGroup from slot 8 stands in the position that call gives a text view.
        super(obj, view, (SolidButton) objArr[10], (BeNXTextView) objArr[7], (RadioGroup) objArr[8], (AppCompatImageView) objArr[2], (BeNXTextView) objArr[6], (BeNXToolbarView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
