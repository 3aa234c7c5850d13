package swig.org.gphoto2;

/**
 * Java proxy for one storage of the camera; frees it only when owned.
 */
public class CameraStorageInformation {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraStorageInformation(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraStorageInformation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and the address afterwards, so a second delete, from code or
   * the finalizer, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraStorageInformation(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
