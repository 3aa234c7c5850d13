/*
 * Wraps a native file-path struct through the pointer swigCPtr, which it either owns or borrows,
 * and reads and writes the struct's name and folder strings through gphoto2JNI.
 */
package swig.org.gphoto2;

public class CameraFilePath {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraFilePath(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraFilePath obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native memory only when this wrapper owns it. The ownership flag is cleared first,
   * so a later call or finalize cannot free it again, and the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraFilePath(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    gphoto2JNI.CameraFilePath_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return gphoto2JNI.CameraFilePath_name_get(swigCPtr, this);
  }

  public void setFolder(String value) {
    gphoto2JNI.CameraFilePath_folder_set(swigCPtr, this, value);
  }

  public String getFolder() {
    return gphoto2JNI.CameraFilePath_folder_get(swigCPtr, this);
  }

  public CameraFilePath() {
    this(gphoto2JNI.new_CameraFilePath(), true);
  }

}
