package swig.org.gphoto2;

/**
 * Opaque pointer to a native pin level holder; the address is final, so it never changes after construction.
 */
public class SWIGTYPE_p__GPLevel {
  private final long swigCPtr;

  /**
   * The flag is unused. Without a delete method, the level holder is never freed through this
   * object.
   */
  protected SWIGTYPE_p__GPLevel(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__GPLevel() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p__GPLevel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
