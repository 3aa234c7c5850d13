/*
 * Java handle on a file's native info record; getters read its fields through JNI, and finalize
 * calls delete, which frees the record only when owned.
 */
package swig.org.gphoto2;

/**
 * Java proxy for a file's own info: MIME type, size and modification time; frees it only when owned.
 */
public class CameraFileInfoFile {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Proxies returned by CameraFileInfo.getFile pass false, so they never free memory that belongs
   * to the parent record.
   */
  protected CameraFileInfoFile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFileInfoFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFileInfoFile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getType() {
    return gphoto2JNI.CameraFileInfoFile_type_get(swigCPtr, this);
  }

  public long getSize() {
    return gphoto2JNI.CameraFileInfoFile_size_get(swigCPtr, this);
  }

  public SWIGTYPE_p_time_t getMtime() {
    return new SWIGTYPE_p_time_t(gphoto2JNI.CameraFileInfoFile_mtime_get(swigCPtr, this), true);
  }

}
