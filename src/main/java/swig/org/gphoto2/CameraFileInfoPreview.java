/*
 * Java handle on a file's native preview info record; getSize reads its field through JNI, and
 * finalize calls delete, which frees the record only when owned.
 */
package swig.org.gphoto2;

/**
 * Java proxy for a file's preview info; frees it only when owned.
 */
public class CameraFileInfoPreview {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * CameraFileInfo.getPreview passes false here, making a view into its parent's memory.
   */
  protected CameraFileInfoPreview(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFileInfoPreview obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFileInfoPreview(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getSize() {
    return gphoto2JNI.CameraFileInfoPreview_size_get(swigCPtr, this);
  }

}
