/*
 * Finds the image slider's pager, toolbar and indicator in an inflated layout and passes them to
 * ImageSliderBinding. mapBindings fills four slots using the id table, with the root at 0. The
 * dirty flag tracks only whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.shop.detail.images.view.ImageViewPager;
import co.valmetro.evlera.widget.BeNXToolbarView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ImageSliderBindingImpl extends ImageSliderBinding {
    /**
     * Uses slots 1 to 3, which is why the size passed to mapBindings is 4.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.viewPager, 1);
        viewIndexes.put(R.id.toolbarView, 2);
        viewIndexes.put(R.id.indicator, 3);
    }

    public ImageSliderBindingImpl(View view) {
        // The null arguments mean no binding component and no included layouts.
        this(view, mapBindings(null, view, 4, null, viewIndexes));
    }

    private ImageSliderBindingImpl(View view, Object[] objArr) {
        // Casts slot 3 to the indicator, 2 to the toolbar and 1 to the pager. This order must
        // match the superclass parameters, not the table.
        super((Object) null, view, (ScrollingPagerIndicator) objArr[3], (BeNXToolbarView) objArr[2], (ImageViewPager) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and requests a rebind, so the flag never stays at its initial -1.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, counts as pending. Only executeBindings brings
            // it back to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
