package swig.org.gphoto2;

/**
 * Java proxy for the USB SCSI port settings; frees it only when owned.
 */
public class GPPortSettingsUsbScsi {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GPPortSettingsUsbScsi(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPortSettingsUsbScsi obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing and the address after, so repeated deletes free the
   * settings at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortSettingsUsbScsi(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
