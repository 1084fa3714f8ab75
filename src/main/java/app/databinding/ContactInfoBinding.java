/*
 * Binds a contact-info layout whose root is a ConstraintLayout. The public constructor lets
 * mapBindings fill a 14-slot array from the view tree, and the private one hands typed slots to
 * RegisterSyvaZaBinding. A single long, dirtyFlags, records whether a rebind is pending, and every
 * read or write of it locks this object. The constructor ends with invalidateAll(), which
 * schedules a later executeBindings() that only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.NameView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ContactInfoBinding extends RegisterSyvaZaBinding  {

    /**
     * Gives each view id its slot in the bindings array. The root takes slot 0, so ids start at 1,
     * and the highest, 13, gives the array size of 14 used below. A new view needs its own unused
     * index and a larger count.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    static {
        viewIndexById.put(R.id.toolbarView, 1);
        viewIndexById.put(R.id.copyAddressLayout, 2);
        viewIndexById.put(R.id.copyAddressTextView, 3);
        viewIndexById.put(R.id.nameView, 4);
        viewIndexById.put(R.id.emailTextView, 5);
        viewIndexById.put(R.id.emailEditText, 6);
        viewIndexById.put(R.id.emailEditableDescriptionTextView, 7);
        viewIndexById.put(R.id.errorTextView, 8);
        viewIndexById.put(R.id.phoneNumberTextView, 9);
        viewIndexById.put(R.id.countryCallingCodeTextView, 10);
        viewIndexById.put(R.id.dividerView, 11);
        viewIndexById.put(R.id.phoneNumberEditText, 12);
        viewIndexById.put(R.id.confirmTextView, 13);
    }

    public long dirtyFlags = -1L;

    public ContactInfoBinding(View root) {
        this(root, mapBindings(null, root, 14, null, viewIndexById));
    }
    private ContactInfoBinding(View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 13 goes first and
        // slot 1 last, and slots 0, 5, 9 and 11 are not passed.
        super(null, root, (SolidButton) bindings[13], (FrameLayout) bindings[2], (BeNXTextView) bindings[3], (BeNXTextView) bindings[10], (BeNXEditText) bindings[6], (BeNXTextView) bindings[7], (BeNXTextView) bindings[8], (NameView) bindings[4], (BeNXEditText) bindings[12], (BeNXToolbarView) bindings[1]);
        // Views without a field are only type-checked
        SolidButton confirmTextView = (SolidButton) bindings[13];
        FrameLayout copyAddressLayout = (FrameLayout) bindings[2];
        BeNXTextView copyAddressTextView = (BeNXTextView) bindings[3];
        BeNXTextView countryCallingCodeTextView = (BeNXTextView) bindings[10];
        View dividerView = (View) bindings[11];
        BeNXEditText emailEditText = (BeNXEditText) bindings[6];
        BeNXTextView emailEditableDescriptionTextView = (BeNXTextView) bindings[7];
        BeNXTextView emailTextView = (BeNXTextView) bindings[5];
        BeNXTextView errorTextView = (BeNXTextView) bindings[8];
        NameView nameView = (NameView) bindings[4];
        BeNXEditText phoneNumberEditText = (BeNXEditText) bindings[12];
        BeNXTextView phoneNumberTextView = (BeNXTextView) bindings[9];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a later lookup of the binding
        // for this root returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Called only after the root is tagged with this binding, so dirtyFlags moves from -1 to 1
        // before requestRebind() runs.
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
