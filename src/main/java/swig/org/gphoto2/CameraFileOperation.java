/*
 * Maps the native file-operation bit flags to typed constants, each holding a name and an int
 * value. swigToEnum turns ints that come back from native code into those constants. Each value is
 * a single bit, so a combined mask such as DELETE|PREVIEW (10) matches no constant.
 */
package swig.org.gphoto2;

public final class CameraFileOperation {
  public final static CameraFileOperation GP_FILE_OPERATION_NONE = new CameraFileOperation("GP_FILE_OPERATION_NONE", 0x00000000);
  public final static CameraFileOperation GP_FILE_OPERATION_DELETE = new CameraFileOperation("GP_FILE_OPERATION_DELETE", 0x00000002);
  public final static CameraFileOperation GP_FILE_OPERATION_PREVIEW = new CameraFileOperation("GP_FILE_OPERATION_PREVIEW", 0x00000008);
  public final static CameraFileOperation GP_FILE_OPERATION_RAW = new CameraFileOperation("GP_FILE_OPERATION_RAW", 0x00000010);
  public final static CameraFileOperation GP_FILE_OPERATION_AUDIO = new CameraFileOperation("GP_FILE_OPERATION_AUDIO", 0x00000020);
  public final static CameraFileOperation GP_FILE_OPERATION_EXIF = new CameraFileOperation("GP_FILE_OPERATION_EXIF", 0x00000040);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot whose index equals the value first, then scans the array. Only NONE sits
   * at the index equal to its value. swigToEnum(2) finds PREVIEW (8) at index 2, so it falls to
   * the scan and returns DELETE. swigToEnum(8) is past the six-element array and is found by
   * scanning. An unlisted value throws.
   */
  public static CameraFileOperation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFileOperation.class + " with value " + swigValue);
  }

  private CameraFileOperation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraFileOperation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CameraFileOperation(String swigName, CameraFileOperation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants, because static initializers run in textual order and an earlier
   * array would capture nulls. The following swigNext = 0 resets the counter that the valued
   * constructors advanced.
   */
  private static CameraFileOperation[] swigValues = { GP_FILE_OPERATION_NONE, GP_FILE_OPERATION_DELETE, GP_FILE_OPERATION_PREVIEW, GP_FILE_OPERATION_RAW, GP_FILE_OPERATION_AUDIO, GP_FILE_OPERATION_EXIF };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
