package swig.org.gphoto2;

/**
 * Opaque pointer to a camera driver's private data; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p__CameraPrivateLibrary {
  private final long swigCPtr;

  /**
   * The flag is ignored. This class has no delete, so the data is never freed from Java.
   */
  protected SWIGTYPE_p__CameraPrivateLibrary(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__CameraPrivateLibrary() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraPrivateLibrary obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
