/*
 * Binds the address form layout to its views. A static table gives each named view a slot from 1
 * to 13, and the public constructor has mapBindings fill a 14-slot array from the view tree. The
 * private constructor casts those views to their widget types and hands them to FormBinding, tags
 * the root with this binding, and then invalidates. The binding methods track a single flag, since
 * the class evaluates no expressions: invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;

public final class AddressFormBinding extends FormBinding {
    /**
     * Maps layout view ids to slots in the array mapBindings returns. Slot 0 belongs to the root,
     * so the numbers here start at 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * This starts at -1, so hasPendingBindings() is true before invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.addressLabelText, 1);
        viewIdMap.put(R.id.addressEditText, 2);
        viewIdMap.put(R.id.addressErrorText, 3);
        viewIdMap.put(R.id.address2EditText, 4);
        viewIdMap.put(R.id.addressDescriptionTextView, 5);
        viewIdMap.put(R.id.address2ErrorText, 6);
        viewIdMap.put(R.id.cityLabelTextView, 7);
        viewIdMap.put(R.id.cityEditText, 8);
        viewIdMap.put(R.id.cityErrorText, 9);
        viewIdMap.put(R.id.stateLabelTextView, 10);
        viewIdMap.put(R.id.stateEditText, 11);
        viewIdMap.put(R.id.stateErrorText, 12);
        viewIdMap.put(R.id.zipCodeEditText, 13);
    }

    public AddressFormBinding(View view) {
        // The size 14 is the 13 mapped ids plus slot 0 for the root.
        this(view, mapBindings(null, view, 14, null, viewIdMap));
    }

    private AddressFormBinding(View view, Object[] bindings) {
        // The arguments follow FormBinding's parameter order, not slot order: slot 4
        // (address2EditText) comes first and slot 13 (zipCodeEditText) last. A different widget
        // class under any id throws ClassCastException here.
        super(null, view, (BeNXEditText) bindings[4], (BeNXTextView) bindings[6], (BeNXTextView) bindings[5], (BeNXEditText) bindings[2], (BeNXTextView) bindings[3], (BeNXTextView) bindings[1], (BeNXEditText) bindings[8], (BeNXTextView) bindings[9], (BeNXTextView) bindings[7], (BeNXEditText) bindings[11], (BeNXTextView) bindings[12], (BeNXTextView) bindings[10], (BeNXEditText) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding under the R.id.dataBinding key, so code holding only the root view
        // can find it.
        view.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0;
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
