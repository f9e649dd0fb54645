/*
 * Computes exp(-E/(K·x)) for the energy E of the selected level, with x taken as a temperature, so
 * non-negative energies give results from 0 to 1.
 */
package LanvaVex;

/**  
 * DebrogFunction implements the Function interface for the debrogile
 * wavelength.
 * 
 * @see PlotPanel
 * @see Function
 *
 */

class DebrogFunction extends Function {

  private final static double K=0.69502;  /* Boltzman's constant */
  public double apply(double x) {
    if ( el == null ) {
      System.err.println("ERROR: parameter list for Debrog function not set!");
      return 0.0;
    }
    // Zero x would divide by zero, so the limit is returned instead: 1 for a zero-energy level,
    // else 0.
    if ( x==0.0 ) {
        if ( el.energy(index) == 0.0 ) {
            return 1.0;
        }
        else {
            return 0.0;
        }
    }
    else {
        // E.g. E=69.502 and x=100 give exp(-1), about 0.368.
        return Math.exp(-el.energy(index)/(K*x));
    }
  }
  public double xmin() { return 0.0;  }
  public double xmax() { return 500.0;  }  /*Large default max */
  public double ymin() { return 0.0;  }
  public double ymax() { return 1.0;  }
  public boolean editXmin() { return false; }
  public boolean editXmax() { return true; }
  public boolean editYmin() { return false; }
  public boolean editYmax() { return true; }
  public boolean doSetIndex() { return true; }
}
