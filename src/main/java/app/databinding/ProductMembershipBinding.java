/*
 * Finds twelve views in a layout whose root is a ConstraintLayout and passes six of them (five
 * text views and one image view) to the superclass. The public constructor runs mapBindings with
 * the static id table and a count of 12, and the private constructor casts every slot. The
 * guidelines, the inner product layout, the divider and the second image view are cast but not
 * kept. As in the other bindings, invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class ProductMembershipBinding extends OrderSummaryBinding {

    /**
     * Slot 0 is the root, so these ids fill slots 1 to 11; nameTextView, for example, is read back
     * from bindings[5].
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startGuideLine, 1);
        sparseIntArray.put(R.id.endGuideLine, 2);
        sparseIntArray.put(R.id.productLayout, 3);
        sparseIntArray.put(R.id.productImageView, 4);
        sparseIntArray.put(R.id.nameTextView, 5);
        sparseIntArray.put(R.id.discountPriceTextView, 6);
        sparseIntArray.put(R.id.topDividerView, 7);
        sparseIntArray.put(R.id.officialMembershipImageView, 8);
        sparseIntArray.put(R.id.durationTextView, 9);
        sparseIntArray.put(R.id.membershipGuideTextView, 10);
        sparseIntArray.put(R.id.welcomeKitTextView, 11);
    }

    public ProductMembershipBinding(View view) {
        // 12 is one more than the highest slot (11), so every mapped view fits.
        this(view, mapBindings(null, view, 12, null, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // A false result means executeBindings has run since the last invalidateAll.
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set first, so a rebind that runs straight away still finds work pending.
        requestRebind();
    }

    private ProductMembershipBinding(View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: discountPriceTextView (slot 6)
        // comes first, then slots 9, 10, 5, 4 and 11.
        super(null, root, (BeNXTextView) bindings[6], (BeNXTextView) bindings[9], (BeNXTextView) bindings[10], (BeNXTextView) bindings[5], (AppCompatImageView) bindings[4], (BeNXTextView) bindings[11]);
        // This value is replaced by 1 when invalidateAll() runs below.
        this.dirtyFlags = -1;
        // Views without a binding field are still type-checked
        Guideline endGuideLine = (Guideline) bindings[2];
        AppCompatImageView officialMembershipImageView = (AppCompatImageView) bindings[8];
        ConstraintLayout productLayout = (ConstraintLayout) bindings[3];
        Guideline startGuideLine = (Guideline) bindings[1];
        View topDividerView = (View) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, before invalidateAll() runs.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
