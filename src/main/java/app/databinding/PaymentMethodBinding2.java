/*
 * Binds the payment method layout to ContentPagerBinding: text views, a notice layout, a benefit
 * section, a card ViewPager2 and an installment text. The public constructor maps ten slots from
 * the root and the private one hands eight of them up; the underline view is only cast. A
 * lock-guarded dirty bit records whether a rebind is pending, and executeBindings() clears it
 * without setting views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PaymentMethodBinding2 extends ContentPagerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.paymentMethodTextView, 1);
        sViewsWithIds.put(R.id.texDeductionTextView, 2);
        sViewsWithIds.put(R.id.noticeLayout, 3);
        sViewsWithIds.put(R.id.benefitLayout, 4);
        sViewsWithIds.put(R.id.benefitTextView, 5);
        sViewsWithIds.put(R.id.applyBenefitTextView, 6);
        sViewsWithIds.put(R.id.cardViewPager, 7);
        sViewsWithIds.put(R.id.installmentTextView, 8);
        // Written fully qualified, but it is the same R class as the other entries.
        sViewsWithIds.put(co.valmetro.weply.R.id.underLineView, 9);
    }

  public long mDirtyFlags = -1L;

  public PaymentMethodBinding2(View root) {
    // Ten slots: the ConstraintLayout at 0 and ids 1 to 9.
    this(root, mapBindings(null, root, 10, null, sViewsWithIds));
  }

  // Takes the views mapped from the root; the unused cast only checks the view type.
  private PaymentMethodBinding2(View root, Object[] bindings) {
    // Arguments follow ContentPagerBinding's order (slots 6, 4, 5, 7, 8, 3, 1, 2); several are
    // BeNXTextView, so a wrong slot number still compiles and binds the wrong text.
    super(null, root, (BeNXTextView) bindings[6],
    (ConstraintLayout) bindings[4],
    (BeNXTextView) bindings[5],
    (ViewPager2) bindings[7],
    (AppCompatTextView) bindings[8],
    (LinearLayout) bindings[3],
    (BeNXTextView) bindings[1],
    (BeNXTextView) bindings[2]);
      final View underLineView = (View) bindings[9];
      ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released, so scheduling does not run while this
    // binding's monitor is held.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
