/*
 * Binds a review layout whose root is a LinearLayout holding a reason text, a photos row of three
 * image views and a user comment. All eight views go to ExchangeReasonDataBinding. mapBindings
 * fills 9 slots, and dirtyFlags, guarded by a lock on this object, tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ReviewPhotosBinding2 extends ExchangeReasonDataBinding  {

    /**
     * Eight ids in slots 1 to 8, with the root in slot 0, give the count of 9 below.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.reasonTypeTextView, 1);
        viewIndexById.put(R.id.photosTitleTextView, 2);
        viewIndexById.put(R.id.photosLayout, 3);
        viewIndexById.put(R.id.photo1ImageView, 4);
        viewIndexById.put(R.id.photo2ImageView, 5);
        viewIndexById.put(R.id.photo3ImageView, 6);
        viewIndexById.put(R.id.userCommentTitleTextView, 7);
        viewIndexById.put(R.id.userCommentTextView, 8);
    }

    public long dirtyFlags = -1L;

    public ReviewPhotosBinding2(View root) {
        this(root, mapBindings(null, root, 9, null, viewIndexById));
    }
    private ReviewPhotosBinding2(View root, Object[] bindings) {
        // Superclass order differs from slot order: images 4, 5 and 6 first, then photos layout 3,
        // photos title 2, reason 1, comment 8 and comment title 7.
        super(null, root, (AppCompatImageView) bindings[4],(AppCompatImageView) bindings[5],(AppCompatImageView) bindings[6],(LinearLayout) bindings[3],(BeNXTextView) bindings[2],(BeNXTextView) bindings[1],(BeNXTextView) bindings[8],(BeNXTextView) bindings[7]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
