/*
 * Gives typed access to an error layout with a ConstraintLayout root holding a cancel button, two
 * description text views and an email text view. inflate creates the tree and defers to bind. bind
 * looks up the four children by id in declaration order and constructs the binding once all are
 * found. Otherwise it throws an exception naming the first child it could not find.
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

/** View binding for {@link co.evlera.account.R.layout#wa_fragment_error_no_kids}. */
public final class WaFragmentErrorNoKidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared and cast as AppCompatButton, so the view under this id must be a button class.
   */
  @NonNull
  public final AppCompatButton cancelTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView2;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public static WaFragmentErrorNoKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentErrorNoKidsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root is used only for layout params during inflation. Attaching happens through addView
    // below, so attachToRoot true needs a non-null root.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_fragment_error_no_kids, root, false);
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

  public WaFragmentErrorNoKidsBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull AppCompatButton cancelTextView,
                                      @NonNull AppCompatTextView descriptionTextView,
                                      @NonNull AppCompatTextView descriptionTextView2,
                                      @NonNull AppCompatTextView emailTextView) {
    this.rootLayout = rootLayout;
    this.cancelTextView = cancelTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextView2 = descriptionTextView2;
    this.emailTextView = emailTextView;
  }

  @NonNull
  public static WaFragmentErrorNoKidsBinding bind(@NonNull View view) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id naming the child that was
    // absent. With only emailTextView missing, the message reports emailTextView.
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

      id = R.id.emailTextView;
      AppCompatTextView emailTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (emailTextView == null) {
        break missingId;
      }

      // The outer view is cast to ConstraintLayout here, which throws ClassCastException if the
      // layout root is a different type.
      return new WaFragmentErrorNoKidsBinding((ConstraintLayout) view, cancelTextView,
          descriptionTextView, descriptionTextView2, emailTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
