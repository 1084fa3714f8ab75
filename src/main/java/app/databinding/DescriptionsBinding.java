/*
 * Binds a three-slot layout. The title text view at slot 1 and the DotDescriptionView at slot 2
 * are read from the mapBindings array and handed to DotDescriptionTextBinding, description view
 * first. The root ConstraintLayout at slot 0 then has its tag cleared, and the view is tagged with
 * this binding. invalidateAll() at the end leaves one pending rebind, which executeBindings()
 * clears without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;

public final class DescriptionsBinding extends DotDescriptionTextBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.titleTextView, 1);
        viewIdMap.put(R.id.descriptionsLayout, 2);
    }

    public DescriptionsBinding(View view) {
        // The count 3 is slot 0 for the root plus the two mapped ids.
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private DescriptionsBinding(View view, Object[] objs) {
        super(null, view, (DotDescriptionView)objs[2], (BeNXTextView)objs[1]);
        // All bits are set, then invalidateAll() leaves the value at 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)objs[0];
        constraintLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
