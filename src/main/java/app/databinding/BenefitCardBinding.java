/*
 * Binds the benefit card layout, whose notice, catch-phrase, benefit and error sections are
 * reached through DetailInformationBinding. Seventeen ids map to slots 1 to 17 in indexByViewId,
 * and mapBindings fills an eighteen-slot array. Fifteen entries go to the base constructor, while
 * errorIcon and underLineView are only cast. dirtyFlags tracks pending rebinds under the binding's
 * lock: invalidateAll() sets bit 0 and calls requestRebind(), and executeBindings() resets it to 0
 * and updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.SmallSolidButton;

public final class BenefitCardBinding extends DetailInformationBinding {

    public static final SparseIntArray indexByViewId = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        indexByViewId.put(R.id.paymentMethodTextView, 1);
        indexByViewId.put(R.id.noticeLayout, 2);
        indexByViewId.put(R.id.texDeductionTextView, 3);
        indexByViewId.put(R.id.informationLayout, 4);
        indexByViewId.put(R.id.catchPhraseLayout, 5);
        indexByViewId.put(R.id.catchPhraseTextView, 6);
        indexByViewId.put(R.id.introductoryPhraseTextView, 7);
        indexByViewId.put(R.id.applicationButton, 8);
        indexByViewId.put(R.id.benefitLayout, 9);
        indexByViewId.put(R.id.benefitTextView, 10);
        indexByViewId.put(R.id.applyBenefitTextView, 11);
        indexByViewId.put(R.id.errorLayout, 12);
        indexByViewId.put(R.id.errorIcon, 13);
        indexByViewId.put(R.id.errorTitleTextView, 14);
        indexByViewId.put(R.id.errorDescriptionTextView, 15);
        indexByViewId.put(R.id.gapView, 16);
        indexByViewId.put(R.id.underLineView, 17);
    }

    public BenefitCardBinding(View view) {
        this(view, mapBindings(null, view, 18, null, indexByViewId));
    }

    private BenefitCardBinding(View root, Object[] args) {
        // Arguments are alphabetical by view id name, not in slot order: slot 8, the application
        // button, comes first and slot 1, the payment method text, comes near the end. Adding an
        // id means changing both the map and this list.
        super(null, root, (SmallSolidButton) args[8], (BeNXTextView) args[11], (ConstraintLayout) args[9], (BeNXTextView) args[10], (ConstraintLayout) args[5], (BeNXTextView) args[6], (BeNXTextView) args[15], (ConstraintLayout) args[12], (BeNXTextView) args[14], (View) args[16], (ConstraintLayout) args[4], (BeNXTextView) args[7], (LinearLayout) args[2], (BeNXTextView) args[1], (BeNXTextView) args[3]);
        // views the base binding does not keep are still type-checked
        AppCompatImageView errorIcon = (AppCompatImageView) args[13];
        View underLineView = (View) args[17];
        ((ConstraintLayout) args[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Nonzero means some bit is still set, as after construction with -1 or after invalidateAll().
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bits are dropped, including the -1 from the
            // field initializer.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
