/*
 * Holds the views of an input form for view binding and can be built from two layouts. Each
 * constructor takes the same eighteen views besides the root, in its own order and with its own
 * concrete types. Fields are declared with shared supertypes so that either set of views fits, and
 * layoutVariant records which constructor ran. Nothing is looked up or checked here: the caller
 * supplies every view, and getRoot() returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmetro.evlera.widget.BeNXEditText;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.StrokeButton;

public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;

      /**
       * Declared as TextView so that it can hold the edit text from the first constructor or the
       * StrokeButton from the second.
       */
      public final TextView statusTextView;

      /**
       * Declared as plain View because the first constructor passes an edit text and the second a
       * ConstraintLayout.
       */
      public final View dividerView;

      public final BeNXTextView actionTextView;

      public final BeNXEditText emailEditText;

      public final BeNXTextView emailTextView;

      /**
       * Declared as ViewGroup so that it takes the LinearLayout of variant 0 and the
       * ConstraintLayout of variant 1.
       */
      public final ViewGroup containerLayout;

      public final BeNXTextView submitTextView;

      public final BeNXTextView birthTextView;

      public final BeNXTextView verifyTextView;

      public final BeNXTextView helpTextView;

      public final BeNXTextView noticeTextView;

      public final BeNXTextView phoneTextView;

      public final BeNXEditText passwordEditText;

      public final BeNXTextView errorTextView;

      public final View separatorView;

      public final BeNXTextView confirmTextView;

      public final BeNXTextView nameTextView;

      public final View footerView;

    /**
     * 0 when the first constructor built the binding, 1 when the second did. Code that needs a
     * concrete type, such as LinearLayout versus ConstraintLayout for containerLayout, can check
     * this before casting.
     */
    public final int layoutVariant;

        /**
         * Variant 0: the container is a LinearLayout, dividerView and statusTextView arrive as
         * edit texts, and separatorView and footerView arrive as text views.
         */
        public InputFormBinding(View rootView, BeNXTextView emailTextView, BeNXEditText emailEditText, BeNXTextView nameTextView, BeNXTextView birthTextView, BeNXTextView phoneTextView, BeNXTextView verifyTextView, BeNXTextView submitTextView, BeNXTextView errorTextView, BeNXTextView noticeTextView, BeNXEditText passwordEditText, BeNXTextView helpTextView, LinearLayout containerLayout, BeNXEditText dividerView, BeNXTextView actionTextView, BeNXTextView separatorView, BeNXTextView confirmTextView, BeNXEditText statusTextView, BeNXTextView footerView) {
        this.rootView = rootView;
        this.statusTextView = statusTextView;
        this.dividerView = dividerView;
        this.actionTextView = actionTextView;
        this.emailEditText = emailEditText;
        this.emailTextView = emailTextView;
        this.containerLayout = containerLayout;
        this.submitTextView = submitTextView;
        this.birthTextView = birthTextView;
        this.verifyTextView = verifyTextView;
        this.helpTextView = helpTextView;
        this.noticeTextView = noticeTextView;
        this.phoneTextView = phoneTextView;
        this.passwordEditText = passwordEditText;
        this.errorTextView = errorTextView;
        this.separatorView = separatorView;
        this.confirmTextView = confirmTextView;
        this.nameTextView = nameTextView;
        this.footerView = footerView;
        this.layoutVariant = 0;
    }

  /**
   * Variant 1 takes its parameters in a different order from variant 0, so match arguments by
   * name, not by position. Here containerLayout, dividerView and footerView are ConstraintLayouts,
   * and confirmTextView and statusTextView are StrokeButtons.
   */
  public InputFormBinding(View rootView, BeNXTextView emailTextView, BeNXTextView nameTextView, BeNXTextView birthTextView, BeNXTextView phoneTextView, View separatorView, BeNXEditText emailEditText, StrokeButton confirmTextView, BeNXTextView verifyTextView, ConstraintLayout footerView, BeNXEditText passwordEditText, ConstraintLayout dividerView, BeNXTextView submitTextView, StrokeButton statusTextView, BeNXTextView errorTextView, ConstraintLayout containerLayout, BeNXTextView noticeTextView, BeNXTextView helpTextView, BeNXTextView actionTextView) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.nameTextView = nameTextView;
    this.birthTextView = birthTextView;
    this.phoneTextView = phoneTextView;
    this.separatorView = separatorView;
    this.emailEditText = emailEditText;
    this.confirmTextView = confirmTextView;
    this.verifyTextView = verifyTextView;
    this.footerView = footerView;
    this.passwordEditText = passwordEditText;
      this.dividerView = dividerView;
      this.submitTextView = submitTextView;
      this.statusTextView = statusTextView;
      this.errorTextView = errorTextView;
      this.containerLayout = containerLayout;
      this.noticeTextView = noticeTextView;
      this.helpTextView = helpTextView;
      this.actionTextView = actionTextView;
      this.layoutVariant = 1;
    }

    /**
     * Returns the root passed to whichever constructor ran. Neither constructor checks it for
     * null.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
