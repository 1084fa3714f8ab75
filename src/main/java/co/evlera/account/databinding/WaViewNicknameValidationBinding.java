/*
 * Gives typed access to the nickname validation layout's four child views: an edit text, its
 * underline, a label and a validity text. inflate adds the layout's views into a caller's parent
 * and then binds that parent, so the parent itself becomes the root. bind can also be called on a
 * view that is already inflated, and it either returns a complete binding or throws.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaViewNicknameValidationBinding implements ViewBinding {
  /**
   * The view the children were looked up under; after inflate this is the parent that was passed
   * in, not a new view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View editTextUnderLineView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatEditText nicknameEditText;

  @NonNull
  public final AppCompatTextView validTextView;

  /**
   * Parameters run underline, edit text, label, valid text, unlike the field order, so positional
   * callers must follow this signature.
   */
  public WaViewNicknameValidationBinding(@NonNull View rootView,
      @NonNull View editTextUnderLineView, @NonNull AppCompatEditText nicknameEditText,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView validTextView) {
    this.rootView = rootView;
    this.editTextUnderLineView = editTextUnderLineView;
    this.labelTextView = labelTextView;
    this.nicknameEditText = nicknameEditText;
    this.validTextView = validTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewNicknameValidationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is stopped here with
    // an exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wa_view_nickname_validation, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewNicknameValidationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order; the first missing child breaks to the throw below with id
    // still set to it, and later children are not searched.
    missingId: {
      id = R.id.editTextUnderLineView;
      View editTextUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnderLineView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.nicknameEditText;
      AppCompatEditText nicknameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      id = R.id.validTextView;
      AppCompatTextView validTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (validTextView == null) {
        break missingId;
      }

      return new WaViewNicknameValidationBinding(rootView, editTextUnderLineView, nicknameEditText,
          labelTextView, validTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
