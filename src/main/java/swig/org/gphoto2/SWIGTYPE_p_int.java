/*
 * Opaque wrapper whose native address is fixed at construction because the field is final; getCPtr
 * returns 0 for null.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_int {
  private final long swigCPtr;

  protected SWIGTYPE_p_int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_int() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
