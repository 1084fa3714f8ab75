/*
 * Gives typed access to the main activity layout: a ConstraintLayout root holding a fragment
 * container, a progress bar and a TitleBarView. inflate builds the tree and hands it to bind. bind
 * looks up the three children by id in a fixed order and stops at the first one absent, throwing
 * an exception that names it. An instance returned by either path therefore has every field set.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import co.evlera.account.R;
import co.evlera.account.ui.widget.TitleBarView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/** View binding for {@link co.evlera.account.R.layout#wa_activity_main}. */
public final class WaActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public static WaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating with attach false still lets a non-null root supply layout params. The view is
    // added afterwards only when asked, which needs root to be non-null.
    View view = inflater.inflate(co.evlera.account.R.layout.wa_activity_main, root, false);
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

  public WaActivityMainBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull FragmentContainerView navHostFragment,
                               @NonNull ProgressBar progressBar, @NonNull TitleBarView titleBarView) {
    this.rootLayout = rootLayout;
    this.navHostFragment = navHostFragment;
    this.progressBar = progressBar;
    this.titleBarView = titleBarView;
  }

  @NonNull
  public static WaActivityMainBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was missing.
    // For example, with the progress bar absent the message names progressBar, not
    // nav_host_fragment.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(view, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Casting the outer view to ConstraintLayout throws ClassCastException if the layout root
      // has another type.
      return new WaActivityMainBinding((ConstraintLayout) view, navHostFragment, progressBar,
          titleBarView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
