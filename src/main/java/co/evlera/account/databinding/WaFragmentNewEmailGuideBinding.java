/*
 * Provides typed references to the views of the wa_fragment_new_email_guide layout: a
 * ConstraintLayout root holding two buttons and two text views. The inflate overloads inflate that
 * layout and forward it to bind. Bind finds the four children by id in order and builds the
 * binding only when all are present. Otherwise it throws, naming the first absent id, so a
 * returned instance never has an unresolved field.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaFragmentNewEmailGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton cancelTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final AppCompatButton signUpButton;

  public WaFragmentNewEmailGuideBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton cancelTextView, @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView emailTextView, @NonNull AppCompatButton signUpButton) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.descriptionTextView = descriptionTextView;
    this.emailTextView = emailTextView;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentNewEmailGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentNewEmailGuideBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params for it; attaching is done explicitly
    // below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.wa_fragment_new_email_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentNewEmailGuideBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      AppCompatButton cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      return new WaFragmentNewEmailGuideBinding((ConstraintLayout) rootView, cancelTextView,
          descriptionTextView, emailTextView, signUpButton);
    }
    // If only signUpButton is missing, id is R.id.signUpButton, and its package:id/name form
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
