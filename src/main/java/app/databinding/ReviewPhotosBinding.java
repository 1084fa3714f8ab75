/*
 * Binds a review block, found by id under a root LinearLayout: a reason type, a photos title,
 * three photo image views in a LinearLayout, and a user comment title and text. The views go to
 * ReviewPhotosBaseBinding, the root is tagged with this binding, and dirtyFlags tracks the single
 * pending-rebind state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ReviewPhotosBinding extends ReviewPhotosBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.reasonTypeTextView, 1);
        sparseIntArray.put(R.id.photosTitleTextView, 2);
        sparseIntArray.put(R.id.photosLayout, 3);
        sparseIntArray.put(R.id.photo1ImageView, 4);
        sparseIntArray.put(R.id.photo2ImageView, 5);
        sparseIntArray.put(R.id.photo3ImageView, 6);
        sparseIntArray.put(R.id.userCommentTitleTextView, 7);
        sparseIntArray.put(R.id.userCommentTextView, 8);
    }

    public ReviewPhotosBinding(View view) {
        // Eight ids in viewIds plus the root give 9 slots.
        this(view, mapBindings(null, view, 9, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole rebind.
        synchronized (this) {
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
        requestRebind();
    }

    private ReviewPhotosBinding(View view, Object[] objArr) {
        // The slots go up as 4, 5, 6, 3, 2, 1, 8, 7: the three photos and their layout, then the
        // photos title before the reason type and the comment text before its title.
        super(null, view, (AppCompatImageView) objArr[4], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[6], (LinearLayout) objArr[3], (BeNXTextView) objArr[2], (BeNXTextView) objArr[1], (BeNXTextView) objArr[8], (BeNXTextView) objArr[7]);
        // -1 has every bit set; invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
