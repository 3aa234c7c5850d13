/*
 * Java handle on a native audio info record of a file; finalize calls delete, which frees it
 * through JNI only when this proxy owns it.
 */
package swig.org.gphoto2;

/**
 * Java proxy for a file's audio info; frees it only when owned.
 */
public class CameraFileInfoAudio {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraFileInfoAudio(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFileInfoAudio obj) {
    // A null proxy maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFileInfoAudio(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
