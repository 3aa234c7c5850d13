/*
 * Two feedback constants, OK with code 0 and CANCEL with code 1, plus swigToEnum, which turns a
 * code back into its constant.
 */
package swig.org.gphoto2;

public final class GPContextFeedback {
  public final static GPContextFeedback GP_CONTEXT_FEEDBACK_OK = new GPContextFeedback("GP_CONTEXT_FEEDBACK_OK", 0);
  public final static GPContextFeedback GP_CONTEXT_FEEDBACK_CANCEL = new GPContextFeedback("GP_CONTEXT_FEEDBACK_CANCEL", 1);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static GPContextFeedback swigToEnum(int swigValue) {
    // Fast path: each code equals its array position, so 1 indexes straight to CANCEL. The bounds
    // checks come first, so a code such as -1 or 5 falls through to the scan instead of raising an
    // index error.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any code that matches no constant, such as 2, ends here.
    throw new IllegalArgumentException("No enum " + GPContextFeedback.class + " with value " + swigValue);
  }

  /**
   * Declared after the two constants, so static initialisation has already created them and the
   * array holds no nulls.
   */
  private static GPContextFeedback[] swigValues = { GP_CONTEXT_FEEDBACK_OK, GP_CONTEXT_FEEDBACK_CANCEL };

  private GPContextFeedback(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  private final int swigValue;
  private final String swigName;
}
