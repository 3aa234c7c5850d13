package swig.org.gphoto2;

/**
 * Opaque pointer to a camera's private core data; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p__CameraPrivateCore {
  private final long swigCPtr;

  protected SWIGTYPE_p__CameraPrivateCore(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * The no-argument form holds address 0, the same value getCPtr gives for null.
   */
  protected SWIGTYPE_p__CameraPrivateCore() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraPrivateCore obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
