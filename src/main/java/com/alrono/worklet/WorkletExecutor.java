package com.alrono.worklet;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * This class exposed some API to handle {@link Worklet}. Worklets are put into it using {@link WorkletExecutor#addWorklet(Worklet)}.
 * They can be either executed on separated thread, or on current thread, it depends on each category.
 *
 */
public class WorkletExecutor {

    /**
     * Keyed by worklet id; this map is also the lock for every shared field of the executor.
     */
    private final SparseArray<Worklet> workletList = new SparseArray<>();
    private final ArrayList<int[]> completionList = new ArrayList<>();
    final int category;
    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    public WorkletExecutor(int category) {
        this.category = category;
    }

    /**
     * Add a worklet onto this executor.
     * @param worklet  The worklet to be executed.
     */
    public void addWorklet(Worklet worklet) {
        // put replaces any worklet already registered under the same id.
        synchronized (workletList) {
            worklet.setExecutor(this);
            workletList.put(worklet.id, worklet);
        }
    }


    /**
     * Cancel a worklet.
     * @param worklet  The worklet tp be cancelled.
     */
    public void cancelWorklet(Worklet worklet) {
        synchronized (workletList) {
            workletList.delete(worklet.id);
            worklet.cancel();
        }
    }

    private Worker worker;

    /**
     * Execute all the worklets in this executor on a separated worker thread.
     * @return true if the executed is able to process, of false if it's unable to process because no worklet in this executor.
     */
    public boolean execute() {
        synchronized (workletList) {
            // An empty executor starts no thread.
            if (size() == 0)
                return false;
            // A Worker that has not yet taken the worklets takes those added meanwhile too; once it
            // has taken them, a later call starts another for the worklets added since.
            if (worker == null) {
                worker = new Worker();
                worker.start();
            }
            return true;
        }
    }


    /**
     * Execute all the worklets in this executor right on current thread. this should be call on UI thread, otherwise it would
     * lead worklets which labelled as {@link Worklet#CATEGORY_LOAD_DATA} to be executed on UI thread and may block up main thread.
     * @return The executed is able to process, of false if it's unable to process because no worklet in this executor.
     */
    public boolean executeOnCurrentThread() {
        synchronized (workletList) {
            if (size() == 0)
                return false;
            doExecute();
            return true;
        }
    }

    /**
     * Takes a snapshot of all pending worklets and empties the map, so worklets added during the
     * pass wait for the next execute.
     */
    private void doExecute() {
        ArrayList<Integer> completeIds = new ArrayList<>();
        ArrayList<Worklet> wList = new ArrayList<>();
        HashSet<Integer> exclusionSet = new HashSet<Integer>();
        Worklet w;
        synchronized (workletList) {
            for (int i = 0; i < workletList.size(); i++) {
                wList.add(workletList.valueAt(i));
            }
            workletList.clear();
            if (worker == Thread.currentThread())
                worker = null;
            // A pass on the current thread may have taken the worklets before this worker got
            // the lock.
            if (wList.isEmpty())
                return;
            Collections.sort(wList, comp);
            w = wList.remove(0);
        }

        while (true) {
            // A worklet's own id goes into the set before its exclusor is checked, so its exclusor
            // must have been processed earlier in the pass. For example, worklet 5 with exclusor 2
            // is canceled only if worklet 2 came earlier in priority order.
            exclusionSet.add(w.id);
            if (exclusionSet.contains(w.getExclusor())) {
                w.cancel();
            } else {
                w.doWork();
                completeIds.add(w.id);
            }

            // Breaking here drops the rest of wList, because the map has already been cleared.
            if (w.breakOnFinish()) {
                break;
            }
            synchronized (workletList) {
                if (wList.size() == 0) {
                    w = null;
                } else {
                    w = wList.remove(0);
                    // Only this worklet itself, if it was added again; never a new one of its id.
                    if (workletList.get(w.id) == w)
                        workletList.remove(w.id);
                }
                if (w != null)
                    continue;
            }
            break;
        }

        // Only worklets that actually ran are recorded; canceled ones are left out.
        int[] ids = new int[completeIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = completeIds.get(i);
        }
        synchronized (workletList) {
            completionList.add(ids);
            // Listeners run while the lock is held, so a listener that calls back into this
            // executor takes the same lock again on the same thread; they are called from a copy,
            // so one may remove itself.
            for (OnCompleteListener lis : new ArrayList<>(listeners)) {
                lis.onCompleted(category, ids);
            }
        }
    }

    private final Comparator<Worklet> comp = new Comparator<Worklet>() {
        @Override
        public int compare(Worklet lhs, Worklet rhs) {
            // Same ascending order as Worklet.compareTo.
            return lhs.priority - rhs.priority;
        }
    };

    private class Worker extends Thread {
        @Override
        public void run() {
            doExecute();
        }
    }

    /**
     *
     * @return Worklet count in this executor.
     */
    public int size() {
        synchronized (workletList) {
            return workletList.size();
        }
    }

    /**
     * Retrieve the complete record count after execution.
     * @return Size of the completion record.
     */
    public int getCompletionRecordSize() {
        synchronized (workletList) {
            return completionList.size();
        }
    }

    /**
     * Retrieve the completion record.
     * @param idx  Index of the completion record to be returned.
     * @return an array contains finished worklet id.
     */
    public int[] getCompletionRecord(int idx) {
        synchronized (workletList) {
            return completionList.get(idx);
        }
    }

    /**
     * Clear all record in this executor.
     */
    public void clearRecords() {
        synchronized (workletList) {
            completionList.clear();
        }
    }

    /**
     * Interface to accept completion signal from an executor.
     */
    public interface OnCompleteListener {
        void onCompleted(int category, int[] ids);
    }

    /**
     * Add {@link com.alrono.worklet.WorkletExecutor.OnCompleteListener} to this executor.
     */
    public void addOnCompleteListener(OnCompleteListener listener) {
        synchronized (workletList) {
            listeners.add(listener);
        }
    }

    /**
     * remove added {@link com.alrono.worklet.WorkletExecutor.OnCompleteListener}.
     */
    public void removeOnCompleteListener(OnCompleteListener listener) {
        synchronized (workletList) {
            listeners.remove(listener);
        }
    }
}
