/*
 * Binds a survey screen: a toolbar; a scroll view holding the title, description and survey
 * layout; a caution section; and an agreement row with a confirm button. Nine identified views are
 * cast and passed to RaffleSurveyBinding. The only state kept here is a single dirty flag, set to
 * 1 when construction ends and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyBinding3 extends RaffleSurveyBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.surveyScrollView, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.descriptionTextView, 4);
        viewIds.put(R.id.surveyLayout, 5);
        viewIds.put(R.id.startGuideLine, 6);
        viewIds.put(R.id.endGuideLine, 7);
        viewIds.put(R.id.cautionTextView, 8);
        viewIds.put(R.id.cautionLayout, 9);
        viewIds.put(R.id.agreementLayout, 10);
        viewIds.put(R.id.agreeTextView, 11);
        viewIds.put(R.id.confirmTextView, 12);
    }

    public SurveyBinding3(View view) {
        // 13 slots: the root at 0, plus the twelve ids.
        this(view, mapBindings(null, view, 13, null, viewIds));
    }

    private SurveyBinding3(View view, Object[] objectArray) {
        // Argument order runs agree text (11), agreement layout (10), caution layout (9), confirm
        // button (12), description (4), survey layout (5), scroll view (2), title (3), toolbar
        // (1).
        super(null, view, (BeNXTextView)objectArray[11], (LinearLayout)objectArray[10], (DotDescriptionView)objectArray[9], (SolidButton)objectArray[12], (BeNXTextView)objectArray[4], (LinearLayout)objectArray[5], (NestedScrollView)objectArray[2], (BeNXTextView)objectArray[3], (BeNXToolbarView)objectArray[1]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings is true until the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long clean = 0L;
            long difference = flags - clean;
            boolean pending = difference != clean;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
