/*
 * Represents the native storage medium kinds as fixed Java constants, each holding a printable
 * name and an integer code from 0 to 4. Callers hand swigValue() to native code and map native
 * results back through swigToEnum, which returns the same shared instance for a given code.
 */
package swig.org.gphoto2;

public final class CameraStorageType {
  public final static CameraStorageType GP_STORAGEINFO_ST_UNKNOWN = new CameraStorageType("GP_STORAGEINFO_ST_UNKNOWN", 0);
  public final static CameraStorageType GP_STORAGEINFO_ST_FIXED_ROM = new CameraStorageType("GP_STORAGEINFO_ST_FIXED_ROM", 1);
  public final static CameraStorageType GP_STORAGEINFO_ST_REMOVABLE_ROM = new CameraStorageType("GP_STORAGEINFO_ST_REMOVABLE_ROM", 2);
  public final static CameraStorageType GP_STORAGEINFO_ST_FIXED_RAM = new CameraStorageType("GP_STORAGEINFO_ST_FIXED_RAM", 3);
  public final static CameraStorageType GP_STORAGEINFO_ST_REMOVABLE_RAM = new CameraStorageType("GP_STORAGEINFO_ST_REMOVABLE_RAM", 4);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Every code equals its slot in swigValues, so a code such as 3 passes the first check and
   * returns the fixed-RAM constant at once. The fallback scan runs only for out-of-range codes,
   * which then throw.
   */
  public static CameraStorageType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraStorageType.class + " with value " + swigValue);
  }

  private CameraStorageType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CameraStorageType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Takes another constant's code as an alias and makes swigNext continue after it.
   */
  private CameraStorageType(String swigName, CameraStorageType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CameraStorageType[] swigValues = { GP_STORAGEINFO_ST_UNKNOWN, GP_STORAGEINFO_ST_FIXED_ROM, GP_STORAGEINFO_ST_REMOVABLE_ROM, GP_STORAGEINFO_ST_FIXED_RAM, GP_STORAGEINFO_ST_REMOVABLE_RAM };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
