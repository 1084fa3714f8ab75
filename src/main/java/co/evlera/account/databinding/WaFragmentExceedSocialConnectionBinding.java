/*
 * Gives typed access to the views of the wa_fragment_exceed_social_connection layout: a
 * LinearLayoutCompat root with three text views and a go-back button. The inflate overloads
 * inflate that layout and delegate to bind. Bind resolves the four children in a fixed order and
 * returns an instance only if none is missing, so code holding a binding can use its fields
 * without null checks. Bind can also be given a tree that was inflated elsewhere, as long as it
 * has the same ids.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaFragmentExceedSocialConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final AppCompatButton goBackButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  public WaFragmentExceedSocialConnectionBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatTextView emailTextView,
      @NonNull AppCompatButton goBackButton, @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.emailTextView = emailTextView;
    this.goBackButton = goBackButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentExceedSocialConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentExceedSocialConnectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself; the
    // branch below does it, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.wa_fragment_exceed_social_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentExceedSocialConnectionBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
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

      id = R.id.goBackButton;
      AppCompatButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayoutCompat fails
      // here with ClassCastException.
      return new WaFragmentExceedSocialConnectionBinding((LinearLayoutCompat) rootView,
          descriptionTextView, emailTextView, goBackButton, titleTextView);
    }
    // Runs only when a lookup left the block early; for example a missing goBackButton leaves id
    // equal to R.id.goBackButton, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
