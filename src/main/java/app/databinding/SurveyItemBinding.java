/*
 * Binds a survey row layout under a root ConstraintLayout: a line and a dot, a title, a date, an
 * image, a completed-survey layout with description, reward and cash texts, and a survey layout
 * with its texts. Construction maps fourteen slots, passes twelve views to the parent binding,
 * tags the root with this binding and calls invalidateAll(). The three overrides then keep a
 * single dirty flag under the object's lock, and executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class SurveyItemBinding extends OrderItemBinding4 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLineView, 1);
        sViewsWithIds.put(R.id.dotView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.completeSurveyLayout, 6);
        sViewsWithIds.put(R.id.descriptionTextView, 7);
        sViewsWithIds.put(R.id.rewardTextView, 8);
        sViewsWithIds.put(R.id.cashTextView, 9);
        sViewsWithIds.put(R.id.surveyLayout, 10);
        sViewsWithIds.put(R.id.surveyTextView, 11);
        sViewsWithIds.put(R.id.participateInSurveyTextView, 12);
        // dividerView at 13 is the one mapped view not passed to the parent.
        sViewsWithIds.put(R.id.dividerView, 13);
    }

    public long mDirtyFlags = -1;

    public SurveyItemBinding(View root) {
        // 14 is the root slot 0 plus the thirteen ids.
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private SurveyItemBinding(View root, Object[] bindings) {
        super(null, root
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.view.View) bindings[1]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[12]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() outside it, so the lock is not held during that
     * call.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
