package LanvaVex;

// Cv = Ei^2*exp(Ei/kT) / (k*T^2*(exp(Ei/kT)-1)^2)
// ---------------------------------------------------------------------------
class HarmonicHeatCapFunction extends Function
// ---------------------------------------------------------------------------
{
	/**
	 * Both helpers receive the same energy list whenever setEnergyList is called.
	 */
	Function Hq_function = new HarmonicPartitionFunction();
	Function Henergy_function = new HarmonicEnergyFunction();
	int i,j;
    double  cv, q, boltzmani, E;
    private static final double K = 0.69502;
    
    // ---------------------------------------------------------------------------
    public HarmonicHeatCapFunction() { }
    // ---------------------------------------------------------------------------
  
    
    // ---------------------------------------------------------------------------
	  public void setEnergyList(EnergyList el) 
	// ---------------------------------------------------------------------------
	  {
        // The base field must still be set, because apply checks el for null before computing.
        this.el= el;

        // set e-list for partition and energy function calculation
        Hq_function.setEnergyList(el);
        Henergy_function.setEnergyList(el);
	  }

 // ---------------------------------------------------------------------------
  public double apply(double T) 
    // ---------------------------------------------------------------------------
  {
    // if the energy list isn't set - screwed
    if( el == null ) {  
      System.err.println("ERROR: HeatCap function energy list not set!");
      return(0.0);
    }

    // At T = 0, or with the zero level alone before a frequency is entered, Cv is taken as 0
    // instead of evaluating exp(E/0) or reading a level 1 that is not there.
    if ( T == 0.0 || el.nEnergy() < 2 ) 
      cv = 0.0;
    else {
      boltzmani = 0.0; 
      // Single-term form: only energy(1) contributes.
      double sum_sq = 0.0;
      // the sum should be a part of the energy list or function...
      double ei = el.energy(1);
      // add E(i)^2*Boltz(i)
      boltzmani = Math.exp( el.energy(1)/(K * T) );
      // boltzmani is exp(+E/kT) here, not the Boltzmann factor itself.
      sum_sq += ei * ei * boltzmani;
      // divide by kT^2*(Boltz(i)-1)^2
      sum_sq = sum_sq / (K*(T*T) * Math.pow(boltzmani - 1.0, 2.0));
      
      // Worked value: if energy(1) equals K*T, Cv is K*e/(e-1)^2, which is 0.921*K, about 0.64.
      cv = sum_sq;
    }

    return cv;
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
