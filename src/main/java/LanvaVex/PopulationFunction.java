/*
 * Returns the share of the partition sum held by one state of the level at index: that level's
 * exp(−energy/(K·x)) divided by the sum over every degenerate state. The numerator is not
 * multiplied by the level's degeneracy.
 */
package LanvaVex;

class PopulationFunction extends Function {

  int i;
  int j;
  int emax;
  int dmax;
  double q;
  final static private double K = 0.69502;
  public double apply(double x) {
    if (el == null) {
      System.err.println("ERROR: Population function energy list not set!");
      return 0.0;
    }
    // At x = 0 only zero-energy states are occupied, and they share equally: if the indexed level
    // has energy 0 and there are three zero-energy states in all, the result is 1/3; a level above
    // 0 gets 0.
    if (x == 0.0) {
      if (el.energy(index) == 0.0) {
	q = 0.0;
	emax = el.nEnergy();
	for (i = 0; i < emax; i++) {
	  dmax = el.degeneracies(i);
	  for (j = 0; j < dmax; j++) {
	    q += (el.energy(i) == 0.0 ? 1.0 : 0.0);
	  }
	}
	return 1.0 / q;
      } else return 0.0;
    } else {
      q = 0.0;
      emax = el.nEnergy();
      for (i = 0; i < emax; i++) {
	dmax = el.degeneracies(i);
	for (j = 0; j < dmax; j++) {
	  q += Math.exp(-el.energy(i) / (K * x));
	}
      }
      double num = Math.exp(-el.energy(index) / (K * x)); 
      return num / q;
    }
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
    return true;
  }
}
