/*
 * Binds the validation edit text layout: an edit text, its underline, a label and a validity text.
 * inflate adds the layout's views into the given parent and binds that parent as root. bind
 * resolves the four children by id and returns only a complete binding; otherwise it throws,
 * naming the first absent id.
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

public final class WaViewValidationEditTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View editTextUnderLineView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView validTextView;

  /**
   * The underline comes before the edit text in the parameters, although the fields list the edit
   * text first; both are assigned by name below.
   */
  public WaViewValidationEditTextBinding(@NonNull View rootView,
      @NonNull View editTextUnderLineView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatTextView labelTextView, @NonNull AppCompatTextView validTextView) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextUnderLineView = editTextUnderLineView;
    this.labelTextView = labelTextView;
    this.validTextView = validTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewValidationEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null guard, since the annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as root, the inflater attaches the views and returns parent, so parent is what
    // gets bound.
    inflater.inflate(R.layout.wa_view_validation_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static WaViewValidationEditTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Search order is editText, underline, label, valid text; the first absent one ends the block
    // and leaves id pointing at it.
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextUnderLineView;
      // Kept as a plain View, so any view type under this id is accepted without a cast.
      View editTextUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnderLineView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.validTextView;
      AppCompatTextView validTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (validTextView == null) {
        break missingId;
      }

      return new WaViewValidationEditTextBinding(rootView, editTextUnderLineView, editText,
          labelTextView, validTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
