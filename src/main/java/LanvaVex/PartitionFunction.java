/*
 * Sums exp(−energy/(K·x)) once for every degenerate state in the energy list, giving the
 * normalising sum that the other functions here divide by.
 */
package LanvaVex;

class PartitionFunction extends Function {
  int i;
  int j;
  int emax;
  int dmax;
  double total;
  final static private double K = 0.69502;
  public double apply(double x) {
    if (el == null) {
      System.err.println("ERROR: partition function energy list not set!");
      return 0.0;
    }
    total = 0.0;
    emax = el.nEnergy();
    // At x = 0 the exponential's limit is used, so only states at energy exactly 0 count, each as
    // 1: energies 0 (degeneracy 2) and 100 (degeneracy 1) give 2.
    if (x == 0.0) {
      for (i = 0; i < emax; i++) {
	dmax = el.degeneracies(i);
	if (el.energy(i) == 0.0) {
	  for (j = 0; j < dmax; j++) {
	    total += 1.0;
	  }
	}
      }
    } else {
      for (i = 0; i < emax; i++) {
	dmax = el.degeneracies(i);
	for (j = 0; j < dmax; j++) {
	  total += Math.exp(-el.energy(i)/(K*x));
	}
      }
    }
    return total;
  }
  public double xmin() {
    return 0.0;
  }
  public double xmax() {
    return 500.0;
  }
  public double ymin() {
    return 1.0;
  }
  public double ymax() {
    return 2.0;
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
