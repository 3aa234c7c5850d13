/*
 * Six fixed pin constants, RTS through RING, with codes 0 to 5 in declaration order. The private
 * constructor allows no other instances, and there is no lookup from a code back to a constant.
 */
package swig.org.gphoto2;

public final class GPPin {
  public final static GPPin GP_PIN_RTS = new GPPin("GP_PIN_RTS", 0);
  public final static GPPin GP_PIN_DTR = new GPPin("GP_PIN_DTR", 1);
  public final static GPPin GP_PIN_CTS = new GPPin("GP_PIN_CTS", 2);
  public final static GPPin GP_PIN_DSR = new GPPin("GP_PIN_DSR", 3);
  public final static GPPin GP_PIN_CD = new GPPin("GP_PIN_CD", 4);
  public final static GPPin GP_PIN_RING = new GPPin("GP_PIN_RING", 5);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  private GPPin(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  private final int swigValue;
  private final String swigName;
}
