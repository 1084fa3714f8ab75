/*
 * A ViewDataBinding base holding a title, a content layout and an action text, supplied once by a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class ThreeViewBindingBase extends androidx.databinding.ViewDataBinding {

  public final BeNXTextView actionTextView;
  public final BeNXTextView titleTextView;
  public final LinearLayout contentLayout;

  /**
   * The parameter order (title, content, action) differs from the field order; the two text views
   * share a type, so swapping them compiles.
   */
  public ThreeViewBindingBase(Object _bindingComponent, View _root, BeNXTextView titleTextView,
      LinearLayout contentLayout, BeNXTextView actionTextView) {
    super(0, _root, _bindingComponent);
      this.titleTextView = titleTextView;
      this.contentLayout = contentLayout;
      this.actionTextView = actionTextView;
  }
}
