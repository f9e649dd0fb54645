package LanvaVex;

// Boltzmann factor exp(-E/kT) for energy(1) of EnergyList el
// ---------------------------------------------------------------------------
class HarmonicBoltzmanFunction extends Function
// ---------------------------------------------------------------------------
{
  /**
   * The same constant is used in every harmonic class, so their curves agree.
   */
  private static final double K = 0.69502;
 
  // ---------------------------------------------------------------------------
  public double apply(double T) 
    // ---------------------------------------------------------------------------
  {
    // if the energy list isn't set - screwed
    if( el == null ) {  
      System.err.println("ERROR: parameter list for Debrog function not set!");
      return(0.0);
    }
    // With the zero level alone no frequency has been entered, so no level above the ground is
    // populated.
    if( el.nEnergy() < 2 ) return(0.0);
    // This T = 0 branch avoids dividing by zero. For zero energy the formula would be 0/0 and give
    // NaN. Here zero energy gives 1 and any other energy gives 0.
    if ( T == 0.0 ) {	
      if ( el.energy(1) == 0.0 )  { 
	return 1.0;
      } else {
	return 0.0;
      }
    } else {
      // Only energy(1) is read, so the index set per level by the plotter does not change the
      // value.
      return Math.exp( -el.energy(1)/(K * T) ); 
    }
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
  
  public boolean doSetIndex() { return(true); }
}
