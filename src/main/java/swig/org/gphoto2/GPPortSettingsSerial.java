/*
 * Wraps a native serial-port settings struct: port name, speed, data bits, parity and stop bits.
 * Each field is read and written through gphoto2JNI using the address in swigCPtr. Parity travels
 * as its integer swigValue and comes back via GPPortSerialParity.swigToEnum, which throws
 * IllegalArgumentException for any integer outside 0 to 2.
 */
package swig.org.gphoto2;

public class GPPortSettingsSerial {
  private long swigCPtr;
  /**
   * True when this wrapper must release the struct; wrappers returned by GPPortSettings.getSerial
   * pass false.
   */
  protected boolean swigCMemOwn;

  protected GPPortSettingsSerial(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPortSettingsSerial obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeat calls do nothing once swigCPtr is 0; clearing the flag before the native call keeps the
   * release to one call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortSettingsSerial(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPort(String value) {
    gphoto2JNI.GPPortSettingsSerial_port_set(swigCPtr, this, value);
  }

  public String getPort() {
    return gphoto2JNI.GPPortSettingsSerial_port_get(swigCPtr, this);
  }

  public void setSpeed(int value) {
    gphoto2JNI.GPPortSettingsSerial_speed_set(swigCPtr, this, value);
  }

  public int getSpeed() {
    return gphoto2JNI.GPPortSettingsSerial_speed_get(swigCPtr, this);
  }

  public void setBits(int value) {
    gphoto2JNI.GPPortSettingsSerial_bits_set(swigCPtr, this, value);
  }

  public int getBits() {
    return gphoto2JNI.GPPortSettingsSerial_bits_get(swigCPtr, this);
  }

  public void setParity(GPPortSerialParity value) {
    // A null parity throws NullPointerException before reaching native code.
    gphoto2JNI.GPPortSettingsSerial_parity_set(swigCPtr, this, value.swigValue());
  }

  public GPPortSerialParity getParity() {
    return GPPortSerialParity.swigToEnum(gphoto2JNI.GPPortSettingsSerial_parity_get(swigCPtr, this));
  }

  public void setStopbits(int value) {
    gphoto2JNI.GPPortSettingsSerial_stopbits_set(swigCPtr, this, value);
  }

  public int getStopbits() {
    return gphoto2JNI.GPPortSettingsSerial_stopbits_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct and owns it.
   */
  public GPPortSettingsSerial() {
    this(gphoto2JNI.new_GPPortSettingsSerial(), true);
  }

}
