/*
 * Keeps one title text view in a final field. The constructor takes the root, the title and then
 * the binding component, and passes the root and component on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.valmetro.evlera.widget.BeNXTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

  @NonNull
  public final BeNXTextView titleText;

  public SingleTextBinding(View _root, BeNXTextView titleText, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
  }
}
