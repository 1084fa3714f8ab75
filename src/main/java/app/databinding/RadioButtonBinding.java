/*
 * Wraps one radio button over RadioBaseBinding and tracks a single dirty bit. dirtyFlags starts at
 * zero, invalidateAll sets it to one and requests a rebind, and executeBindings clears it because
 * nothing is bound.
 */
package app.databinding;

import android.view.View;

import co.valmetro.evlera.widget.BeNXRadioButton;

public final class RadioButtonBinding extends RadioBaseBinding {

  public long dirtyFlags;

  public RadioButtonBinding(Object bindingComponent, View root, BeNXRadioButton radioButton) {
    super(bindingComponent, root, radioButton);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0);
    }
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
