/*
 * Binding for a photo review item with a ConstraintLayout root. mapBindings fills a seven-slot
 * array from the six ids in sViewsWithIds plus the root at slot 0. The constructor hands the
 * description and label text views and two of the image views to TwoTextImageBindingBase.
 * executeBindings() writes nothing to the views, so dirtyFlags shows a pending rebind:
 * invalidateAll() sets it to 1 and executeBindings() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PhotoReviewItemBinding extends TwoTextImageBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    // Collects the layout's views by their index before handing them to the base binding
    public PhotoReviewItemBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private PhotoReviewItemBinding(View view, Object[] bindings) {
        // Slot 4 is photoBackgroundImageView, 6 photoDeleteImageView and 5 photoImageView,
        // matching the static map below; the casts must change with that map.
        this(null, view, (BeNXTextView) bindings[1], (BeNXTextView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0]);
    }

    private PhotoReviewItemBinding(Object obj, View view, BeNXTextView beNXTextView, BeNXTextView beNXTextView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        // The image views go to the base in slot order 6 then 5, so photoDeleteImageView comes
        // before photoImageView in the base's parameter list.
        super(obj, view, beNXTextView, beNXTextView2, appCompatImageView2, appCompatImageView3);
        this.dirtyFlags = -1;
        constraintLayout2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 once the tags are in place; executeBindings() is what clears them.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.descriptionTextView, 1);
        sViewsWithIds.put(R.id.labelTextView, 2);
        sViewsWithIds.put(R.id.photoLayout, 3);
        sViewsWithIds.put(R.id.photoBackgroundImageView, 4);
        sViewsWithIds.put(R.id.photoImageView, 5);
        sViewsWithIds.put(R.id.photoDeleteImageView, 6);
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
