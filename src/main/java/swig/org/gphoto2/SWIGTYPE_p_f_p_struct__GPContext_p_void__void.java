/*
 * Opaque holder for one native address with no cleanup of its own; getCPtr turns null into 0 and
 * otherwise returns the stored value.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_f_p_struct__GPContext_p_void__void {
	private long swigCPtr;

	protected SWIGTYPE_p_f_p_struct__GPContext_p_void__void(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_f_p_struct__GPContext_p_void__void() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_f_p_struct__GPContext_p_void__void obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
