package LanvaVex;

// q(T) = 1/(1 - exp(-Ei/kT))
// ---------------------------------------------------------------------------
class HarmonicPartitionFunction extends Function
// ---------------------------------------------------------------------------
{
  
	int i,j;
    int dmax;
    double total;
    private static final double K = 0.69502;

    // ---------------------------------------------------------------------------
  public double apply(double T) 
    // ---------------------------------------------------------------------------
  {
    // if the energy list isn't set - screwed
    if( el == null ) {  
      System.err.println("ERROR: partition function energy list not set!");
      return(0.0);
    }

    // closed-form sum of the boltzmanns
    // boltzman = exp( -deltaE / kT )
    total= 0.0;
    // At T = 0, or with the zero level alone before a frequency is entered, only the ground state
    // counts, so q is 1 instead of evaluating exp(-E/0) or reading a level 1 that is not there.
    if ( T == 0.0 || el.nEnergy() < 2 ) {
      return 1.0;
	} else {
      // This is the closed form of the geometric sum of exp(-nE/kT). If energy(1) equals K*T, q is
      // 1/(1 - 1/e), about 1.582. A zero energy makes the denominator 0 and the result Infinity.
      total = 1.0 / (1.0 - Math.exp( -el.energy(1)/(K * T) ));
    }

    return total;
  }   
  // ---------------------------------------------------------------------------

  // ---------------------------------------------------------------------------
  public double xmin() { return(0.0); }
  public double xmax() { return(500.0); }
  /**
   * For positive energy and T > 0, q is always above 1, so the y range starts at 1.
   */
  public double ymin() { return(1.0); }
  public double ymax() { return(2.0); }
  public boolean editXmin() { return(false); }
  public boolean editXmax() { return(true); }
  public boolean editYmin() { return(false); }
  public boolean editYmax() { return(true); }
  // ---------------------------------------------------------------------------


  public boolean doSetIndex() { return(false); }
}
