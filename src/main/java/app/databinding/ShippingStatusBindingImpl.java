/*
 * Wires a shipping-status layout into its base binding: a status line, four step texts and three
 * next-step images. mapBindings fills a twelve-slot array by the static id table, and the
 * constructor casts slots into the base's parameters. It then tags the root and schedules a first
 * rebind, which only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.R;

public final class ShippingStatusBindingImpl extends ShippingStatusBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the layout's top view in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideLine, 1);
        sViewsWithIds.put(R.id.endGuideLine, 2);
        sViewsWithIds.put(R.id.statusTextView, 3);
        sViewsWithIds.put(R.id.shippingSoonTextView, 4);
        sViewsWithIds.put(R.id.shippingAcceptedTextView, 5);
        sViewsWithIds.put(R.id.inTransitTextView, 6);
        sViewsWithIds.put(R.id.deliveredTextView, 7);
        sViewsWithIds.put(R.id.nextInTransitImageView, 8);
        sViewsWithIds.put(R.id.nextAcceptedImageView, 9);
        sViewsWithIds.put(R.id.nextDeliveredImageView, 10);
        sViewsWithIds.put(R.id.dividerView, 11);
    }

    public long dirtyFlags = -1L;

    public ShippingStatusBindingImpl(View root) {
        // 12 is the highest slot, 11 for dividerView, plus one.
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private ShippingStatusBindingImpl(View root, Object[] bindings) {
        // The base takes deliveredTextView (slot 7) first and statusTextView (slot 3) last. The
        // three images in between come in accepted, delivered, in-transit order (slots 9, 10, 8),
        // so each cast must match its position.
        super(null, root, (co.valmetro.evlera.widget.BeNXTextView) bindings[7]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[5]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[4]
            , (co.valmetro.evlera.widget.BeNXTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever used, because this binding has no variables to track
                // separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
