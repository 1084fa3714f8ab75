/*
 * Gives typed access to a password creation layout: a LinearLayoutCompat root with a next button,
 * a PasswordConfirmView and a PasswordValidationView. inflate creates the tree and passes it to
 * bind. bind finds the three children by id, in that order, and builds the binding only when all
 * are found; otherwise it throws with the first missing id's resource name. The root is not looked
 * up but cast from the view given to bind.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import co.evlera.account.R;
import co.evlera.account.ui.widget.PasswordConfirmView;
import co.evlera.account.ui.widget.PasswordValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_create_password}. */
public final class WaFragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final PasswordConfirmView passwordConfirmView;

  @NonNull
  public final PasswordValidationView passwordValidationView;

  @NonNull
  public static WaFragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing the root with attach false lets the inflater size the new view from the parent's
    // layout params without adding it. addView then runs only on request.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_create_password, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  public WaFragmentCreatePasswordBinding(@NonNull LinearLayoutCompat rootLayout,
                                         @NonNull AppCompatButton nextButton,
                                         @NonNull PasswordConfirmView passwordConfirmView,
                                         @NonNull PasswordValidationView passwordValidationView) {
    this.rootLayout = rootLayout;
    this.nextButton = nextButton;
    this.passwordConfirmView = passwordConfirmView;
    this.passwordValidationView = passwordValidationView;
  }

  @NonNull
  public static WaFragmentCreatePasswordBinding bind(@NonNull View view) {
    int id;
    // Any null lookup breaks out of this block past the return. Because id is overwritten before
    // every lookup, the error path reports the exact child, for example passwordConfirmView when
    // only that one is absent.
    missingId: {
      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordConfirmView;
      PasswordConfirmView passwordConfirmView = (PasswordConfirmView) ViewBindings.findChildViewById(view, id);
      if (passwordConfirmView == null) {
        break missingId;
      }

      id = R.id.passwordValidationView;
      PasswordValidationView passwordValidationView = (PasswordValidationView) ViewBindings.findChildViewById(view, id);
      if (passwordValidationView == null) {
        break missingId;
      }

      return new WaFragmentCreatePasswordBinding((LinearLayoutCompat) view, nextButton,
          passwordConfirmView, passwordValidationView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
