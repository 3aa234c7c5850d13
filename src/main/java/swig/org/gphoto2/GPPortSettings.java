/*
 * Wraps a native port-settings struct that holds one sub-settings object per port kind: serial,
 * USB, disk, USB disk direct and USB SCSI. Each setter passes the given wrapper's native address,
 * together with the wrapper itself, to gphoto2JNI. Each getter wraps the address gphoto2JNI
 * returns in a new, non-owning wrapper. This struct's own memory follows the same delete and
 * finalize rules as the other wrappers.
 */
package swig.org.gphoto2;

public class GPPortSettings {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected GPPortSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(GPPortSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        gphoto2JNI.delete_GPPortSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSerial(GPPortSettingsSerial value) {
    // getCPtr maps a null value to address 0 rather than throwing, so null reaches native code as
    // 0.
    gphoto2JNI.GPPortSettings_serial_set(swigCPtr, this, GPPortSettingsSerial.getCPtr(value), value);
  }

  public GPPortSettingsSerial getSerial() {
    long cPtr = gphoto2JNI.GPPortSettings_serial_get(swigCPtr, this);
    // Owning flag false: deleting the returned wrapper only clears its address and never releases
    // native memory. A 0 address yields null, and each call builds a fresh Java object.
    return (cPtr == 0) ? null : new GPPortSettingsSerial(cPtr, false);
  }

  public void setUsb(GPPortSettingsUSB value) {
    gphoto2JNI.GPPortSettings_usb_set(swigCPtr, this, GPPortSettingsUSB.getCPtr(value), value);
  }

  public GPPortSettingsUSB getUsb() {
    long cPtr = gphoto2JNI.GPPortSettings_usb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GPPortSettingsUSB(cPtr, false);
  }

  public void setDisk(GPPortSettingsDisk value) {
    gphoto2JNI.GPPortSettings_disk_set(swigCPtr, this, GPPortSettingsDisk.getCPtr(value), value);
  }

  public GPPortSettingsDisk getDisk() {
    long cPtr = gphoto2JNI.GPPortSettings_disk_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GPPortSettingsDisk(cPtr, false);
  }

  public void setUsbdiskdirect(GPPortSettingsUsbDiskDirect value) {
    gphoto2JNI.GPPortSettings_usbdiskdirect_set(swigCPtr, this, GPPortSettingsUsbDiskDirect.getCPtr(value), value);
  }

  public GPPortSettingsUsbDiskDirect getUsbdiskdirect() {
    long cPtr = gphoto2JNI.GPPortSettings_usbdiskdirect_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GPPortSettingsUsbDiskDirect(cPtr, false);
  }

  public void setUsbscsi(GPPortSettingsUsbScsi value) {
    gphoto2JNI.GPPortSettings_usbscsi_set(swigCPtr, this, GPPortSettingsUsbScsi.getCPtr(value), value);
  }

  public GPPortSettingsUsbScsi getUsbscsi() {
    long cPtr = gphoto2JNI.GPPortSettings_usbscsi_get(swigCPtr, this);
    return (cPtr == 0) ? null : new GPPortSettingsUsbScsi(cPtr, false);
  }

  /**
   * Allocates a new native settings struct and owns it.
   */
  public GPPortSettings() {
    this(gphoto2JNI.new_GPPortSettings(), true);
  }

}
