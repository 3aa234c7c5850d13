package swig.org.gphoto2;

/**
 * Opaque pointer to a native configuration widget; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p__CameraWidget {
  private final long swigCPtr;

  protected SWIGTYPE_p__CameraWidget(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Holds address 0, which is also what getCPtr returns for a null object.
   */
  protected SWIGTYPE_p__CameraWidget() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraWidget obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
