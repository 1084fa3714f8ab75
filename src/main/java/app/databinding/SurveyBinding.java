/*
 * Concrete binding for a survey layout built on RadioBinding. The public constructor has
 * mapBindings fill eleven slots: slot 0 for the root and slots 1 to 10 from viewIndexes. The
 * private constructor passes six of those views to the superclass, reads the rest into locals,
 * tags the root with itself and calls invalidateAll. From then on dirtyFlags is the only state: 1
 * after invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyBinding extends RadioBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.toolbarView, 1);
        viewIndexes.put(R.id.surveyImageView, 2);
        viewIndexes.put(R.id.startGuideLine, 3);
        viewIndexes.put(R.id.endGuideLine, 4);
        viewIndexes.put(R.id.contentLayout, 5);
        viewIndexes.put(R.id.titleTextView, 6);
        viewIndexes.put(R.id.descriptionTextView, 7);
        viewIndexes.put(R.id.languageRadioGroup, 8);
        viewIndexes.put(R.id.languageTitleTextView, 9);
        viewIndexes.put(R.id.confirmTextView, 10);
    }

    public SurveyBinding(View view) {
        // Eleven is the ten ids in viewIndexes plus slot 0, which the constructor reads as the
        // root ConstraintLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIndexes));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private SurveyBinding(View view, Object[] bindings) {
        // The arguments go in the superclass order confirm button, description, radio group,
        // image, title, toolbar, so the slots are 10, 7, 8, 2, 6, 1. Slot 9
        // (languageTitleTextView) and slot 5 (contentLayout) are not passed up.
        super(null, view, (SolidButton) bindings[10], (BeNXTextView) bindings[7], (RadioGroup) bindings[8], (AppCompatImageView) bindings[2], (BeNXTextView) bindings[6], (BeNXToolbarView) bindings[1]);
        SolidButton confirmTextView = (SolidButton) bindings[10];
        LinearLayout contentLayout = (LinearLayout) bindings[5];
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[7];
        Guideline endGuideLine = (Guideline) bindings[4];
        RadioGroup languageRadioGroup = (RadioGroup) bindings[8];
        BeNXTextView languageTitleTextView = (BeNXTextView) bindings[9];
        Guideline startGuideLine = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so the first executeBindings call brings it
        // to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
