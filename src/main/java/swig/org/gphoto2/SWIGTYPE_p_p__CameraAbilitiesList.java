/*
 * Opaque handle storing a native address without any cleanup; getCPtr yields the stored address,
 * or 0 when the wrapper is null.
 */
package swig.org.gphoto2;

public class SWIGTYPE_p_p__CameraAbilitiesList {
    private long swigCPtr;

    protected SWIGTYPE_p_p__CameraAbilitiesList(long cPtr, boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_p__CameraAbilitiesList() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_p__CameraAbilitiesList obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}
