/*
 * Wraps a raw native address as a long without owning or freeing it; getCPtr gives back that
 * address, or 0 for a null wrapper.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_struct__GPContext_unsigned_int_float_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
