/*
 * Opaque native-pointer holder that owns nothing and frees nothing. futureUse is ignored, and
 * getCPtr yields 0 for null or the no-argument form.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p__CameraFilesystem {
  private long swigCPtr;

  protected SWIGTYPE_p__CameraFilesystem(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__CameraFilesystem() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraFilesystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
