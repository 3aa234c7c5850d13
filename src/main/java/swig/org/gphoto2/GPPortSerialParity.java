/*
 * Maps the three serial parity settings to the integers that cross the native boundary. swigToEnum
 * turns a native integer back into the matching constant or rejects it.
 */
package swig.org.gphoto2;

public final class GPPortSerialParity {
  /**
   * OFF is fixed at 0 and sets swigNext to 1, so EVEN and ODD, built in order by the one-argument
   * constructor, get 1 and 2.
   */
  public final static GPPortSerialParity GP_PORT_SERIAL_PARITY_OFF = new GPPortSerialParity("GP_PORT_SERIAL_PARITY_OFF", 0);
  public final static GPPortSerialParity GP_PORT_SERIAL_PARITY_EVEN = new GPPortSerialParity("GP_PORT_SERIAL_PARITY_EVEN");
  public final static GPPortSerialParity GP_PORT_SERIAL_PARITY_ODD = new GPPortSerialParity("GP_PORT_SERIAL_PARITY_ODD");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static GPPortSerialParity swigToEnum(int swigValue) {
    // Each constant's value equals its array index here, so 0 to 2 hit this fast path; 3 fails the
    // bounds check, the scan finds nothing, and it throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GPPortSerialParity.class + " with value " + swigValue);
  }

  private GPPortSerialParity(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GPPortSerialParity(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value and continues numbering one past it.
   */
  private GPPortSerialParity(String swigName, GPPortSerialParity swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static GPPortSerialParity[] swigValues = { GP_PORT_SERIAL_PARITY_OFF, GP_PORT_SERIAL_PARITY_EVEN, GP_PORT_SERIAL_PARITY_ODD };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
