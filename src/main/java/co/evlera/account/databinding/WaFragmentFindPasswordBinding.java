/*
 * Binds the views of the wa_fragment_find_password layout, a LinearLayoutCompat root with two text
 * views, an EmailValidationView and a next button, into final fields. Inflation goes through
 * either inflate overload into bind. Bind may also be called on an already-inflated tree. Bind
 * checks the four ids in order and either returns a fully populated binding or throws on the first
 * id it cannot find. No state is kept beyond the view references themselves.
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
import co.evlera.account.ui.widget.EmailValidationView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WaFragmentFindPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final EmailValidationView emailValidationView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  public WaFragmentFindPasswordBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull EmailValidationView emailValidationView, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatTextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.emailValidationView = emailValidationView;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static WaFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is left to addView below, so
    // attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.wa_fragment_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaFragmentFindPasswordBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailValidationView;
      // The variable's declared type fixes the generic result type, so a view of a different class
      // under this id would throw ClassCastException here rather than return null.
      EmailValidationView emailValidationView = ViewBindings.findChildViewById(rootView, id);
      if (emailValidationView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast directly; a layout whose top view is not a LinearLayoutCompat fails here
      // after all children were found.
      return new WaFragmentFindPasswordBinding((LinearLayoutCompat) rootView, descriptionTextView,
          emailValidationView, nextButton, titleTextView);
    }
    // id names the first lookup that returned null, e.g. R.id.nextButton when only the button is
    // absent; getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
