/*
 * Constraint controller that blocks work needing a non-roaming network until the device is
 * connected and not roaming.
 */
package constraints;

import app.worker.ActivityArgs;
import app.worker.NetworkType;

import workconstraints.NetworkState;

import trackers.ConstraintTracker;

import model.WorkSpec;

/**
 Controller for WorkSpecs that require a network that is not roaming.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    
    private final static String TAG = ActivityArgs.createTag("NetworkNotRoamingCtrlr");
    
    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }
    
    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        NetworkType type = workSpec.constraints.requiredNetworkType;
        // Only the NOT_ROAMING type counts; CONNECTED or METERED specs are left to other
        // controllers.
        return type == NetworkType.NOT_ROAMING;
    }
    
    @Override
    public boolean isConstrained(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Example: connected and roaming makes notRoaming false, so this returns true and the work
        // is blocked; only connected and not roaming returns false.
        return !networkState.connected || !networkState.notRoaming;
    }
}
