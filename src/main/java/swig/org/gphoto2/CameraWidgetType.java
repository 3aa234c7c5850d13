/*
 * Nine fixed widget type constants, each pairing its own name with an int code from 0 to 8 in
 * declaration order. The constructor is private, so these are the only instances and comparing
 * them with == is sound. There is no lookup from an int code back to a constant here, unlike
 * GPContextFeedback.
 */
package swig.org.gphoto2;

public final class CameraWidgetType {
  public final static CameraWidgetType GP_WIDGET_WINDOW = new CameraWidgetType("GP_WIDGET_WINDOW", 0);
  public final static CameraWidgetType GP_WIDGET_SECTION = new CameraWidgetType("GP_WIDGET_SECTION", 1);
  public final static CameraWidgetType GP_WIDGET_TEXT = new CameraWidgetType("GP_WIDGET_TEXT", 2);
  public final static CameraWidgetType GP_WIDGET_RANGE = new CameraWidgetType("GP_WIDGET_RANGE", 3);
  public final static CameraWidgetType GP_WIDGET_TOGGLE = new CameraWidgetType("GP_WIDGET_TOGGLE", 4);
  public final static CameraWidgetType GP_WIDGET_RADIO = new CameraWidgetType("GP_WIDGET_RADIO", 5);
  public final static CameraWidgetType GP_WIDGET_MENU = new CameraWidgetType("GP_WIDGET_MENU", 6);
  public final static CameraWidgetType GP_WIDGET_BUTTON = new CameraWidgetType("GP_WIDGET_BUTTON", 7);
  public final static CameraWidgetType GP_WIDGET_DATE = new CameraWidgetType("GP_WIDGET_DATE", 8);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Returns the constant's own name, so GP_WIDGET_RANGE prints as "GP_WIDGET_RANGE" rather than
   * its code 3.
   */
  public String toString() {
    return swigName;
  }

  private CameraWidgetType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
  }

  private final int swigValue;
  private final String swigName;
}
