/*
 * Binds a row showing a country name and its calling code, with an underline and two guidelines.
 * Five ids fill slots 1 to 5 of a 6-slot array. The calling code text, the country text and the
 * underline go to TextPairBinding, while the guidelines are only cast. The root is tagged with
 * this binding before invalidateAll() sets the dirty flag and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class CountryCodeBinding extends TextPairBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.startGuideLine, 1);
        viewIdMap.put(R.id.endGuideLine, 2);
        viewIdMap.put(R.id.countryTextView, 3);
        viewIdMap.put(R.id.countryCallingCodeTextView, 4);
        viewIdMap.put(R.id.underLineView, 5);
    }

    public CountryCodeBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private CountryCodeBinding(View view, Object[] bindings) {
        // The calling code (slot 4) is passed before the country (slot 3), and the underline (slot
        // 5) is passed as a plain View.
        super(null, view, (BeNXTextView) bindings[4], (BeNXTextView) bindings[3], (View) bindings[5]);
        // Checks the types of views that no field keeps
        Guideline endGuideLine = (Guideline) bindings[2];
        Guideline startGuideLine = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This sets the flag to 1 and requests a rebind, and executeBindings() later resets it to
        // 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
