package swig.org.gphoto2;

/**
 * Java proxy for a native gphoto2 context; frees it only when owned.
 */
public class _GPContext {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected _GPContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(_GPContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag first and the address last means the context is freed once at most, however
   * often delete runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete__GPContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
