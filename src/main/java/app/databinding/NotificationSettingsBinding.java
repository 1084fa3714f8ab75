/*
 * Binds the notification-settings layout: mapBindings fills nine slots from the root view, and the
 * typed views go to the NotificationDetailBinding base. Slot 0 is the root layout, and slots 1 to
 * 8 follow the id table. The guidelines are looked up only to check their type. One dirty bit
 * tracks a pending rebind: it starts with every bit set, invalidateAll sets it to one and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class NotificationSettingsBinding extends NotificationDetailBinding {

  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.toolbarView, 1);
    idIndexMap.put(R.id.startGuideLine, 2);
    idIndexMap.put(R.id.endGuideLine, 3);
    idIndexMap.put(R.id.emailDescriptionTextView, 4);
    idIndexMap.put(R.id.loginTextView, 5);
    idIndexMap.put(R.id.appPushDescriptionTextView, 6);
    idIndexMap.put(R.id.notificationTypesLayout, 7);
    idIndexMap.put(R.id.confirmTextView, 8);
  }

  public NotificationSettingsBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, idIndexMap));
  }

  private NotificationSettingsBinding(View root, Object[] bindings) {
    // The base takes views out of slot order: slot 6 comes first, and the confirm view in slot 8
    // is cast to SolidButton. A view of another type in any slot throws ClassCastException here.
    super(null, root
        , (BeNXTextView) bindings[6]
        , (SolidButton) bindings[8]
        , (BeNXTextView) bindings[4]
        , (BeNXTextView) bindings[5]
        , (LinearLayout) bindings[7]
        , (BeNXToolbarView) bindings[1]
        );
    // the guidelines are only type-checked; the base binding does not keep them
    Guideline endGuideLine = (Guideline) bindings[3];
    Guideline startGuideLine = (Guideline) bindings[2];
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
