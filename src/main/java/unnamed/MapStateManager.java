/*
 * Keeps one shared count of queued camera updates, guarded by synchronized methods on a single
 * eager instance.
 */
package unnamed;

/**
 * Shared map state: the number of camera updates queued but not yet applied.
 */
class MapStateManager {

    private static final MapStateManager instance = new MapStateManager();

    private int pendingUpdates;

    static MapStateManager getInstance() {
        return instance;
    }

    synchronized void addPending() {
        pendingUpdates++;
    }

    synchronized void removePending() {
        // The count never goes below zero, even after a reset.
        if (pendingUpdates > 0) {
            pendingUpdates--;
        }
    }

    synchronized boolean hasPending() {
        return pendingUpdates > 0;
    }

    synchronized void reset() {
        // Every update still queued skips itself when it runs.
        pendingUpdates = 0;
    }
}
