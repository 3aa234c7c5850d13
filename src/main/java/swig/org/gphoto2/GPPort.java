/*
 * getCPtr hands out the stored native address, or 0 for a null proxy. delete frees the native port
 * only when it is owned, then zeroes the address, so repeat calls and finalize do nothing.
 */
package swig.org.gphoto2;

/**
 * Java proxy for a native port; frees it only when owned.
 */
public class GPPort {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GPPort(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPort obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPort(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
