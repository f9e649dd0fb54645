/*
 * Bundles a function with the world-x interval and colour that Plotter.drawPlotFunction traces;
 * defaults are 0 to 1 in black.
 */
package LanvaVex;

import java.awt.Color;

public class PlotFunction {
  double xmin;
  double xmax;
  Color color;
  Function function;
  public PlotFunction() {
    xmin = 0.0;
    xmax = 1.0;
    color = Color.black;
  }
  public void setPlotFunction(Function function, double xmin, double xmax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.function = function;
  }
  public void setColor(Color color) {
    this.color = color;
  }
}
