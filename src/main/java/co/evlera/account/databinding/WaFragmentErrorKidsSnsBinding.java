/*
 * Gives typed access to an error layout: a ConstraintLayout root with a cancel control and two
 * description text views. inflate builds the tree and passes it to bind. bind resolves the
 * children by id in a fixed order, returns a binding once all three exist, and throws on the first
 * missing one.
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

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_error_kids_sns}. */
public final class WaFragmentErrorKidsSnsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as AppCompatButton, and cast to that type in bind, so the layout must declare a button
   * class under this id.
   */
  @NonNull
  public final AppCompatButton cancelTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView2;

  @NonNull
  public static WaFragmentErrorKidsSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentErrorKidsSnsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches; the root only provides layout params, and addView below attaches
    // on request, failing if root is null.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_error_kids_sns, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public WaFragmentErrorKidsSnsBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull AppCompatButton cancelTextView,
                                       @NonNull AppCompatTextView descriptionTextView,
                                       @NonNull AppCompatTextView descriptionTextView2) {
    this.rootLayout = rootLayout;
    this.cancelTextView = cancelTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextView2 = descriptionTextView2;
  }

  @NonNull
  public static WaFragmentErrorKidsSnsBinding bind(@NonNull View view) {
    int id;
    // A null lookup breaks out of this block to the error path. If descriptionTextView2 alone is
    // absent, the first two lookups succeed, the third breaks out, and the message carries
    // descriptionTextView2's resource name.
    missingId: {
      id = R.id.cancelTextView;
      AppCompatButton cancelTextView = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView2;
      AppCompatTextView descriptionTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView2 == null) {
        break missingId;
      }

      return new WaFragmentErrorKidsSnsBinding((ConstraintLayout) view, cancelTextView,
          descriptionTextView, descriptionTextView2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
