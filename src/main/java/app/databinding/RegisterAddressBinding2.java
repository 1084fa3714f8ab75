/*
 * Binds the address registration form to RegisterAddressBinding: toolbar, scroll view, name view,
 * four address views typed for Japan, Korea, US and other addresses, phone number input with error
 * and description texts, policy and terms texts, and confirm and delete actions. The public
 * constructor maps 23 slots from the root, and the private one hands 19 typed views to the base
 * class. It casts three more only as locals, clears the plain tag of the ConstraintLayout and
 * registers itself on the root. A single dirty bit under the instance lock drives rebinds, and
 * executeBindings() sets no view values.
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

public final class RegisterAddressBinding2 extends RegisterAddressBinding {

  /**
   * Ids take slots 1 to 22 in layout order, for example R.id.phoneNumberEditText at 15; slot 0 is
   * kept for the ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.toolbarView, 1);
      sViewsWithIds.put(R.id.scrollView, 2);
      sViewsWithIds.put(R.id.defaultTextView, 3);
      sViewsWithIds.put(R.id.selectShippingAddressTextView, 4);
      sViewsWithIds.put(R.id.nameView, 5);
      sViewsWithIds.put(R.id.billingCountryTextView, 6);
      sViewsWithIds.put(R.id.selectBillingCountryTextView, 7);
      sViewsWithIds.put(R.id.addressKoreaView, 8);
      sViewsWithIds.put(R.id.addressJapanView, 9);
      sViewsWithIds.put(R.id.addressOtherView, 10);
      sViewsWithIds.put(R.id.addressUSView, 11);
      sViewsWithIds.put(R.id.phoneNumberTextView, 12);
      sViewsWithIds.put(R.id.countryCallingCodeTextView, 13);
      sViewsWithIds.put(R.id.dividerView, 14);
      sViewsWithIds.put(R.id.phoneNumberEditText, 15);
      sViewsWithIds.put(R.id.phoneNumberErrorTextView, 16);
      sViewsWithIds.put(R.id.phoneNumberDescriptionTextView, 17);
      sViewsWithIds.put(R.id.privacyPolicyTextView, 18);
      sViewsWithIds.put(R.id.readDetailTextView, 19);
      sViewsWithIds.put(R.id.termsTextView, 20);
      sViewsWithIds.put(R.id.confirmTextView, 21);
      sViewsWithIds.put(R.id.deleteTextView, 22);
  }

  /**
   * All bits are set until the constructor's invalidateAll() call sets it to 0x1; in this class only executeBindings() sets
   * it back to 0.
   */
  public long mDirtyFlags = -1L;

  public RegisterAddressBinding2(View root) {
    // 23 is one more than the largest slot, 22.
    this(root, mapBindings(null, root, 23, null, sViewsWithIds));
  }

  // Takes the views mapped from the root; the unused casts only check the view types.
  private RegisterAddressBinding2(View root, Object[] bindings) {
    // Order follows the base class: the address views come first as Japan 9, Korea 8, Other 10 and
    // US 11, then confirm at 21. Most remaining arguments are BeNXTextView, so a wrong slot number
    // compiles and wires, for example, the error text to the description field.
    super(null, root, (RegisterAddressJapanView) bindings[9],
    (RegisterAddressKoreaView) bindings[8],
    (RegisterAddressOtherView) bindings[10],
    (RegisterAddressUSView) bindings[11],
    (SolidButton) bindings[21],
    (BeNXTextView) bindings[13],
    (BeNXTextView) bindings[3],
    (BeNXTextView) bindings[22],
    (NameView) bindings[5],
    (BeNXTextView) bindings[17],
    (BeNXEditText) bindings[15],
    (BeNXTextView) bindings[16],
    (BeNXTextView) bindings[12],
    (BeNXTextView) bindings[19],
    (NestedScrollView) bindings[2],
    (BeNXTextView) bindings[7],
    (BeNXTextView) bindings[4],
    (BeNXTextView) bindings[20],
    (BeNXToolbarView) bindings[1]);
      // Slots 6, 14 and 18 are cast to check their types but are not handed to the base class.
      final BeNXTextView billingCountryTextView = (BeNXTextView) bindings[6];
      final View dividerView = (View) bindings[14];
      final BeNXTextView privacyPolicyTextView = (BeNXTextView) bindings[18];
      ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Setting the dirty bit here makes the first frame run executeBindings() even before any data
    // is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Scheduling happens after the synchronized block ends, so the lock is never held while the
    // base class queues the rebind.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any non-zero value counts as pending, including the initial -1 before the constructor
        // finishes.
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the bit under the same lock that invalidateAll() uses, so a concurrent invalidate
      // either lands before this write and is cleared, or lands after it and stays pending.
      mDirtyFlags = 0;
    }
  }
}
