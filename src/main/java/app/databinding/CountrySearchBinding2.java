/*
 * Binds the country search layout's seven identified views and passes them, cast to their widget
 * types, to ProductSearchBaseBinding. The flag field is the only state. Construction ends in
 * invalidateAll, which sets the flag to 1 and schedules a rebind. executeBindings sets it to 0
 * without writing to any view, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;
import co.valmetro.evlera.widget.StickyHeaderRecyclerView;

public final class CountrySearchBinding2 extends ProductSearchBaseBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.searchToolbarLayout, 2);
        viewIds.put(R.id.backImageView, 3);
        viewIds.put(R.id.searchCountryEditText, 4);
        viewIds.put(R.id.deleteImageView, 5);
        viewIds.put(R.id.countryRecyclerView, 6);
        viewIds.put(R.id.confirmTextView, 7);
    }

    public CountrySearchBinding2(View view) {
        // 8 slots: index 0 for the root ConstraintLayout, and 1 to 7 from viewIds.
        this(view, mapBindings(null, view, 8, null, viewIds));
    }

    private CountrySearchBinding2(View view, Object[] objectArray) {
        // Slot numbers follow viewIds, not argument order: back image 3, confirm button 7,
        // recycler view 6, delete image 5, edit text 4, search toolbar layout 2, toolbar 1. A view
        // of another type under any of these ids throws ClassCastException here.
        super(null, view, (AppCompatImageView)objectArray[3], (SolidButton)objectArray[7], (StickyHeaderRecyclerView)objectArray[6], (AppCompatImageView)objectArray[5], (BeNXEditText)objectArray[4], (ConstraintLayout)objectArray[2], (BeNXToolbarView)objectArray[1]);
        ((ConstraintLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
