/*
 * Binds the tab bar layout: mapBindings fills seven slots from the root, and the tab views pass to
 * the MenuBarBinding base. Slot 0 is the root ConstraintLayout, and slots 1 to 6 are the tab views
 * in the id table. A single dirty bit tells hasPendingBindings whether work remains; invalidateAll
 * sets it before requesting a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class TabBarBinding extends MenuBarBinding {

  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.shopTextView, 1);
    idIndexMap.put(R.id.cartTextView, 2);
    idIndexMap.put(R.id.cartCountTextView, 3);
    idIndexMap.put(R.id.myTextView, 4);
    idIndexMap.put(R.id.myNewImageView, 5);
    idIndexMap.put(R.id.moreTextView, 6);
  }

  public TabBarBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, idIndexMap));
  }

  private TabBarBinding(View root, Object[] bindings) {
    // The base takes the cart count view from slot 3 first and the shop view from slot 1 last. The
    // new-item marker in slot 5 is the only image view.
    super(null, root
        , (BeNXTextView) bindings[3]
        , (BeNXTextView) bindings[2]
        , (BeNXTextView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (BeNXTextView) bindings[4]
        , (BeNXTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
