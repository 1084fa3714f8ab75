/*
 * Maps the password input layout's clear icon, edit text and visibility icon onto typed fields.
 * inflate places the layout's views inside the given parent and binds the parent as root. bind
 * looks up the three children by id in order and throws, naming the first one that is absent.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaViewPasswordInputBinding implements ViewBinding {
  /**
   * Same object as the parent given to inflate, since the layout is added into it rather than
   * returned as a new root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView clearImageView;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatImageView passwordVisibleImageView;

  public WaViewPasswordInputBinding(@NonNull View rootView,
      @NonNull AppCompatImageView clearImageView, @NonNull AppCompatEditText passwordEditText,
      @NonNull AppCompatImageView passwordVisibleImageView) {
    this.rootView = rootView;
    this.clearImageView = clearImageView;
    this.passwordEditText = passwordEditText;
    this.passwordVisibleImageView = passwordVisibleImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front; @NonNull does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wa_view_password_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewPasswordInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run clearImageView, passwordEditText, passwordVisibleImageView; if two are absent,
    // the error names the earlier one.
    missingId: {
      id = R.id.clearImageView;
      AppCompatImageView clearImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      AppCompatEditText passwordEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordVisibleImageView;
      // Found views are cast without a type check, so a wrong class under this id throws
      // ClassCastException, not the missing-id error.
      AppCompatImageView passwordVisibleImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleImageView == null) {
        break missingId;
      }

      return new WaViewPasswordInputBinding(rootView, clearImageView, passwordEditText,
          passwordVisibleImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
