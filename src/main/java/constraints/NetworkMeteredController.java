/*
 * Constraint controller for work specs that require a metered network. It reports a network state
 * as blocking unless the device is connected and, from API 26, also on a metered network.
 */
package constraints;

import android.os.Build;

import app.worker.ActivityArgs;
import app.worker.NetworkType;

import workconstraints.NetworkState;

import trackers.ConstraintTracker;

import model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {
  
  public static final String TAG = ActivityArgs.createTag("NetworkMeteredCtrlr");
  
  public NetworkMeteredController(ConstraintTracker tracker) {
    super(tracker);
  }
  
  @Override
  public boolean hasConstraint(WorkSpec workSpec) {
    return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
  }
  
  @Override
  public boolean isConstrained(Object state) {
    NetworkState networkState = (NetworkState) state;
    // Below API 26 the metered flag is ignored, so any connected network meets the constraint; a
    // warning is logged on every such check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      ActivityArgs.get().warning(
          TAG, "Metered network constraint is not supported before API 26, only " + "checking for connected state.");
      return !networkState.connected;
    }
    // Example: connected but unmetered gives true, so metered-only work stays blocked.
    return !(networkState.connected && networkState.metered);
  }
}
