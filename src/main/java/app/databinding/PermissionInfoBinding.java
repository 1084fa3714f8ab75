/*
 * Binds a permission-information layout by mapping twenty slots from the root view. Slot 0 is the
 * root LinearLayoutCompat, and slots 1 to 19 follow the id table. Thirteen text views and the
 * title go to the DetailTextViewsBaseBinding base, while the five icon views are only cast. A
 * dirty bit records a pending rebind: invalidateAll sets it and requests one, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;

public final class PermissionInfoBinding extends DetailTextViewsBaseBinding {

  /**
   * Slot numbers do not follow the numbers in the view ids: textView09 and textView10 sit in slots
   * 18 and 19, after the location icon in slot 17.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.titleTextView, 1);
    idIndexMap.put(R.id.textView01, 2);
    idIndexMap.put(R.id.recordIconImageView, 3);
    idIndexMap.put(R.id.textView03, 4);
    idIndexMap.put(R.id.textView04, 5);
    idIndexMap.put(R.id.deviceIdImageView, 6);
    idIndexMap.put(R.id.textView05, 7);
    idIndexMap.put(R.id.textView06, 8);
    idIndexMap.put(R.id.textView07, 9);
    idIndexMap.put(R.id.textView08, 10);
    idIndexMap.put(R.id.cameraImageView, 11);
    idIndexMap.put(R.id.textView11, 12);
    idIndexMap.put(R.id.textView12, 13);
    idIndexMap.put(R.id.mediaImageView, 14);
    idIndexMap.put(R.id.textView13, 15);
    idIndexMap.put(R.id.textView14, 16);
    idIndexMap.put(R.id.locationImageView, 17);
    idIndexMap.put(R.id.textView09, 18);
    idIndexMap.put(R.id.textView10, 19);
  }

  public PermissionInfoBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 20, null, idIndexMap));
  }
  private PermissionInfoBinding(View root, Object[] bindings) {
    // The base receives the text views in ascending id number with the title last. That is why
    // slots 18 and 19 are passed between slots 10 and 12.
    super(null, root
        , (BeNXTextView) bindings[2]
        , (BeNXTextView) bindings[4]
        , (BeNXTextView) bindings[5]
        , (BeNXTextView) bindings[7]
        , (BeNXTextView) bindings[8]
        , (BeNXTextView) bindings[9]
        , (BeNXTextView) bindings[10]
        , (BeNXTextView) bindings[18]
        , (BeNXTextView) bindings[19]
        , (BeNXTextView) bindings[12]
        , (BeNXTextView) bindings[13]
        , (BeNXTextView) bindings[15]
        , (BeNXTextView) bindings[16]
        , (BeNXTextView) bindings[1]
        );
    // the image views are only type-checked; the base binding does not keep them
    AppCompatImageView cameraImageView = (AppCompatImageView) bindings[11];
    AppCompatImageView deviceIdImageView = (AppCompatImageView) bindings[6];
    AppCompatImageView locationImageView = (AppCompatImageView) bindings[17];
    AppCompatImageView mediaImageView = (AppCompatImageView) bindings[14];
    AppCompatImageView recordIconImageView = (AppCompatImageView) bindings[3];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
      return dirtyFlags != 0;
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
