/*
 * Wraps the views of the wa_fragment_home layout, whose root is a NestedScrollView, in one object
 * with a final field per view. The layout contains email and password inputs, sign-in and continue
 * buttons, text views, three image views, two guidelines, two plain divider views and two nested
 * layouts. Either inflate overload creates the tree and passes it to bind. Bind looks up eighteen
 * children by id in the order the fields are declared, reuses the root itself for rootScrollView,
 * and constructs the binding only when every lookup succeeds. The first missing id stops binding
 * with an exception, so every field of a finished instance refers to a view.
 */
package co.evlera.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import co.evlera.account.R;
import co.evlera.account.ui.widget.EmailEditView;
import co.evlera.account.ui.widget.PasswordValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaFragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view; bind stores the same object in rootScrollView as well.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatImageView appleImageView;

  @NonNull
  public final AppCompatButton continueEmailButton;

  /**
   * Typed as plain View because only the id is needed; the binding casts nothing further on it.
   */
  @NonNull
  public final View continueSocialLeftLine;

  @NonNull
  public final View continueSocialRightLine;

  @NonNull
  public final AppCompatTextView continueSocialTextView;

  @NonNull
  public final EmailEditView emailEditView;

  /**
   * Guidelines are constraint helpers that have ids like any view, so they are looked up and
   * stored the same way as the visible widgets.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final AppCompatTextView forgetTextView;

  @NonNull
  public final AppCompatImageView googleImageView;

  @NonNull
  public final PasswordValidationView passwordValidationView;

  /**
   * Always the same object as root, because bind fills both from the one rootView reference
   * instead of looking this one up by id.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final AppCompatTextView signUpKidsDescriptionTextView;

  @NonNull
  public final LinearLayoutCompat signUpKidsLayout;

  @NonNull
  public final AppCompatTextView signUpKidsTextView;

  @NonNull
  public final LinearLayout snsLayout;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView twitterImageView;

  public WaFragmentHomeBinding(@NonNull NestedScrollView root,
      @NonNull AppCompatImageView appleImageView,
      @NonNull AppCompatButton continueEmailButton, @NonNull View continueSocialLeftLine,
      @NonNull View continueSocialRightLine, @NonNull AppCompatTextView continueSocialTextView,
      @NonNull EmailEditView emailEditView, @NonNull Guideline endGuideLine,
      @NonNull AppCompatTextView forgetTextView, @NonNull AppCompatImageView googleImageView,
      @NonNull PasswordValidationView passwordValidationView,
      @NonNull NestedScrollView rootScrollView, @NonNull AppCompatButton signInButton,
      @NonNull AppCompatTextView signUpKidsDescriptionTextView,
      @NonNull LinearLayoutCompat signUpKidsLayout, @NonNull AppCompatTextView signUpKidsTextView,
      @NonNull LinearLayout snsLayout, @NonNull Guideline startGuideLine,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView twitterImageView) {
    this.root = root;
    this.appleImageView = appleImageView;
    this.continueEmailButton = continueEmailButton;
    this.continueSocialLeftLine = continueSocialLeftLine;
    this.continueSocialRightLine = continueSocialRightLine;
    this.continueSocialTextView = continueSocialTextView;
    this.emailEditView = emailEditView;
    this.endGuideLine = endGuideLine;
    this.forgetTextView = forgetTextView;
    this.googleImageView = googleImageView;
    this.passwordValidationView = passwordValidationView;
    this.rootScrollView = rootScrollView;
    this.signInButton = signInButton;
    this.signUpKidsDescriptionTextView = signUpKidsDescriptionTextView;
    this.signUpKidsLayout = signUpKidsLayout;
    this.signUpKidsTextView = signUpKidsTextView;
    this.snsLayout = snsLayout;
    this.startGuideLine = startGuideLine;
    this.titleTextView = titleTextView;
    this.twitterImageView = twitterImageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the branch below adds the view, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wa_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups are ordered so that a missing child is reported before any cast on the root can
   * fail, except for the rootScrollView cast placed among them.
   */
  @NonNull
  public static WaFragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // Each step sets id before the lookup, so after an early break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.appleImageView;
      AppCompatImageView appleImageView = ViewBindings.findChildViewById(rootView, id);
      if (appleImageView == null) {
        break missingId;
      }

      id = R.id.continueEmailButton;
      AppCompatButton continueEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (continueEmailButton == null) {
        break missingId;
      }

      id = R.id.continueSocialLeftLine;
      // A View-typed lookup accepts any widget with this id; the typed lookups after it require
      // the stored view to match their declared class.
      View continueSocialLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (continueSocialLeftLine == null) {
        break missingId;
      }

      id = R.id.continueSocialRightLine;
      View continueSocialRightLine = ViewBindings.findChildViewById(rootView, id);
      if (continueSocialRightLine == null) {
        break missingId;
      }

      id = R.id.continueSocialTextView;
      AppCompatTextView continueSocialTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueSocialTextView == null) {
        break missingId;
      }

      id = R.id.emailEditView;
      EmailEditView emailEditView = ViewBindings.findChildViewById(rootView, id);
      if (emailEditView == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.forgetTextView;
      AppCompatTextView forgetTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetTextView == null) {
        break missingId;
      }

      id = R.id.googleImageView;
      AppCompatImageView googleImageView = ViewBindings.findChildViewById(rootView, id);
      if (googleImageView == null) {
        break missingId;
      }

      id = R.id.passwordValidationView;
      PasswordValidationView passwordValidationView = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationView == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id because findChildViewById searches the root's
      // children, not the root itself. If the root is not a NestedScrollView this throws
      // ClassCastException. Because the cast sits after the first ten lookups, a missing earlier
      // child is still reported first.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.signInButton;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpKidsDescriptionTextView;
      AppCompatTextView signUpKidsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpKidsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.signUpKidsLayout;
      LinearLayoutCompat signUpKidsLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpKidsLayout == null) {
        break missingId;
      }

      id = R.id.signUpKidsTextView;
      AppCompatTextView signUpKidsTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpKidsTextView == null) {
        break missingId;
      }

      id = R.id.snsLayout;
      LinearLayout snsLayout = ViewBindings.findChildViewById(rootView, id);
      if (snsLayout == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twitterImageView;
      AppCompatImageView twitterImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterImageView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; root and rootScrollView receive the same
      // view, once by this cast and once by the earlier one.
      return new WaFragmentHomeBinding((NestedScrollView) rootView, appleImageView,
          continueEmailButton, continueSocialLeftLine, continueSocialRightLine,
          continueSocialTextView, emailEditView, endGuideLine, forgetTextView, googleImageView,
          passwordValidationView, rootScrollView, signInButton, signUpKidsDescriptionTextView,
          signUpKidsLayout, signUpKidsTextView, snsLayout, startGuideLine, titleTextView,
          twitterImageView);
    }
    // For example, if the tree lacks snsLayout but has every view before it, id is R.id.snsLayout
    // and the message ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
