/*
 * Binding for a notice information layout whose root is a ConstraintLayout. mapBindings fills a
 * six-slot array from the ids registered in sViewsWithIds (slots 1 to 5), and slot 0 is cast to
 * the root. The specification LinearLayout from slot 4 is the view passed on to
 * LinearLayoutBindingBase. executeBindings() writes nothing to the views, so dirtyFlags just
 * tracks a pending rebind: invalidateAll() sets it to 1 and executeBindings() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class NoticeInformationBinding extends LinearLayoutBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public NoticeInformationBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private NoticeInformationBinding(View view, Object[] bindings) {
        // The slot numbers come from the static map: 4 is specificationLayout, 2 endGuideLine, 3
        // the description text view, 1 startGuideLine and 5 topDividerView. Any change to that map
        // must be mirrored in these casts, or a cast fails when the binding is created.
        this(null, view, (LinearLayout) bindings[4], (Guideline) bindings[2], (BeNXTextView) bindings[3], (Guideline) bindings[1], (View) bindings[5], (ConstraintLayout) bindings[0]);
    }

    private NoticeInformationBinding(Object obj, View view, LinearLayout linearLayout, Guideline guideline, BeNXTextView beNXTextView, Guideline guideline2, View view2, ConstraintLayout constraintLayout) {
        super(obj, view, linearLayout);
        this.dirtyFlags = -1;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called after both tags are set; the flags read 1 until executeBindings() clears them to 0.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.noticeInformationDescriptionTextView, 3);
        sViewsWithIds.put(R.id.specificationLayout, 4);
        sViewsWithIds.put(R.id.topDividerView, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
