/*
 * Binds a search screen under a ConstraintLayout root: two AppCompatImageViews, a BeNXEditText, a
 * RecyclerView and a SolidButton, all passed to SearchBaseBinding. mapBindings fills a six-slot
 * array from viewsWithIds and the private constructor casts each slot. Because no variables are
 * bound, dirtyFlags only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.SolidButton;

public final class CountrySearchBinding extends SearchBaseBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.beckImageView, 1);
        sparseIntArray.put(R.id.searchCountryEditText, 2);
        sparseIntArray.put(R.id.deleteImageView, 3);
        sparseIntArray.put(R.id.countryRecyclerView, 4);
        sparseIntArray.put(R.id.confirmTextView, 5);
    }

    public CountrySearchBinding(View view) {
        // Six slots: the five mapped ids plus the root in slot 0.
        this(null, view, mapBindings(null, view, 6, null, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so running the bindings only clears the pending flag.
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
        // requestRebind() runs after the lock is released, so the flag is already 1 when it starts.
        requestRebind();
    }

    private CountrySearchBinding(Object obj, View view, Object[] objArr) {
        // Slots are read as 1, 5, 4, 3, 2 to match SearchBaseBinding's parameter order. Slots 1
        // and 3 are both AppCompatImageView, so swapping them would still compile but would bind
        // the wrong images.
        super(obj, view, (AppCompatImageView) objArr[1], (SolidButton) objArr[5], (RecyclerView) objArr[4], (AppCompatImageView) objArr[3], (BeNXEditText) objArr[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
