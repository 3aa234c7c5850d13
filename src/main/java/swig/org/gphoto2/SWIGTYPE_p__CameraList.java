package swig.org.gphoto2;

/**
 * Opaque pointer to a native camera list; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p__CameraList {
  private final long swigCPtr;

  /**
   * The flag is ignored. Nothing here frees the list, so Java never releases it.
   */
  protected SWIGTYPE_p__CameraList(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__CameraList() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
