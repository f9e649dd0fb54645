/*
 * Traces a sine over x in degrees, scaled by the energy of the list entry at index: x = 30 returns
 * half that energy and x = 90 the energy itself. Every axis bound is editable, and an index is
 * required.
 */
package LanvaVex;

class SinFunction extends Function {
  public double apply(double x) {
    if (el == null) {
      System.err.println("ERROR: parameter list for sin function not set!");
      return 0.0;
    }
    return Math.sin(x * Math.PI / 180) * el.energy(index);
  }
  public double xmin() {
    return -180.0;
  }
  public double xmax() {
    return 180.0;
  }
  public double ymin() {
    return -400.0;
  }
  public double ymax() {
    return 400.0;
  }
  public boolean editXmin() {
    return true;
  }
  public boolean editXmax() {
    return true;
  }
  public boolean editYmin() {
    return true;
  }
  public boolean editYmax() {
    return true;
  }
  public boolean doSetIndex() {
    return true;
  }
}
