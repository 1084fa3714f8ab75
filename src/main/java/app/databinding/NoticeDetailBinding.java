/*
 * Binds a notice detail screen with a toolbar, two title lines, a messages layout, a description
 * view and a confirm button, found by id under a ConstraintLayout. The private constructor hands
 * them to ToolbarActionBindingBase, tags the root with this binding and requests a first rebind.
 * executeBindings() then only clears dirtyFlags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.DotDescriptionView;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.StrokeButton;

public final class NoticeDetailBinding extends ToolbarActionBindingBase {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarView, 1);
        sparseIntArray.put(R.id.title01TextView, 2);
        sparseIntArray.put(R.id.title02TextView, 3);
        sparseIntArray.put(R.id.messagesLayout, 4);
        sparseIntArray.put(R.id.noticeTitle, 5);
        sparseIntArray.put(R.id.detailDescriptionView, 6);
        sparseIntArray.put(R.id.confirmTextView, 7);
    }

    public NoticeDetailBinding(View view) {
        // 8 slots: the root at 0 and ids 1 to 7 from viewIds.
        this(view, mapBindings(null, view, 8, null, viewIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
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
        // dirtyFlags is written under the instance lock; requestRebind() runs only after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NoticeDetailBinding(View view, Object[] objArr) {
        // The slots go up in the order 7, 6, 4, 2, 3, 1, so the StrokeButton is passed first and
        // the toolbar last.
        super(null, view, (StrokeButton) objArr[7], (DotDescriptionView) objArr[6], (LinearLayout) objArr[4], (BeNXTextView) objArr[2], (BeNXTextView) objArr[3], (BeNXToolbarView) objArr[1]);
        // Starts with all bits set, then invalidateAll() below lowers it to 1; either value makes
        // hasPendingBindings() return true.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
