/*
 * Binds a layout with a toolbar holding a country search field, a country list, and a footer with
 * cost texts and a confirm button. Unlike the other bindings here, it hands no views to its base
 * class; all thirteen id views are only cast into locals. After the root tag is set, the binding
 * invalidates itself, and the three overrides share a dirty flag guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ShippingCostBinding extends BaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbarView, 1);
        viewIds.put(R.id.searchToolbarLayout, 2);
        viewIds.put(R.id.backImageView, 3);
        viewIds.put(R.id.searchCountryEditText, 4);
        viewIds.put(R.id.deleteImageView, 5);
        viewIds.put(R.id.descriptionLayout, 6);
        viewIds.put(R.id.countryRecyclerView, 7);
        viewIds.put(R.id.footerLayout, 8);
        viewIds.put(R.id.estimatedShippingCostTextView, 9);
        viewIds.put(R.id.shippingCostTextView, 10);
        viewIds.put(R.id.shippingOptionTextView, 11);
        viewIds.put(R.id.freeShippingPriceTextView, 12);
        viewIds.put(R.id.confirmTextView, 13);
    }

    public ShippingCostBinding(View rootView) {
        // 14 slots cover the root at 0 and ids 1 to 13; confirmTextView holds the top index.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 14, null, viewIds));
    }

    private ShippingCostBinding(View rootView, Object[] bindings) {
        // The base constructor gets the root view but no widget references.
        super(0, rootView, null);
        this.dirtyFlags = -1;
        // Mapped views that are cast but not kept in fields
        AppCompatImageView backImageView = (AppCompatImageView) bindings[3];
        // The view with the confirmTextView id must be a SolidButton, or this cast throws
        // ClassCastException while the binding is built.
        SolidButton confirmTextView = (SolidButton) bindings[13];
        RecyclerView countryRecyclerView = (RecyclerView) bindings[7];
        AppCompatImageView deleteImageView = (AppCompatImageView) bindings[5];
        LinearLayout descriptionLayout = (LinearLayout) bindings[6];
        BeNXTextView estimatedShippingCostTextView = (BeNXTextView) bindings[9];
        // footerLayout and searchToolbarLayout are cast as ConstraintLayout, the same type as the
        // root.
        ConstraintLayout footerLayout = (ConstraintLayout) bindings[8];
        BeNXTextView freeShippingPriceTextView = (BeNXTextView) bindings[12];
        BeNXEditText searchCountryEditText = (BeNXEditText) bindings[4];
        ConstraintLayout searchToolbarLayout = (ConstraintLayout) bindings[2];
        BeNXTextView shippingCostTextView = (BeNXTextView) bindings[10];
        BeNXTextView shippingOptionTextView = (BeNXTextView) bindings[11];
        BeNXToolbarView toolbarView = (BeNXToolbarView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 set above with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
