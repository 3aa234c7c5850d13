package com.alrono.worklet;

import java.util.ArrayList;

/**
 * A worklet would be submitted to {@linkplain WorkletExecutor} and execute when executed. Caller should subclass this and implement {@link #work()} as the work to do.
 *
 */
public abstract class Worklet implements Comparable<Worklet> {

    /**
     * CATEGORY to indicate that this worklet <b>MUST</b> be executed on UI thread, e.g. UI change, toast, dialog, window adjustment etc.
     */
    public static final int CATEGORY_UI_THREAD = 0;
    /**
     * CATEGORY to indicate that this worklet should be executed on separated thread, usually network or caching operation.
     */
    public static final int CATEGORY_LOAD_DATA = 1;
    /**
     * CATEGORY for any other worklet, executed on separated thread.
     */
    public static final int CATEGORY_OTHERS = 2;
    /**
     * most highest priority
     */
    public static final int PRI_HIGHEST = 0;
    /**
     * higher priority
     */
    public static final int PRI_HIGHER = 1;
    /**
     * high priority
     */
    public static final int PRI_HIGH = 2;
    /**
     * medium priority
     */
    public static final int PRI_MEDIUM = 3;
    /**
     * low priority
     */
    public static final int PRI_LOW = 4;
    /**
     * lower priority
     */
    public static final int PRI_LOWER = 5;
    /**
     * most low priority
     */
    public static final int PRI_LOWEST = 6;

    /**
     * id is the key in both the executor's and the manager's sparse arrays, so a second worklet
     * with the same id replaces the first rather than running beside it.
     */
    protected int id, category, priority;
    /**
     * Integer.MIN_VALUE means no exclusor, on the assumption that no worklet uses that id.
     */
    protected int exclusor = Integer.MIN_VALUE;
    protected int[] exclusees = new int[0];

    /**
     * Lower priority values run first, so PRI_HIGHEST (0) comes before PRI_LOWEST (6).
     */
    public Worklet(int id, int category, int priority) {
        this.id = id;
        this.category = category;
        this.priority = priority;
    }

    /**
     * The listener argument is not stored; call addListener to receive callbacks.
     */
    public Worklet(int id, int category, int priority, WorkletListener listener) {
        this.id = id;
        this.category = category;
        this.priority = priority;
    }

    public Worklet(int id, int category) {
        this(id, category, PRI_MEDIUM);
    }

    public abstract boolean work();

    public int getCategory() {
        return category;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(Worklet worklet) {
        // Subtraction is safe here because the priority constants span only 0 to 6; values far
        // apart could overflow the int and flip the order.
        return priority - worklet.priority;
    }

    protected ArrayList<WorkletListener> listenerList;
    protected WorkletExecutor executor;

    /**
     * Only notifies listeners; removing the worklet from its executor is done by
     * WorkletExecutor.cancelWorklet.
     */
    public void cancel() {
        if (listenerList != null) {
            for (WorkletListener listener : listenerList) {
                listener.workCanceled(category, id);
            }
        }
    }

    /**
     * Runs work() on the calling thread, then reports its result to every listener, in the order
     * they were added.
     */
    public void doWork() {
        boolean result = work();
        ArrayList<WorkletListener> listeners;
        synchronized (this) {
            listeners = listenerList == null ? null : new ArrayList<>(listenerList);
        }
        if (listeners != null) {
            for (WorkletListener listener : listeners) {
                listener.workCompleted(result, category, id);
            }
        }
    }

    /**
     * Break all worklet in executor.
     *
     * @return <code>true</code> to break, false to allow worklet be continued. Note: This feature can be used in UI related worklet to prevent multiple operation on UI.
     */
    public boolean breakOnFinish() {
        // Checked after the worklet is either run or canceled; returning true ends the pass and
        // drops the worklets still pending in it.
        return false;
    }

    public ArrayList<WorkletListener> getListeners() {
        return listenerList;
    }

    /**
     * The list is created lazily, so getListeners returns null until the first listener is added.
     */
    public synchronized void addListener(WorkletListener listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
    }

    public synchronized void removeListener(WorkletListener listener) {
        if (listenerList != null) {
            listenerList.remove(listener);
        }
    }

    /**
     * A worklet is canceled instead of executed when a worklet with its exclusor id has already been processed in the same execution.
     * @return the id of the worklet this instance is exclusive to.
     */
    public int getExclusor() {
        return exclusor;
    }

    /**
     * Set the id of the worklet this instance is exclusive to.
     * @param exclusor
     */
    public void setExclusor(int exclusor) {
        this.exclusor = exclusor;
    }

    /**
     * Append an id to the array of worklet ids this worklet makes itself exclusive to.
     * @param exclusee
     */
    void addExclusee(int exclusee) {
        // Grows the array by exactly one each call, copying the old entries; {3} becomes {3, 7}
        // after addExclusee(7).
        int[] newExclusees = new int[exclusees.length + 1];
        for (int i = 0; i < exclusees.length; i++) {
            newExclusees[i] = exclusees[i];
        }
        newExclusees[exclusees.length] = exclusee;
        exclusees = newExclusees;
    }

    int[] getExclusees() {
        return exclusees;
    }

    void setExecutor(WorkletExecutor executor) {
        this.executor = executor;
    }
}
