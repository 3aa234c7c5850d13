package swig.org.gphoto2;

/**
 * Opaque pointer to a context question callback; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback {
  private final long swigCPtr;

  /**
   * futureUse is ignored. Only the address is kept, and it is never freed from here.
   */
  protected SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback() {
    swigCPtr = 0;
  }

  /**
   * A null object maps to 0, like the no-argument form.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_struct__GPContext_p_q_const__char_va_list_p_void___GPContextFeedback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
