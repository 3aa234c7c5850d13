/*
 * Wraps a native port-info struct by its address in swigCPtr. Its type, name, path and library
 * filename fields are read and written through gphoto2JNI calls that take that address plus this
 * object. The port type crosses as its integer swigValue and comes back through
 * GPPortType.swigToEnum.
 */
package swig.org.gphoto2;

public class GPPortInfo {
  private long swigCPtr;
  /**
   * True when this wrapper must release the native struct; delete() clears it before the release
   * so the release happens at most once.
   */
  protected boolean swigCMemOwn;

  protected GPPortInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static, so a null wrapper maps to address 0 instead of throwing.
   */
  protected static long getCPtr(GPPortInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After the first call swigCPtr is 0, so repeat calls, including the one from finalize, do
   * nothing; a non-owning wrapper only forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(GPPortType value) {
    // A null value throws NullPointerException before any native call.
    gphoto2JNI.GPPortInfo_type_set(swigCPtr, this, value.swigValue());
  }

  public GPPortType getType() {
    return GPPortType.swigToEnum(gphoto2JNI.GPPortInfo_type_get(swigCPtr, this));
  }

  public void setName(String value) {
    gphoto2JNI.GPPortInfo_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return gphoto2JNI.GPPortInfo_name_get(swigCPtr, this);
  }

  public void setPath(String value) {
    gphoto2JNI.GPPortInfo_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return gphoto2JNI.GPPortInfo_path_get(swigCPtr, this);
  }

  public void setLibrary_filename(String value) {
    gphoto2JNI.GPPortInfo_library_filename_set(swigCPtr, this, value);
  }

  public String getLibrary_filename() {
    return gphoto2JNI.GPPortInfo_library_filename_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct through gphoto2JNI and takes ownership of it.
   */
  public GPPortInfo() {
    this(gphoto2JNI.new_GPPortInfo(), true);
  }

}
