/*
 * Binds the progress bar layout, whose root is a FrameLayout holding a ProgressBar. Unlike
 * bindings that add into a parent, inflate here creates a standalone root, optionally attaches it,
 * and binds that root. progressLayout and rootView refer to the same FrameLayout.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.evlera.account.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaViewProgressbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ProgressBar viewProgress;

  public WaViewProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLayout, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaViewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaViewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take layout params from parent;
    // addView below does any attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wa_view_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaViewProgressbarBinding bind(@NonNull View rootView) {
    // The root is itself the progress layout; a root that is not a FrameLayout fails this cast
    // before any child lookup.
    FrameLayout progressLayout = (FrameLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewProgress;
      ProgressBar viewProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new WaViewProgressbarBinding((FrameLayout) rootView, progressLayout, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
