package swig.org.gphoto2;

/**
 * Java proxy for a camera driver's function table; frees it only when owned.
 */
public class CameraFunctions {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraFunctions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFunctions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native free and the address zeroed after, so a repeated call
   * or the finalizer's call frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFunctions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
