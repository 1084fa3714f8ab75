package constraints;

import app.worker.ActivityArgs;

import java.util.ArrayList;
import java.util.Collection;

import workconstraints.WorkConstraintsCallback;
import workconstraints.WorkConstraintsTracker;

import trackers.ConstraintTracker;

import model.WorkSpec;

/**
 * A helper for tracking WorkSpecs that are constrained by the same Constraint.
 *
 */
public abstract class ConstraintController {
  
  public final ConstraintTracker tracker;
  /**
   * Ids of the last replaced WorkSpecs that have this constraint. replace rebuilds it from
   * scratch.
   */
  public final ArrayList workSpecIds = new ArrayList<>();
  public ConstraintListener listener;
  public Object currentState;
  
  public ConstraintController(ConstraintTracker tracker) {
    this.tracker = tracker;
  }
  
  /**
   Returns {@code true} if the {@link WorkSpec} is constrained by the Constraint.
   */
  @SuppressWarnings("BooleanMethodIsAlwaysInverted")
  public abstract boolean hasConstraint(WorkSpec workSpec);
  
  /**
   * True means the constraint is not met for this state. notifyState never passes null here.
   */
  public abstract boolean isConstrained(Object state);
  
  /**
   Replaces the {@link Collection} of {@link WorkSpec}s.  This effectively limits the tracker
   to only the required set.
   
   @param workSpecs the {@link WorkSpec}s to check for this constraint
   */
  public final void replace(Collection workSpecs) {
    // Update the WorkSpecId list.  If none of them have this constraint, then we can stop tracking.
    workSpecIds.clear();
    // Unchecked cast. An element that is not a WorkSpec throws ClassCastException.
    for (WorkSpec workSpec : (Collection<WorkSpec>) workSpecs) {
      if (hasConstraint(workSpec)) {
        workSpecIds.add(workSpec.id);
      }
    }
    
    // With no matching ids the controller detaches. The final notifyState then returns at once
    // because the list is empty.
    if (workSpecIds.isEmpty()) {
      tracker.removeListener(this);
    } else {
      ConstraintTracker constraintTracker = tracker;
      synchronized (constraintTracker.lock) {
        // Only a newly registered controller takes the tracker's state and notifies inside the
        // lock.
        if (constraintTracker.listeners.add(this)) {
          // The first listener starts the tracker with its initial state.
          if (constraintTracker.listeners.size() == 1) {
            // The initial state is read before startTracking, while the lock is still held.
            constraintTracker.currentState = constraintTracker.getInitialState();
            ActivityArgs.get().warning(ConstraintTracker.TAG,
                String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(),
                    constraintTracker.currentState));
            constraintTracker.startTracking();
          }
          currentState = constraintTracker.currentState;
          notifyState(listener, currentState);
        }
      }
    }
    // Runs on every call, so a newly registered controller reports the same state twice.
    notifyState(listener, currentState);
  }
  
  /**
   Tells the listener whether the constraint of the tracked WorkSpecs is met in the given state.
   */
  public final void notifyState(ConstraintListener listener, Object state) {
    // Nothing is reported without tracked ids or without a listener.
    if (workSpecIds.isEmpty() || listener == null) {
      return;
    }
    // A null state, meaning no reading yet, is reported as not met.
    if (state == null || isConstrained(state)) {
      // The listener must be a WorkConstraintsTracker, or this cast throws.
      WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
      synchronized (constraintsTracker.lock) {
        WorkConstraintsCallback callback = constraintsTracker.callback;
        if (callback != null) {
          callback.onAllConstraintsNotMet(workSpecIds);
        }
      }
      
    } else {
      WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) listener;
      synchronized (constraintsTracker.lock) {
        // Only ids whose other constraints are all met are passed on. The list may be empty and is
        // still delivered.
        ArrayList metIds = new ArrayList<>();
        for (String id : (ArrayList<String>) workSpecIds) {
          if (constraintsTracker.areAllConstraintsMet(id)) {
            ActivityArgs.get().warning(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
            metIds.add(id);
          }
        }
        WorkConstraintsCallback callback = constraintsTracker.callback;
        if (callback != null) {
          callback.onAllConstraintsMet(metIds);
        }
      }
    }
  }
}
