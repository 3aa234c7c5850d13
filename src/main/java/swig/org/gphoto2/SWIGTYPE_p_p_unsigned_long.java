/*
 * Keeps a native address as a long with no ownership or cleanup; getCPtr returns it, substituting
 * 0 for null.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p_unsigned_long {
  private long swigCPtr;

  protected SWIGTYPE_p_p_unsigned_long(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_unsigned_long() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_unsigned_long obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
