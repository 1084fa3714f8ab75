/*
 * Binds a survey screen layout: toolbar, scroll view, title, description, survey and caution
 * layouts, an agreement layout, a confirm button and two guidelines map to slots 1 to 11 of a
 * 12-slot array. This class keeps no field for any of them. Each view is cast to a local and
 * dropped, so the layout's widget classes are checked at construction, and BaseBinding gets only
 * the root view. The root is still tagged with this binding and invalidated, and the dirty flag
 * works as in the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyBinding5 extends BaseBinding {
    /**
     * The slot numbers run from 1 to 11 with no gaps, and slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.toolbarView, 1);
        viewIdMap.put(R.id.surveyScrollView, 2);
        viewIdMap.put(R.id.titleTextView, 3);
        viewIdMap.put(R.id.descriptionTextView, 4);
        viewIdMap.put(R.id.surveyLayout, 5);
        viewIdMap.put(R.id.startGuideLine, 6);
        viewIdMap.put(R.id.endGuideLine, 7);
        viewIdMap.put(R.id.cautionTextView, 8);
        viewIdMap.put(R.id.cautionLayout, 9);
        viewIdMap.put(R.id.agreementLayout, 10);
        viewIdMap.put(R.id.confirmTextView, 11);
    }

    public SurveyBinding5(View view) {
        // The size 12 is the 11 mapped ids plus root slot 0.
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private SurveyBinding5(View view, Object[] bindings) {
        // BaseBinding receives 0, the root view and null, and no child views.
        super(0, view, null);
        // Checks the types of views that no field keeps
        LinearLayout agreementLayout = (LinearLayout) bindings[10];
        LinearLayout cautionLayout = (LinearLayout) bindings[9];
        BeNXTextView cautionTextView = (BeNXTextView) bindings[8];
        SolidButton confirmTextView = (SolidButton) bindings[11];
        BeNXTextView descriptionTextView = (BeNXTextView) bindings[4];
        Guideline endGuideLine = (Guideline) bindings[7];
        Guideline startGuideLine = (Guideline) bindings[6];
        LinearLayout surveyLayout = (LinearLayout) bindings[5];
        NestedScrollView surveyScrollView = (NestedScrollView) bindings[2];
        BeNXTextView titleTextView = (BeNXTextView) bindings[3];
        BeNXToolbarView toolbarView = (BeNXToolbarView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This sets the flag to 1 and requests a rebind. The only effect of executeBindings() is
        // to reset the flag.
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
            return this.dirtyFlags != 0;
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
