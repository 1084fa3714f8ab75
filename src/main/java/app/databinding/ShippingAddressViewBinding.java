/*
 * Inflates the shipping-address row and binds its views without data binding. The two-argument
 * inflate adds the new row to a FrameLayout, looks up each required view by id, and returns a
 * binding holding the root and seven of those views. If any lookup yields null, it throws with
 * that view's resource name. The three-argument form runs it through a temporary FrameLayout, then
 * detaches the row and adds it to the real parent if asked. Two getters expose the edit and phone
 * views under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import views.ViewFinder;

public final class ShippingAddressViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BeNXTextView addressTextView;

  @NonNull
  public final BeNXTextView cautionTextView;

  @NonNull
  public final AppCompatImageView checkImageView;

  @NonNull
  public final BeNXTextView defaultTextView;

  @NonNull
  public final BeNXTextView editTextView;

  @NonNull
  public final BeNXTextView nameTextView;

  @NonNull
  public final BeNXTextView phoneNumberTextView;

  /**
   * Stores the views as given; the inflate methods are the path that checks none is missing.
   */
  public ShippingAddressViewBinding(@NonNull ConstraintLayout rootView, @NonNull BeNXTextView addressTextView,
      @NonNull BeNXTextView cautionTextView, @NonNull AppCompatImageView checkImageView,
      @NonNull BeNXTextView defaultTextView, @NonNull BeNXTextView editTextView,
      @NonNull BeNXTextView nameTextView, @NonNull BeNXTextView phoneNumberTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cautionTextView = cautionTextView;
    this.checkImageView = checkImageView;
    this.defaultTextView = defaultTextView;
    this.editTextView = editTextView;
    this.nameTextView = nameTextView;
    this.phoneNumberTextView = phoneNumberTextView;
  }

  @NonNull
  public static ShippingAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // Inflated with attachToRoot false and then added by hand, so root is the row itself rather
    // than the parent. The ConstraintLayout cast at the end relies on this.
    View root = inflater.inflate(R.layout.view_shipping_address, parent, false);
    parent.addView(root);
    // Holds the id being checked, so after a break it names exactly the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on null. The return inside runs only when all
    // ten views are found.
    missingId: {
      id = R.id.addressTextView;
      BeNXTextView addressTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cautionTextView;
      BeNXTextView cautionTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (cautionTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      AppCompatImageView checkImageView = (AppCompatImageView) ViewFinder.findChildView(root, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.defaultTextView;
      BeNXTextView defaultTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (defaultTextView == null) {
        break missingId;
      }

      id = R.id.editTextView;
      BeNXTextView editTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (editTextView == null) {
        break missingId;
      }

      // The guidelines and underLineView must exist, but the binding does not keep them.
      id = R.id.endGuideLine;
      Guideline endGuideLine = (Guideline) ViewFinder.findChildView(root, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      BeNXTextView nameTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      BeNXTextView phoneNumberTextView = (BeNXTextView) ViewFinder.findChildView(root, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = (Guideline) ViewFinder.findChildView(root, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.underLineView;
      View underLineView = ViewFinder.findChildView(root, id);
      if (underLineView == null) {
        break missingId;
      }

      return new ShippingAddressViewBinding((ConstraintLayout) root, addressTextView, cautionTextView,
          checkImageView, defaultTextView, editTextView, nameTextView, phoneNumberTextView);
    }
    // Reached only by a break. For example, if nameTextView is absent, id still holds
    // R.id.nameTextView and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The usual view-binding form: inflates the row into parent, attached when attachToParent, and
   * binds its views as the two-argument form does.
   */
  @NonNull
  public static ShippingAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull android.view.ViewGroup parent, boolean attachToParent) {
    // A throwaway FrameLayout satisfies the two-argument form, which always adds the row to its
    // parent. Removing the row again leaves it free to attach elsewhere.
    FrameLayout holder = new FrameLayout(parent.getContext());
    ShippingAddressViewBinding binding = inflate(inflater, holder);
    holder.removeView(binding.rootView);
    // When attachToParent is false, the returned row has no parent, and the caller must add
    // getRoot() itself.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  // The views under the names the address rows read them by.
  public BeNXTextView getEditButton() { return editTextView; }
  public BeNXTextView getPhoneTextView() { return phoneNumberTextView; }
}
