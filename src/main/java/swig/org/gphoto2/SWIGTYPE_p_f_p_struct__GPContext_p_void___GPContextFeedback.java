/*
 * Keeps a native address in a long and nothing else; getCPtr maps a null wrapper to 0 and
 * otherwise returns the stored address.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback {
	private long swigCPtr;

	protected SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_f_p_struct__GPContext_p_void___GPContextFeedback obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
