package LanvaVex;

// E = Ei/(exp(Ei/kt)-1)
// ---------------------------------------------------------------------------
class HarmonicEnergyFunction extends Function
// ---------------------------------------------------------------------------
{

  int i,j;
  int emax, dmax;
  double q, boltzmani, E;
  private static final double K = 0.69502;

 // ---------------------------------------------------------------------------
  public double apply(double T) 
    // ---------------------------------------------------------------------------
  {
    // if the energy list isn't set - screwed
    if( el == null ) {  
      System.err.println("ERROR: Energy function energy list not set!");
      return(0.0);
    }

    // The fields are reset on every call, so nothing carries over between temperatures.
    q= 0.0; boltzmani= 0.0; E= 0.0;
    // With the zero level alone no frequency has been entered, so no energy lies above the ground.
    if( el.nEnergy() < 2 ) return(0.0);

    // As T falls to 0, exp(+E/kT) grows without bound for a positive energy, so E tends to 0.
    if ( T == 0.0 ) {
      if ( el.energy(1) == 0.0 )
	boltzmani= 1.0;
      else
	boltzmani= Double.POSITIVE_INFINITY;
    } else {
      // This is exp(+E/kT), the reciprocal of the Boltzmann factor. If energy(1) equals K*T,
      // boltzmani is e and E is about 0.582 times energy(1).
      boltzmani = Math.exp( el.energy(1)/(K * T) );
    }
    E = el.energy(1)/(boltzmani - 1.0);

    return E;
  }   

  // ---------------------------------------------------------------------------
  public double xmin() { return(0.0); }  
  public double xmax() { return(500.0); }
  public double ymin() { return(0.0); }
  public double ymax() { return(1.0); }
  public boolean editXmin() { return(false); }
  public boolean editXmax() { return(true); }
  public boolean editYmin() { return(false); }
  public boolean editYmax() { return(true); }
  // ---------------------------------------------------------------------------
  
  public boolean doSetIndex() { return(false); }
}
