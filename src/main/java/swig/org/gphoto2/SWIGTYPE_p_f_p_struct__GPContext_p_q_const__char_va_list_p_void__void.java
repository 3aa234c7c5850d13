/*
 * Holds a native address as an opaque long handle with no ownership or cleanup; getCPtr returns
 * that address, or 0 when given null, so callers can pass it on as a plain number.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
