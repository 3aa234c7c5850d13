/*
 * Java handle on a native camera abilities record; finalize calls delete, which frees it through
 * JNI only when owned.
 */
package swig.org.gphoto2;

/**
 * Java proxy for a camera model's abilities; frees it only when owned.
 */
public class CameraAbilities {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraAbilities(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraAbilities obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraAbilities(swigCPtr);
      }
      // The zeroed pointer makes a later delete or finalize a no-op.
      swigCPtr = 0;
    }
  }

}
