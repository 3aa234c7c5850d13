/*
 * Opaque native-pointer holder with no release. The boolean argument is ignored, and a null holder
 * maps to address 0.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p__CameraFile {
  private long swigCPtr;

  protected SWIGTYPE_p__CameraFile(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__CameraFile() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__CameraFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
