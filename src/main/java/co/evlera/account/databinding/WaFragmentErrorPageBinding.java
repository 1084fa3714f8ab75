/*
 * Holds direct references to the views of the wa_fragment_error_page layout, whose root is a
 * ConstraintLayout holding one button and three text views. Either inflate overload builds the
 * view tree and passes it to bind; bind can also wrap a tree inflated elsewhere. Bind looks up
 * each child by id and calls the constructor only when all four are found, so every field of a
 * finished instance refers to a view.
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

public final class WaFragmentErrorPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton cancelTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView2;

  @NonNull
  public final AppCompatTextView emailTextView;

  public WaFragmentErrorPageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton cancelTextView, @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView descriptionTextView2, @NonNull AppCompatTextView emailTextView) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextView2 = descriptionTextView2;
    this.emailTextView = emailTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root with no layout params from a container and not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // done by the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wa_fragment_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentErrorPageBinding bind(@NonNull View rootView) {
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

      id = R.id.descriptionTextView2;
      AppCompatTextView descriptionTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView2 == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new WaFragmentErrorPageBinding((ConstraintLayout) rootView, cancelTextView,
          descriptionTextView, descriptionTextView2, emailTextView);
    }
    // id still holds the id whose lookup failed: if descriptionTextView is absent, id is
    // R.id.descriptionTextView and getResourceName turns it into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
