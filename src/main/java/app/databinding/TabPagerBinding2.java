/*
 * Binds the tab pager layout to TabPagerBinding. It hands up a toolbar, a SolidButton, a tab
 * layout and a ViewPager2, and keeps the underline at slot 4 only as a local. One lock-guarded
 * dirty bit tracks whether a rebind is pending, and executeBindings() clears it without setting
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTabLayout;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class TabPagerBinding2 extends TabPagerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.toolbarView, 1);
      sViewsWithIds.put(R.id.qrCodeTextView, 2);
      sViewsWithIds.put(R.id.tabLayout, 3);
      sViewsWithIds.put(R.id.tabUnderLineView, 4);
      // co.valmetro.weply.R is the imported R, so this entry works like the rest.
      sViewsWithIds.put(co.valmetro.weply.R.id.viewPager, 5);
  }

  public long mDirtyFlags = -1L;

  public TabPagerBinding2(View root) {
    // Six slots: the ConstraintLayout at 0 and ids 1 to 5.
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }

  // Takes the views mapped from the root; the unused cast only checks the view type.
  private TabPagerBinding2(View root, Object[] bindings) {
    // Passed in the order 2, 3, 1, 5; the SolidButton is the view registered under
    // R.id.qrCodeTextView.
    super(null, root, (SolidButton) bindings[2],
    (BeNXTabLayout) bindings[3],
    (BeNXToolbarView) bindings[1],
    (ViewPager2) bindings[5]);
      final View tabUnderLineView = (View) bindings[4];
      ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the dirty bit at 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
