/*
 * delete is synchronized and clears the ownership flag before the native free, then zeroes the
 * address after it. A second delete, or the finalizer running later, therefore cannot free the
 * same memory twice.
 */
package swig.org.gphoto2;

/**
 * Java proxy for the disk port settings; frees it only when owned.
 */
public class GPPortSettingsDisk {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GPPortSettingsDisk(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPortSettingsDisk obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortSettingsDisk(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
