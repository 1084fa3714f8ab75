/*
 * Holds typed references to the password confirmation layout's label, match text, custom password
 * input and underline. inflate adds the layout's views straight into the given parent and then
 * binds that parent, so the binding's root is the caller's container. bind checks the four
 * children in a fixed order and throws on the first absent one; it never returns a partial
 * binding.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.evlera.account.R;
import co.evlera.account.ui.widget.PasswordInputView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaViewPasswordConfirmBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView matchTextView;

  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final View passwordUnderLineView;

  public WaViewPasswordConfirmBinding(@NonNull View rootView,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView matchTextView,
      @NonNull PasswordInputView passwordInputView, @NonNull View passwordUnderLineView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.matchTextView = matchTextView;
    this.passwordInputView = passwordInputView;
    this.passwordUnderLineView = passwordUnderLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this rejects null before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the new children sit inside parent,
    // and its return value, the parent, is not needed.
    inflater.inflate(R.layout.wa_view_password_confirm, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewPasswordConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.labelTextView;
      AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.matchTextView;
      AppCompatTextView matchTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (matchTextView == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      // A view with this id that is not a PasswordInputView fails the cast with ClassCastException
      // rather than the missing-view error.
      PasswordInputView passwordInputView = (PasswordInputView) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.passwordUnderLineView;
      View passwordUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (passwordUnderLineView == null) {
        break missingId;
      }

      return new WaViewPasswordConfirmBinding(rootView, labelTextView, matchTextView,
          passwordInputView, passwordUnderLineView);
    }
    // getResourceName returns the package:type/entry form, so the message names the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
