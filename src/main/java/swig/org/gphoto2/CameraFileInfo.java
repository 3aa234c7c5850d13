package swig.org.gphoto2;

/**
 * Java proxy for a file's info record, filled by gp_camera_file_get_info; frees it only when owned.
 */
public class CameraFileInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraFileInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFileInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After this, views from getPreview and getFile point into freed memory and must not be used.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFileInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CameraFileInfoPreview getPreview() {
    long cPtr = gphoto2JNI.CameraFileInfo_preview_get(swigCPtr, this);
    // A non-owning view into this record's memory.
    return (cPtr == 0) ? null : new CameraFileInfoPreview(cPtr, false);
  }

  public CameraFileInfoFile getFile() {
    long cPtr = gphoto2JNI.CameraFileInfo_file_get(swigCPtr, this);
    // Non-owning too; valid only while this record lives.
    return (cPtr == 0) ? null : new CameraFileInfoFile(cPtr, false);
  }

  /**
   * Allocates a native record and owns it until delete.
   */
  public CameraFileInfo() {
    // Owning, so delete or finalize frees the native record.
    this(gphoto2JNI.new_CameraFileInfo(), true);
  }

}
