/*
 * Opaque native-pointer holder that can only be built and passed on. futureUse is ignored, and the
 * no-argument constructor stores address 0.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_CameraFileType {
  private long swigCPtr;

  protected SWIGTYPE_p_CameraFileType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CameraFileType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CameraFileType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
