/*
 * A ViewDataBinding base holding two NXRewardView cells as final fields, which a subclass supplies
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import co.valmetro.weply.screen.my.mynx.rewards.view.NXRewardView;

public abstract class NXRewardBindingBase extends androidx.databinding.ViewDataBinding {

  public final NXRewardView firstRewardView;
  public final NXRewardView secondRewardView;

  /**
   * Both parameters share a type, so swapping them at the call site compiles but flips the left
   * and right cells.
   */
  public NXRewardBindingBase(Object _bindingComponent, View _root, NXRewardView firstRewardView,
      NXRewardView secondRewardView) {
    super(0, _root, _bindingComponent);
      this.firstRewardView = firstRewardView;
      this.secondRewardView = secondRewardView;
  }

  /** The two cells of a reward row, left and right. */
  public NXRewardView getLeftRewardView() {
    return firstRewardView;
  }

  public NXRewardView getRightRewardView() {
    return secondRewardView;
  }
}
