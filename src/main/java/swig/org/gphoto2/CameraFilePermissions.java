/*
 * Maps native file-permission values to typed constants that carry a name and an int, and
 * swigToEnum turns ints back into constants. READ and DELETE are separate bits, and ALL is 0xFF.
 */
package swig.org.gphoto2;

public final class CameraFilePermissions {
  public final static CameraFilePermissions GP_FILE_PERM_NONE = new CameraFilePermissions("GP_FILE_PERM_NONE", 0x00000000);
  public final static CameraFilePermissions GP_FILE_PERM_READ = new CameraFilePermissions("GP_FILE_PERM_READ", 0x00000001);
  public final static CameraFilePermissions GP_FILE_PERM_DELETE = new CameraFilePermissions("GP_FILE_PERM_DELETE", 0x00000002);
  public final static CameraFilePermissions GP_FILE_PERM_ALL = new CameraFilePermissions("GP_FILE_PERM_ALL", 0x000000FF);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * NONE, READ and DELETE sit at indexes equal to their values (0, 1, 2), so the first check
   * returns them directly. 255 exceeds the four-element array, and the scan finds ALL. A mix such
   * as 3 (READ|DELETE) matches nothing and throws IllegalArgumentException.
   */
  public static CameraFilePermissions swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFilePermissions.class + " with value " + swigValue);
  }

  private CameraFilePermissions(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraFilePermissions(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CameraFilePermissions(String swigName, CameraFilePermissions swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Filled only after the constants are built. The order listed decides which values the direct
   * index check can hit.
   */
  private static CameraFilePermissions[] swigValues = { GP_FILE_PERM_NONE, GP_FILE_PERM_READ, GP_FILE_PERM_DELETE, GP_FILE_PERM_ALL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
