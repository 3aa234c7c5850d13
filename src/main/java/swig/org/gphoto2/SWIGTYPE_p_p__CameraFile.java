/*
 * Keeps a native address as a long and frees nothing; getCPtr returns it, substituting 0 for a
 * null wrapper.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p__CameraFile {
  private long swigCPtr;

  protected SWIGTYPE_p_p__CameraFile(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__CameraFile() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__CameraFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
