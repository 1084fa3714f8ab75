/*
 * Binds a survey layout from its root view: mapBindings fills eleven slots, with slot 0 the root
 * ConstraintLayout and slots 1 to 10 taken from the id table. Every looked-up view is only cast
 * into a local, so a wrong view type still fails at once with ClassCastException, but no field
 * holds the views. One dirty bit marks a pending rebind: invalidateAll sets it before requesting a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.valmetro.weply.R;
import co.valmetro.evlera.widget.BeNXTextView;
import co.valmetro.evlera.widget.BeNXToolbarView;
import co.valmetro.evlera.widget.SolidButton;

public final class SurveyBinding4 extends BaseBinding {

  /**
   * Id-to-slot table. confirmTextView takes the last slot, 10, and is cast to SolidButton below.
   */
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    idIndexMap.put(R.id.toolbarView, 1);
    idIndexMap.put(R.id.surveyImageView, 2);
    idIndexMap.put(R.id.startGuideLine, 3);
    idIndexMap.put(R.id.endGuideLine, 4);
    idIndexMap.put(R.id.contentLayout, 5);
    idIndexMap.put(R.id.titleTextView, 6);
    idIndexMap.put(R.id.descriptionTextView, 7);
    idIndexMap.put(R.id.languageRadioGroup, 8);
    idIndexMap.put(R.id.languageTitleTextView, 9);
    idIndexMap.put(R.id.confirmTextView, 10);
  }

  public SurveyBinding4(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 11, null, idIndexMap));
  }

  private SurveyBinding4(View root, Object[] bindings) {
    // Passes 0, the root and a null binding component up; no views from this class reach the base.
    super(0, root, null);
    // the views are only type-checked; the base binding does not keep them
    SolidButton confirmTextView = (SolidButton) bindings[10];
    LinearLayout contentLayout = (LinearLayout) bindings[5];
    BeNXTextView descriptionTextView = (BeNXTextView) bindings[7];
    Guideline endGuideLine = (Guideline) bindings[4];
    RadioGroup languageRadioGroup = (RadioGroup) bindings[8];
    BeNXTextView languageTitleTextView = (BeNXTextView) bindings[9];
    Guideline startGuideLine = (Guideline) bindings[3];
    AppCompatImageView surveyImageView = (AppCompatImageView) bindings[2];
    BeNXTextView titleTextView = (BeNXTextView) bindings[6];
    BeNXToolbarView toolbarView = (BeNXToolbarView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, after the tag is set, so the first rebind request comes from a fully built
    // binding.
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
