/*
 * Binds the shipping address registration form. It has a toolbar, a scroll view, a name view, four
 * country-specific address views, tin and phone fields with their error and description texts,
 * policy and terms texts, and confirm and delete actions. indexByViewId assigns 24 ids to slots 1
 * to 24, and mapBindings fills a 25-slot array. Of these, 21 views go to RegisterAddressBinding3,
 * while the divider, privacy policy text and shipping country text are only cast. dirtyFlags
 * records pending rebinds under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.valmetro.weply.R;
import co.valmetro.weply.screen.common.view.NameView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressOtherView;
import co.valmetro.weply.screen.common.view.address.RegisterAddressUSView;
import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class ShippingRegisterBinding extends RegisterAddressBinding3 {

    /**
     * Static and shared by every instance; the static block below fills it once, before any
     * constructor uses it.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.toolbarView, 1);
        indexByViewId.put(R.id.scrollView, 2);
        indexByViewId.put(R.id.defaultTextView, 3);
        indexByViewId.put(R.id.nameView, 4);
        indexByViewId.put(R.id.shippingCountryTextView, 5);
        indexByViewId.put(R.id.selectShippingCountryTextView, 6);
        indexByViewId.put(R.id.tinTextView, 7);
        indexByViewId.put(R.id.tinEditText, 8);
        indexByViewId.put(R.id.tinErrorTextView, 9);
        indexByViewId.put(R.id.addressKoreaView, 10);
        indexByViewId.put(R.id.addressJapanView, 11);
        indexByViewId.put(R.id.addressOtherView, 12);
        indexByViewId.put(R.id.addressUSView, 13);
        indexByViewId.put(R.id.phoneNumberTextView, 14);
        indexByViewId.put(R.id.countryCallingCodeTextView, 15);
        indexByViewId.put(R.id.dividerView, 16);
        indexByViewId.put(R.id.phoneNumberEditText, 17);
        indexByViewId.put(R.id.phoneNumberErrorTextView, 18);
        indexByViewId.put(R.id.phoneNumberDescriptionTextView, 19);
        indexByViewId.put(R.id.privacyPolicyTextView, 20);
        indexByViewId.put(R.id.readDetailTextView, 21);
        indexByViewId.put(R.id.termsTextView, 22);
        indexByViewId.put(R.id.confirmTextView, 23);
        indexByViewId.put(R.id.deleteTextView, 24);
    }

    public ShippingRegisterBinding(View view) {
        // The size 25 is the 24 mapped ids plus slot 0 for the root. Slots are array indexes, so
        // adding an id to the map means raising this size too.
        this(view, mapBindings(null, view, 25, null, indexByViewId));
    }

    private ShippingRegisterBinding(View root, Object[] args) {
        // Arguments are alphabetical by view id name, not in slot order: addressJapanView (11)
        // comes first and toolbarView (1) last. A change to the base constructor must keep this
        // list in the same order.
        super(null, root, (RegisterAddressJapanView) args[11], (RegisterAddressKoreaView) args[10], (RegisterAddressOtherView) args[12], (RegisterAddressUSView) args[13], (SolidButton) args[23], (BeNXTextView) args[15], (BeNXTextView) args[3], (BeNXTextView) args[24], (NameView) args[4], (BeNXTextView) args[19], (BeNXEditText) args[17], (BeNXTextView) args[18], (BeNXTextView) args[14], (BeNXTextView) args[21], (NestedScrollView) args[2], (BeNXTextView) args[6], (BeNXTextView) args[22], (BeNXEditText) args[8], (BeNXTextView) args[9], (BeNXTextView) args[7], (BeNXToolbarView) args[1]);
        // views the base binding does not keep are still type-checked
        View dividerView = (View) args[16];
        BeNXTextView privacyPolicyTextView = (BeNXTextView) args[20];
        BeNXTextView shippingCountryTextView = (BeNXTextView) args[5];
        ((ConstraintLayout) args[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, after every field is assigned and the tag is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags and writes no view, so calling it has no visible effect on the
            // form.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 0 alone; requestRebind() then runs outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
