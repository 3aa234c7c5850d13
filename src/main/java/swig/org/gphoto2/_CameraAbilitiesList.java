/*
 * Wraps a native abilities-list record by address and forwards the count and abilities field
 * accesses to gphoto2JNI; the public constructor allocates and owns the record, and delete frees
 * it at most once and only when owned.
 */
package swig.org.gphoto2;

public class _CameraAbilitiesList {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected _CameraAbilitiesList(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(_CameraAbilitiesList obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				gphoto2JNI.delete__CameraAbilitiesList(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setCount(int value) {
		gphoto2JNI._CameraAbilitiesList_count_set(swigCPtr, this, value);
	}

	public int getCount() {
		return gphoto2JNI._CameraAbilitiesList_count_get(swigCPtr, this);
	}

	public void setAbilities(CameraAbilities value) {
		gphoto2JNI._CameraAbilitiesList_abilities_set(swigCPtr, this, CameraAbilities.getCPtr(value), value);
	}

	public CameraAbilities getAbilities() {
		long cPtr = gphoto2JNI._CameraAbilitiesList_abilities_get(swigCPtr, this);
		// The returned abilities wrapper does not own its memory, and a 0 address yields null
		// instead of a wrapper.
		return (cPtr == 0) ? null : new CameraAbilities(cPtr, false);
	}

	public _CameraAbilitiesList() {
		this(gphoto2JNI.new__CameraAbilitiesList(), true);
	}

}
