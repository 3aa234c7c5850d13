/*
 * Holds a pointer to a native text record whose text field is read and written through native
 * calls.
 */
package swig.org.gphoto2;

public class CameraText {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraText(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraText obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native memory only when this object owns it, then zeroes the pointer so later calls,
   * including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_CameraText(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setText(String value) {
    gphoto2JNI.CameraText_text_set(swigCPtr, this, value);
  }

  public String getText() {
    return gphoto2JNI.CameraText_text_get(swigCPtr, this);
  }

  public CameraText() {
    this(gphoto2JNI.new_CameraText(), true);
  }

}
