package LanvaVex;

/**  
 * DefaultFunction implements the Function interface and is the initial
 *  Function used by the PlotPanel. It is simply the identity function
 *  D >> D
 * 
 * @see PlotPanel
 * @see Function
 *
 */


class DefaultFunction extends Function {
  /**
   * Identity map, so the initial plot is the diagonal of the unit square set by the bounds below.
   */
  public double apply(double x) {
    return x;
  }
  public double xmin() { return 0.0; }
  public double xmax() { return 1.0;  }
  public double ymin() { return 0.0; }
  public double ymax() { return 1.0;  }
  public boolean editXmin() { return true; }
  public boolean editXmax() { return true; }
  public boolean editYmin() { return true; }
  public boolean editYmax() { return true; }
  public boolean doSetIndex() { return true; }
}
