/*
 * Wraps a native struct whose single exposed field is a path string, read and written through
 * gphoto2JNI by the address in swigCPtr. Ownership and delete follow the same rules as the other
 * struct wrappers.
 */
package swig.org.gphoto2;

public class GPPortSettingsUsbDiskDirect {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GPPortSettingsUsbDiskDirect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPortSettingsUsbDiskDirect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper passes the address to the native delete; either kind then clears
   * swigCPtr, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortSettingsUsbDiskDirect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPath(String value) {
    gphoto2JNI.GPPortSettingsUsbDiskDirect_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return gphoto2JNI.GPPortSettingsUsbDiskDirect_path_get(swigCPtr, this);
  }

  public GPPortSettingsUsbDiskDirect() {
    this(gphoto2JNI.new_GPPortSettingsUsbDiskDirect(), true);
  }

}
