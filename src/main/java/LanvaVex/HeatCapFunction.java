/*
 * Computes a heat-capacity curve at x by combining two helper functions evaluated at the same x,
 * q_function for the normalising sum q and energy_function for E, and then weighting each level's
 * deviation term. setEnergyList must run first, because it hands the list to both helpers.
 */
package LanvaVex;

class HeatCapFunction extends Function {
  public HeatCapFunction() {
  }
  Function q_function = new PartitionFunction();
  Function energy_function = new EnergyFunction();
  int i;
  int j;
  int emax;
  int dmax;
  double cv;
  double q;
  double boltzman;
  final static private double K = 0.69502;
  double E;
  public void setEnergyList(EnergyList el) {
    this.el = el;
    q_function.setEnergyList(el);
    energy_function.setEnergyList(el);
  }
  public double apply(double x) {
    if (el == null) {
      System.err.println("ERROR: HeatCap function energy list not set!");
      return 0.0;
    }
    if (x != 0.0) {
      emax = el.nEnergy();
      cv = 0.0;
      boltzman = 0.0;
      q = q_function.apply(x);
      E = energy_function.apply(x);
      for (i = 0; i < emax; i++) {
	double energy = el.energy(i);
	boltzman = Math.exp(-el.energy(i) / (K * x)); 
	// Each level counts once per degenerate state, as in q and E.
	cv += el.degeneracies(i) * (energy * energy-energy*E) * boltzman;
      }
      cv *= 1.0 / (q * K * (x * x));
    } else cv = 0.0;
    return cv;
  }
  public double xmin() {
    return 0.0;
  }
  public double xmax() {
    return 500.0;
  }
  public double ymin() {
    return 0.0;
  }
  public double ymax() {
    return 1.0;
  }
  public boolean editXmin() {
    return false;
  }
  public boolean editXmax() {
    return true;
  }
  public boolean editYmin() {
    return false;
  }
  public boolean editYmax() {
    return true;
  }
  public boolean doSetIndex() {
    return false;
  }
}
