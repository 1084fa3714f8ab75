/*
 * Binds the password validation layout: a label, a PasswordInputView with its underline, and four
 * more text views (alpha, number, special, length). inflate adds the layout's views into the
 * caller's parent and binds that parent, which becomes the root. bind resolves all seven children
 * by id in a set order and only then constructs the binding. The first id that cannot be found is
 * reported in a NullPointerException.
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

public final class WaViewPasswordValidationBinding implements ViewBinding {
  /**
   * Root of the lookups; when built through inflate, it is the parent the layout was added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView alphaTextView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView lengthTextView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final View passwordUnderLineView;

  @NonNull
  public final AppCompatTextView specialTextView;

  /**
   * Parameters follow the alphabetical order of the view ids, not grouping by role; swapping two
   * text views of the same type would compile and bind the wrong views.
   */
  public WaViewPasswordValidationBinding(@NonNull View rootView,
      @NonNull AppCompatTextView alphaTextView, @NonNull AppCompatTextView labelTextView,
      @NonNull AppCompatTextView lengthTextView, @NonNull AppCompatTextView numberTextView,
      @NonNull PasswordInputView passwordInputView, @NonNull View passwordUnderLineView,
      @NonNull AppCompatTextView specialTextView) {
    this.rootView = rootView;
    this.alphaTextView = alphaTextView;
    this.labelTextView = labelTextView;
    this.lengthTextView = lengthTextView;
    this.numberTextView = numberTextView;
    this.passwordInputView = passwordInputView;
    this.passwordUnderLineView = passwordUnderLineView;
    this.specialTextView = specialTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is checked by hand since @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated children to it, so bind searches parent
    // directly.
    inflater.inflate(R.layout.wa_view_password_validation, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewPasswordValidationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks stop at the first null. With specialTextView missing, all six earlier lookups
    // succeed, id ends on R.id.specialTextView, and the break jumps to the throw.
    missingId: {
      id = R.id.alphaTextView;
      AppCompatTextView alphaTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (alphaTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.lengthTextView;
      AppCompatTextView lengthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      AppCompatTextView numberTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.passwordInputView;
      // Cast to the custom input view; a plain view under this id would throw ClassCastException
      // here.
      PasswordInputView passwordInputView = (PasswordInputView) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.passwordUnderLineView;
      View passwordUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (passwordUnderLineView == null) {
        break missingId;
      }

      id = R.id.specialTextView;
      AppCompatTextView specialTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (specialTextView == null) {
        break missingId;
      }

      return new WaViewPasswordValidationBinding(rootView, alphaTextView, labelTextView,
          lengthTextView, numberTextView, passwordInputView, passwordUnderLineView, specialTextView);
    }
    // Resolving the id to its resource name makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
