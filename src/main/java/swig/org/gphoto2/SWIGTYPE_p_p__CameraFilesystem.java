/*
 * Carries a native address as an opaque long with no ownership; getCPtr returns the address, or 0
 * for a null argument.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p__CameraFilesystem {
  private long swigCPtr;

  protected SWIGTYPE_p_p__CameraFilesystem(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__CameraFilesystem() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__CameraFilesystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
