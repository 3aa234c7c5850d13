/*
 * Maps port kinds to integer codes used across the native boundary. After GP_PORT_SERIAL the codes
 * are powers of two, so most do not match their array positions, and swigToEnum often falls back
 * to scanning.
 */
package swig.org.gphoto2;

public final class GPPortType {
  public final static GPPortType GP_PORT_NONE = new GPPortType("GP_PORT_NONE", 0);
  public final static GPPortType GP_PORT_SERIAL = new GPPortType("GP_PORT_SERIAL", 1);
  public final static GPPortType GP_PORT_USB = new GPPortType("GP_PORT_USB", 4);
  public final static GPPortType GP_PORT_DISK = new GPPortType("GP_PORT_DISK", 8);
  public final static GPPortType GP_PORT_PTPIP = new GPPortType("GP_PORT_PTPIP", 16);
  public final static GPPortType GP_PORT_USB_DISK_DIRECT = new GPPortType("GP_PORT_USB_DISK_DIRECT", 32);
  public final static GPPortType GP_PORT_USB_SCSI = new GPPortType("GP_PORT_USB_SCSI", 64);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Worked cases: 1 hits the fast path at index 1. 4 reaches index 4, whose code is 16, so the
   * scan finds GP_PORT_USB at index 2. A value of 2, or a combination such as 5, matches nothing
   * and throws IllegalArgumentException.
   */
  public static GPPortType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GPPortType.class + " with value " + swigValue);
  }

  /**
   * Every constant here uses the two-argument constructor, so each code is explicit and swigNext
   * decides none of them.
   */
  private GPPortType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GPPortType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private GPPortType(String swigName, GPPortType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static GPPortType[] swigValues = { GP_PORT_NONE, GP_PORT_SERIAL, GP_PORT_USB, GP_PORT_DISK, GP_PORT_PTPIP, GP_PORT_USB_DISK_DIRECT, GP_PORT_USB_SCSI };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
