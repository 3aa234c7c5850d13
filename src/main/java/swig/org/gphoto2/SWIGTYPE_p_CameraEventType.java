/*
 * Opaque holder for a native pointer, with no accessors and no release. The boolean constructor
 * argument is ignored, and the no-argument form holds address 0.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_CameraEventType {
  private long swigCPtr;

  protected SWIGTYPE_p_CameraEventType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CameraEventType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CameraEventType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
