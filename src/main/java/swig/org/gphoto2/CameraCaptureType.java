/*
 * Type-safe enum of gphoto2 capture kinds, each pairing its C name with the integer passed to
 * native calls; instances exist only as the three constants.
 */
package swig.org.gphoto2;

public final class CameraCaptureType {
  public final static CameraCaptureType GP_CAPTURE_IMAGE = new CameraCaptureType("GP_CAPTURE_IMAGE", 0);
  public final static CameraCaptureType GP_CAPTURE_MOVIE = new CameraCaptureType("GP_CAPTURE_MOVIE", 1);
  public final static CameraCaptureType GP_CAPTURE_SOUND = new CameraCaptureType("GP_CAPTURE_SOUND", 2);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Prints the C constant name, e.g. GP_CAPTURE_MOVIE.
   */
  public String toString() {
    return swigName;
  }

  private CameraCaptureType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  private final int swigValue;
  private final String swigName;
}
