/*
 * Wraps a native address as a long and frees nothing; getCPtr returns the stored address, or 0 for
 * null.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p__GPPortInfoList {
  private long swigCPtr;

  protected SWIGTYPE_p_p__GPPortInfoList(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__GPPortInfoList() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__GPPortInfoList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
