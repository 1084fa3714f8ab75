/*
 * Collects the views of the wa_fragment_social_email layout into one object: a LinearLayoutCompat
 * root with a description text view, an EmailValidationView and a next button. Either inflate
 * overload inflates the layout and passes it to bind, which looks up the three children in order.
 * A binding is created only when all three exist, so its fields can be used without null checks.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.evlera.account.R;
import co.evlera.account.ui.widget.EmailValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaFragmentSocialEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final EmailValidationView emailValidationView;

  @NonNull
  public final AppCompatButton nextButton;

  public WaFragmentSocialEmailBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull EmailValidationView emailValidationView, @NonNull AppCompatButton nextButton) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.emailValidationView = emailValidationView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentSocialEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentSocialEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent adds the view below and
    // requires that parent is not null.
    View root = inflater.inflate(R.layout.wa_fragment_social_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentSocialEmailBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailValidationView;
      EmailValidationView emailValidationView = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new WaFragmentSocialEmailBinding((LinearLayoutCompat) rootView, descriptionTextView,
          emailValidationView, nextButton);
    }
    // id identifies the lookup that returned null, e.g. R.id.emailValidationView when that view is
    // absent; getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
