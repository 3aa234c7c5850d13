package swig.org.gphoto2;

/**
 * Opaque pointer to a file system list callback; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int {
  private final long swigCPtr;

  /**
   * futureUse is unused. The address is kept as passed and nothing here releases it.
   */
  protected SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int() {
    swigCPtr = 0;
  }

  /**
   * A null object yields 0, the same as the no-argument form.
   */
  protected static long getCPtr(SWIGTYPE_p_f_p_struct__CameraFilesystem_p_q_const__char_p_struct__CameraList_p_void_p_struct__GPContext__int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
