/*
 * Opaque handle for one native address with no cleanup; getCPtr returns the address, treating null
 * as 0.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p__GPPort {
  private long swigCPtr;

  protected SWIGTYPE_p_p__GPPort(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__GPPort() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p__GPPort obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
