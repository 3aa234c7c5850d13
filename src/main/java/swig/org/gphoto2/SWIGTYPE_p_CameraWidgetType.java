/*
 * Holds a native pointer with no accessors and no release. The boolean argument has no effect, and
 * getCPtr turns null into 0.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_CameraWidgetType {
  private long swigCPtr;

  protected SWIGTYPE_p_CameraWidgetType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CameraWidgetType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CameraWidgetType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
