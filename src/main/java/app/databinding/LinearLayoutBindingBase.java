/*
 * A ViewDataBinding base that holds one LinearLayout, which a subclass supplies once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBindingBase extends androidx.databinding.ViewDataBinding {

  public final LinearLayout specificationLayout;

  public LinearLayoutBindingBase(Object _bindingComponent, View _root, LinearLayout specificationLayout) {
    super(0, _root, _bindingComponent);
      this.specificationLayout = specificationLayout;
  }
}
