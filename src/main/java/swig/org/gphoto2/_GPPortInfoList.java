package swig.org.gphoto2;

/**
 * Java proxy for a native port info list; frees it only when owned.
 */
public class _GPPortInfoList {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected _GPPortInfoList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(_GPPortInfoList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * A repeated delete, or the finalizer after one, sees zero or no ownership and leaves the list
   * alone.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete__GPPortInfoList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
