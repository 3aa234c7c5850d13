/*
 * Groups worklets by category, with one WorkletExecutor per category created the first time a
 * worklet of that category is added. It also maps worklet ids to worklets, so a worklet can be
 * canceled by id alone. execute() starts every non-UI executor on its own worker thread, then runs
 * the UI-category executor on the calling thread.
 */
package com.alrono.worklet;

import android.util.Log;
import android.util.SparseArray;

/**
 * Manager to manage all worklets, keeping one executor per category.
 */
public class WorkletManager {
    private final SparseArray<WorkletExecutor> executors = new SparseArray<WorkletExecutor>();
    private final SparseArray<Worklet> worklets = new SparseArray<>();
    private int[] categories;

    public void addWorklet(Worklet worklet) {
        Log.i(getClass().getSimpleName(), "addWorklet, id=" + worklet.id);
        WorkletExecutor we = executors.get(worklet.category);
        if (we == null) {
            we = new WorkletExecutor(worklet.category);
            executors.put(worklet.category, we);
            // Clears the cached category array so the next getCategories() call rebuilds it and
            // includes this new executor.
            categories = null;
        }
        we.addWorklet(worklet);
        worklets.put(worklet.id, worklet);
    }

    public void cancelWorklet(Worklet worklet) {
        Log.i(getClass().getSimpleName(), "cancelWorklet, id=" + worklet.id);
        WorkletExecutor we = executors.get(worklet.category);
        we.cancelWorklet(worklet);
        worklets.delete(worklet.id);
    }

    public void cancelWorklet(int workletId) {
        Worklet worklet = worklets.get(workletId);
        if (worklet != null) {
            cancelWorklet(worklet);
        }

    }

    /**
     * The array is cached until a new category appears; its order follows SparseArray keys, which
     * are kept ascending.
     */
    public int[] getCategories() {
        if (categories == null) {
            categories = new int[executors.size()];
            for (int i = 0; i < categories.length; i++) {
                categories[i] = executors.keyAt(i);
            }
        }
        return categories;
    }

    public int getCategoryCount() {
        return getCategories().length;
    }

    public WorkletExecutor getWorkletExecutor(int category) {
        return executors.get(category);
    }

    public void execute() {
        WorkletExecutor ui = null;
        for (int i = 0; i < executors.size(); i++) {
            WorkletExecutor we = executors.valueAt(i);
            if (we.category == Worklet.CATEGORY_UI_THREAD) {
                ui = we;
            } else {
                we.execute();
            }
        }
        // The UI executor runs last, so the worklets of the other categories are already running
        // on worker threads while UI work blocks the caller.
        if (ui != null) {
            ui.executeOnCurrentThread();
        }
    }
}
