package LanvaVex;

/**  
 * CosFunction implements the Function interface for taking the cos
 * of a function at a single temperature.
 * 
 * @see PlotPanel
 * @see Function
 *
 */


class CosFunction extends Function {
  public double apply(double x) {
    // Without a level list this returns 0 instead of failing, so plotting can continue.
    if ( el == null ) {
      System.err.println("ERROR: parameter list for sin function not set!");
      return 0.0;
    }
    // Input is in degrees and scaled by the chosen level's energy: x=60 with energy 200 gives 100.
    return (Math.cos(x*Math.PI/180.0) * el.energy(index));
  }
  public double xmin() { return -180.0; }
  public double xmax() { return 180.0;  }
  public double ymin() { return -400.0; }
  public double ymax() { return 400.0;  }
  public boolean editXmin() { return true; }
  public boolean editXmax() { return true; }
  public boolean editYmin() { return true; }
  public boolean editYmax() { return true; }
  public boolean doSetIndex() { return true; }
}
