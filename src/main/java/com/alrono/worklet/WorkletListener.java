package com.alrono.worklet;

/**
 * Event tracking interface for worklet.
 *
 */
public interface WorkletListener {
    /**
     *
     * Callback method to indicate the completion of a worklet.
     * @param result true if work is completed successfully, false if not.
     *
     * @param category worklet category, See {@link Worklet#getCategory()}
     * @param id ID of the worklet.
     */
    void workCompleted(boolean result, int category, int id);

    /**
     * Callback method that indicate a worklet is canceled to be executed
     * @param category worklet category, See {@link Worklet#getCategory()}
     * @param id ID of the worklet.
     */
    void workCanceled(int category, int id);
}
