/*
 * Maps native folder-operation bit flags (0, 1, 2, 4, 8) to named typed constants, and swigToEnum
 * maps ints back to those constants. Only NONE or a single flag converts.
 */
package swig.org.gphoto2;

public final class CameraFolderOperation {
  public final static CameraFolderOperation GP_FOLDER_OPERATION_NONE = new CameraFolderOperation("GP_FOLDER_OPERATION_NONE", 0x00000000);
  public final static CameraFolderOperation GP_FOLDER_OPERATION_DELETE_ALL = new CameraFolderOperation("GP_FOLDER_OPERATION_DELETE_ALL", 0x00000001);
  public final static CameraFolderOperation GP_FOLDER_OPERATION_PUT_FILE = new CameraFolderOperation("GP_FOLDER_OPERATION_PUT_FILE", 0x00000002);
  public final static CameraFolderOperation GP_FOLDER_OPERATION_MAKE_DIR = new CameraFolderOperation("GP_FOLDER_OPERATION_MAKE_DIR", 0x00000004);
  public final static CameraFolderOperation GP_FOLDER_OPERATION_REMOVE_DIR = new CameraFolderOperation("GP_FOLDER_OPERATION_REMOVE_DIR", 0x00000008);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index check hits for 0, 1 and 2. For 4, the slot at index 4 holds REMOVE_DIR (8),
   * so the scan returns MAKE_DIR. 8 is past the five-element array and is found by scanning.
   * Combined masks such as 6 throw IllegalArgumentException.
   */
  public static CameraFolderOperation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFolderOperation.class + " with value " + swigValue);
  }

  private CameraFolderOperation(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraFolderOperation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CameraFolderOperation(String swigName, CameraFolderOperation swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so it holds built instances rather than nulls. The following
   * swigNext = 0 undoes the counter changes made while the constants were constructed.
   */
  private static CameraFolderOperation[] swigValues = { GP_FOLDER_OPERATION_NONE, GP_FOLDER_OPERATION_DELETE_ALL, GP_FOLDER_OPERATION_PUT_FILE, GP_FOLDER_OPERATION_MAKE_DIR, GP_FOLDER_OPERATION_REMOVE_DIR };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
