/*
 * Maps the native camera operation codes to fixed Java constants, each pairing a printable name
 * with its integer code. Native calls take the code from swigValue(), and swigToEnum turns a code
 * back into the constant. The constructors also track swigNext, the code the next unnumbered
 * constant would take.
 */
package swig.org.gphoto2;

public final class CameraOperation {
  public final static CameraOperation GP_OPERATION_NONE = new CameraOperation("GP_OPERATION_NONE", 0);
  public final static CameraOperation GP_OPERATION_CAPTURE_IMAGE = new CameraOperation("GP_OPERATION_CAPTURE_IMAGE", 1);
  public final static CameraOperation GP_OPERATION_CAPTURE_VIDEO = new CameraOperation("GP_OPERATION_CAPTURE_VIDEO", 2);
  public final static CameraOperation GP_OPERATION_CAPTURE_AUDIO = new CameraOperation("GP_OPERATION_CAPTURE_AUDIO", 4);
  public final static CameraOperation GP_OPERATION_CAPTURE_PREVIEW = new CameraOperation("GP_OPERATION_CAPTURE_PREVIEW", 8);
  public final static CameraOperation GP_OPERATION_CONFIG = new CameraOperation("GP_OPERATION_CONFIG", 16);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot equal to the value first, then scans every entry. The codes here are
   * powers of two. For 4, slot 4 holds the code-8 constant, so the check fails and the scan
   * returns the code-4 constant at slot 3. For 16, the value is past the six slots, so it is also
   * found by the scan. For 3, nothing matches and it throws.
   */
  public static CameraOperation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraOperation.class + " with value " + swigValue);
  }

  private CameraOperation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraOperation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CameraOperation(String swigName, CameraOperation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CameraOperation[] swigValues = { GP_OPERATION_NONE, GP_OPERATION_CAPTURE_IMAGE, GP_OPERATION_CAPTURE_VIDEO, GP_OPERATION_CAPTURE_AUDIO, GP_OPERATION_CAPTURE_PREVIEW, GP_OPERATION_CONFIG };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
