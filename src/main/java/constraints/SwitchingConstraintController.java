/*
 * Puts five constraints into one controller class: the mode given at construction picks which
 * shared tracker from TrackerHolder feeds the base class, which WorkSpec field counts as having
 * the constraint, and how a tracker state is read. The two network modes read a NetworkState,
 * while the battery and storage modes read a Boolean whose false value blocks the work. Every
 * choice is a switch on the same final mode, so the tracker and the checks always agree for modes
 * 0 to 4.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import app.dispatch.IncludedLayouts;
import app.worker.NetworkType;

import workconstraints.NetworkState;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.ConstraintTracker;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;
import trackers.TrackerHolder;

import model.WorkSpec;

/**
 Controller for the constraint selected by {@code mode}: 0 battery charging, 1 battery not low,
 2 network connected, 3 network unmetered, 4 storage not low.
 */
public final class SwitchingConstraintController extends ConstraintController {
    public final int mode;
    
    public SwitchingConstraintController(Context context, IncludedLayouts payments, final int mode) {
        // The tracker must exist before super runs, so it is chosen by a static helper that takes
        // mode as a parameter, since the mode field is not yet assigned at that point.
        super(createTracker(context, payments, mode));
        this.mode = mode;
    }
    
    /**
     * Modes 2 and 3 share the same network state tracker; mode 0 and any value outside 1 to 4 fall
     * through to the charging tracker.
     */
    private static ConstraintTracker createTracker(Context context, IncludedLayouts payments, int mode) {
        switch (mode) {
            case 1:
                return (BatteryNotLowTracker) TrackerHolder.getTrackers(context, payments).batteryNotLowTracker;
            case 2:
                return (NetworkStateTracker) TrackerHolder.getTrackers(context, payments).networkStateTracker;
            case 3:
                return (NetworkStateTracker) TrackerHolder.getTrackers(context, payments).networkStateTracker;
            case 4:
                return (StorageNotLowTracker) TrackerHolder.getTrackers(context, payments).storageNotLowTracker;
            default:
                return (BatteryChargingTracker) TrackerHolder.getTrackers(context, payments).batteryChargingTracker;
        }
    }
    
    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (mode) {
            case 2:
                // Only the plain CONNECTED type matches; UNMETERED and NOT_ROAMING specs are
                // handled by their own checks.
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                // From API 30 a TEMPORARILY_UNMETERED requirement also counts as this constraint;
                // on older devices only UNMETERED matches.
                return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && workSpec.constraints.requiredNetworkType
                        == NetworkType.TEMPORARILY_UNMETERED);
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 0:
                return workSpec.constraints.requiresCharging;
            default:
                // Reached for mode 4, the storage-not-low constraint.
                return workSpec.constraints.requiresStorageNotLow;
        }
    }
    
    @Override
    @SuppressWarnings("ConstantConditions")
    public boolean isConstrained(Object state) {
        // The base class only calls this with a non-null state, so unboxing the Boolean below
        // cannot hit null.
        switch (mode) {
            case 2:
                return checkNetworkState((NetworkState) state);
            case 3:
                return checkNetworkState((NetworkState) state);
            case 1:
                return invert((Boolean) state);
            case 4:
                return invert((Boolean) state);
            default:
                return invert((Boolean) state);
        }
    }
    
    /**
     * Every branch returns the negation, so a true state such as charging or battery not low means
     * not blocked, and false means blocked.
     */
    public final boolean invert(Boolean state) {
        switch (mode) {
            case 1:
                return !state;
            case 4:
                return !state;
            default:
                return !state;
                
        }
    }
    
    public final boolean checkNetworkState(NetworkState state) {
        switch (mode) {
            // Mode 3: blocked unless connected and unmetered; for example, connected and metered
            // gives true.
            default: {
                return !(state.connected && !state.metered);
            }
            case 2:
                // From API 26 a connected network must also be validated; before that, being
                // connected is enough.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return !(state.connected && state.validated);
                } else {
                    return !state.connected;
                }
        }
    }
}
