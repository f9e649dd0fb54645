package LanvaVex;

/**
 *Abstract class that is used to define a function to be plotted in GraphPlotter.
 *
 *@see GraphPlotter
 */

public abstract class Function {
  /**
   *Reference to the EnergyList object that should be used to create the graph
   */
  EnergyList el;

  /**
   *Reference to which level the bottom represents
   */
  int index;

  /**
   *method to set the reference to the EnergyList object
   *
   *@param e reference to the EnergyList object
   */
  public void setEnergyList(EnergyList e) {
    // Subclasses read the levels through el, and el is not checked for null here.
    el = e;
  }

  /**
   *method to set the reference to the index that the bottom represents
   *
   *@param i reference to the index that the bottom represents
   */
  public void setIndex(int i) {
    // Only needed when doSetIndex() returns true.
    index = i;
  }

  /**
   *method to apply the funciton to the supplied value
   *
   *@param x value to have the function applied onto
   *@return the value x has the function applied onto
   */
  public abstract double apply(double x);
  
  
  /**
   *method to return the minimum left value of the x axis
   *
   *@return left of the graph
   */
  public abstract double xmin();
  /**
   *method to return the maximum right value of the x axis
   *
   *@return right of the graph
   */
  public abstract double xmax();
  /**
   *method to return the minimum bottom value of the y axis
   *
   *@return bottom of the graph
   */
  public abstract double ymin();
  /**
   *method to return the maximum top value for the y axis
   *
   *@return top of the graph
   */
  public abstract double ymax();
  /**
   *method to return the a boolean value to determine if xmin is editable
   *
   *@return true if editable, false if not
   */
  public abstract boolean editXmin();
  /**
   *method to return the a boolean value to determine if xmax is editable
   *
   *@return true if editable, false if not
   */
  public abstract boolean editXmax();
  /**
   *method to return the a boolean value to determine if ymin is editable
   *
   *@return true if editable, false if not
   */
  public abstract boolean editYmin();
  /**
   *method to return the a boolean value to determine if ymax is editable
   *
   *@return true if editable, false if not
   */
  public abstract boolean editYmax();

  /**
   *method to return a boolean value to determine if this function is multiple dimmensional and thus
   *requires a setIndex to be set by a choice from the EnergyPlotter
   * 
   *@return an boolean telling if this is ok
   */
  public abstract boolean doSetIndex();

}
