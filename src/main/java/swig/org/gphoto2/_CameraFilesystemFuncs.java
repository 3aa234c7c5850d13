package swig.org.gphoto2;

/**
 * Java proxy for a file system function table; frees it only when owned.
 */
public class _CameraFilesystemFuncs {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected _CameraFilesystemFuncs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(_CameraFilesystemFuncs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address after, so further calls, including
   * from the finalizer, free nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete__CameraFilesystemFuncs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
