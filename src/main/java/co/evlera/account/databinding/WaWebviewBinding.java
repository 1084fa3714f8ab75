/*
 * Binds the web view screen: a ConstraintLayout root with a TitleBarView, a WebView, an errorPage
 * ConstraintLayout, a close button and three text views. inflate creates the root on its own,
 * optionally attaches it to parent, and binds it. bind looks up seven descendants in a fixed order
 * and throws on the first one absent, so a returned binding has every field set.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.evlera.account.R;
import co.evlera.account.ui.widget.TitleBarView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaWebviewBinding implements ViewBinding {
  /**
   * The layout's own inflated root, not a caller's container as in the parent-based bindings.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final ConstraintLayout errorPage;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView oopsTextView;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final WebView webView;

  public WaWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton closeButton,
      @NonNull AppCompatTextView descriptionTextView, @NonNull ConstraintLayout errorPage,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatTextView oopsTextView,
      @NonNull TitleBarView titleBarView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.errorPage = errorPage;
    this.errorTextView = errorTextView;
    this.oopsTextView = oopsTextView;
    this.titleBarView = titleBarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout params be built for parent;
    // attachment, if asked for, happens separately via addView.
    View root = inflater.inflate(R.layout.wa_webview, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order: closeButton, descriptionTextView, errorPage, errorTextView, oopsTextView,
    // titleBarView, webView. For example, if only webView is absent, six lookups pass and the
    // message names webView.
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.errorPage;
      ConstraintLayout errorPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      AppCompatTextView errorTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.oopsTextView;
      AppCompatTextView oopsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (oopsTextView == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      // TitleBarView is a custom widget; the view under this id must be of that class or the cast
      // throws ClassCastException.
      TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast here, after all children are found, so a root that is not a
      // ConstraintLayout is caught only once every lookup succeeds.
      return new WaWebviewBinding((ConstraintLayout) rootView, closeButton, descriptionTextView,
          errorPage, errorTextView, oopsTextView, titleBarView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
