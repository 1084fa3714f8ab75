/*
 * Binds a footer layout under a root ConstraintLayout with a logo, a description block, a row of
 * policy and service texts and a top image. Construction maps thirteen slots but passes only seven
 * views to the parent binding, then tags the root with this binding and calls invalidateAll(). A
 * single dirty flag, set to 1 there and cleared by executeBindings(), is its only state of its
 * own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;

public final class TermsFooterBinding extends TextInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guide lines at 1 and 2, the logo at 3, the description layout at 4 and the terms
        // layout at 6 get slots but no field, since none of them is passed to the parent.
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.logoImageView, 3);
        sViewsWithIds.put(R.id.descriptionLayout, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
        sViewsWithIds.put(R.id.termsLayout, 6);
        sViewsWithIds.put(R.id.privacyPolicyTextView, 7);
        sViewsWithIds.put(R.id.termTextView, 8);
        sViewsWithIds.put(R.id.paidServicesTextView, 9);
        sViewsWithIds.put(R.id.commercialServicesBarTextView, 10);
        sViewsWithIds.put(R.id.commercialServicesTextView, 11);
        sViewsWithIds.put(R.id.topImageView, 12);
    }

    public long mDirtyFlags = -1;

    public TermsFooterBinding(View root) {
        // 13 is the root slot 0 plus the twelve ids, with topImageView last at 12.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private TermsFooterBinding(View root, Object[] bindings) {
        // Passed in the parent's order: bar text 10, commercial text 11, description 5, paid text
        // 9, privacy text 7, term text 8, top image 12. The six BeNXTextView arguments share one
        // type, so the compiler does not check their order.
        super(null, root
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[10]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[11]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[9]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
                , (co.valmetro.evlera.widget.BeNXTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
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

    /**
     * The lock is the same monitor executeBindings() and invalidateAll() write under, so this check sees their latest value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
