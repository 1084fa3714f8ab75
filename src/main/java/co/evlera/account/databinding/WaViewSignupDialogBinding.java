/*
 * Exposes the signup dialog layout's content, message and sign-up text views as typed fields.
 * inflate puts the layout's views into the given parent and binds that parent as root. bind finds
 * the three text views by id and throws, naming the id, if any one is absent.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaViewSignupDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * The lowercase v matches the id R.id.signUpTextview looked up in bind.
   */
  @NonNull
  public final AppCompatTextView signUpTextview;

  public WaViewSignupDialogBinding(@NonNull View rootView,
      @NonNull AppCompatTextView contentTextView, @NonNull AppCompatTextView messageTextView,
      @NonNull AppCompatTextView signUpTextview) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.messageTextView = messageTextView;
    this.signUpTextview = signUpTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewSignupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards null by hand because @NonNull is only an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is parent itself, so binding parent
    // is equivalent.
    inflater.inflate(R.layout.wa_view_signup_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewSignupDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing contentTextView is reported even if the other two are also missing, since the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.contentTextView;
      AppCompatTextView contentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.signUpTextview;
      AppCompatTextView signUpTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpTextview == null) {
        break missingId;
      }

      return new WaViewSignupDialogBinding(rootView, contentTextView, messageTextView,
          signUpTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
