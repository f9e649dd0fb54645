package LanvaVex;

/**  
 * EnergyFunction implements the Function interface for Chemical 
 * energy as a function of temperature.  
 * 
 * @see PlotPanel
 * @see Function
 *
 */

class EnergyFunction extends Function {

  int i;
  int j;
  int emax;
  int dmax;
  double q;
  double boltzman;
  double E;
  double lowest;

  private final static double K=0.69502;  /* Boltzman's constant */
  public double apply(double x) {
    if ( el == null ) {
      System.err.println("ERROR: Energy function energy list not set!");
      return 0.0;
    }
    emax = el.nEnergy();
    q = 0.0;
    boltzman = 0.0;
    E = 0.0;
    // Each factor is taken from the lowest level, which keeps q at 1 or more without changing <E>;
    // at x of zero only the lowest level counts, so <E> is its energy.
    lowest = Double.POSITIVE_INFINITY;
    for ( i=0; i < emax; i++ ) {
        lowest = Math.min(lowest, el.energy(i));
    }
    // Each level's factor is added once per degenerate state, which weights it by its degeneracy.
    for ( i=0; i < emax; i++ ) {
        // At x of zero, use the limit instead of dividing by zero.
        if ( x == 0.0 ) {
            if ( el.energy(i) == lowest ) {
                boltzman = 1.0;
            }
            else {
                boltzman = 0.0;
            }
        }
        else {
            boltzman = Math.exp(-(el.energy(i)-lowest)/(K*x));
        }
        dmax = el.degeneracies(i);
        for ( j=0; j < dmax; j++ ) {
            q += boltzman;
            E += (el.energy(i)*boltzman);
        }
    }
    /* Divide out for <E>; with no levels at all it stays 0 */
    if ( emax > 0 ) {
        E /= q;
    }

    return E;
  }
  public double xmin() { return 0.0; }
  public double xmax() { return 500.0;  }  /*Large default max */
  public double ymin() { return 0.0; }
  public double ymax() { return 1.0;  }
  public boolean editXmin() { return false; }
  public boolean editXmax() { return true; }
  public boolean editYmin() { return false; }
  public boolean editYmax() { return true; }
  public boolean doSetIndex() { return false; }
}
