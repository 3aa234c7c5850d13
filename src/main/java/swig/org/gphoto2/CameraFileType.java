/*
 * Enumerates native file types as constants numbered by their declaration order, and swigToEnum
 * converts ints back into them.
 */
package swig.org.gphoto2;

public final class CameraFileType {
  /**
   * The name-only constructor assigns swigNext and then increments it. swigNext still holds its
   * default 0 while these initializers run, so PREVIEW through METADATA receive 0 to 5 in order.
   */
  public final static CameraFileType GP_FILE_TYPE_PREVIEW = new CameraFileType("GP_FILE_TYPE_PREVIEW");
  public final static CameraFileType GP_FILE_TYPE_NORMAL = new CameraFileType("GP_FILE_TYPE_NORMAL");
  public final static CameraFileType GP_FILE_TYPE_RAW = new CameraFileType("GP_FILE_TYPE_RAW");
  public final static CameraFileType GP_FILE_TYPE_AUDIO = new CameraFileType("GP_FILE_TYPE_AUDIO");
  public final static CameraFileType GP_FILE_TYPE_EXIF = new CameraFileType("GP_FILE_TYPE_EXIF");
  public final static CameraFileType GP_FILE_TYPE_METADATA = new CameraFileType("GP_FILE_TYPE_METADATA");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Each value equals its array index, so any value from 0 to 5 returns on the direct check; for
   * example, 3 gives AUDIO. Any other value fails the scan too and throws
   * IllegalArgumentException.
   */
  public static CameraFileType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFileType.class + " with value " + swigValue);
  }

  public CameraFileType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraFileType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CameraFileType(String swigName, CameraFileType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CameraFileType[] swigValues = { GP_FILE_TYPE_PREVIEW, GP_FILE_TYPE_NORMAL, GP_FILE_TYPE_RAW, GP_FILE_TYPE_AUDIO, GP_FILE_TYPE_EXIF, GP_FILE_TYPE_METADATA };
  /**
   * Runs after the constants and resets the counter to 0, so a later call to the public
   * constructor numbers from 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
