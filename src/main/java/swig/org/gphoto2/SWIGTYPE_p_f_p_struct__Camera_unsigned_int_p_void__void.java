package swig.org.gphoto2;

/**
 * Opaque pointer to a camera timeout stop callback; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void {
  private final long swigCPtr;

  /**
   * The boolean is ignored, and nothing here frees the address.
   */
  protected SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void() {
    swigCPtr = 0;
  }

  /**
   * Null yields 0, like the no-argument form.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_void__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
