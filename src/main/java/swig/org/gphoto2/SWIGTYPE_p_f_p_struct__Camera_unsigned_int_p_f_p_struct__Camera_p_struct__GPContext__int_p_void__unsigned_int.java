package swig.org.gphoto2;

/**
 * Opaque pointer to a camera timeout start callback; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int {
  private final long swigCPtr;

  /**
   * futureUse is not kept. The object only carries the address and has no delete or finalizer to
   * free it.
   */
  protected SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int() {
    swigCPtr = 0;
  }

  /**
   * A null object gives 0, the same as the no-argument form.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_struct__Camera_unsigned_int_p_f_p_struct__Camera_p_struct__GPContext__int_p_void__unsigned_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
