package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {

  public final BeNXTextView firstTextView;
  public final BeNXTextView secondTextView;
  /** The second view under the name the return's reason step reads it by (the header's title). */
  public final BeNXTextView titleTextView;

  /**
   * Unlike its siblings, this takes the root first and the binding component last.
   */
  public TwoTextBindingBase(View root, BeNXTextView firstTextView, BeNXTextView secondTextView,
      Object bindingComponent) {
    super(0, root, bindingComponent);
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.titleTextView = secondTextView;
  }
}
