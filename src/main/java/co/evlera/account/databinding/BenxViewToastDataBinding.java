/*
 * Gives typed access to the views of one layout: a FrameLayout root and one text view. inflate
 * creates the view tree and passes it to bind. bind alone wraps a tree that already exists. Either
 * way the child is found by id, and a missing child stops with an exception naming that id.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#benx_view_toast_data}. */
public final class BenxViewToastDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public static BenxViewToastDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenxViewToastDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root is passed only so the inflater can build layout params for the new view. Attaching
    // is done by hand below, so attachToRoot true with a null root fails at addView.
    View view = inflater.inflate(co.evlera.account.R.layout.benx_view_toast_data, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public BenxViewToastDataBinding(@NonNull FrameLayout rootLayout,
                                  @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @NonNull
  public static BenxViewToastDataBinding bind(@NonNull View view) {
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path, where id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      return new BenxViewToastDataBinding((FrameLayout) view, textView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
