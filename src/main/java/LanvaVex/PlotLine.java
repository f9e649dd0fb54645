/*
 * Holds a segment's two world-coordinate endpoints and its colour for Plotter.drawPlotLine;
 * setPlotLine overwrites the existing points in place.
 */
package LanvaVex;

import java.awt.Color;

public class PlotLine {
  DoublePoint p0 = new DoublePoint(0.0, 0.0);
  DoublePoint p1 = new DoublePoint(1.0, 1.0);
  Color color = Color.black;
  public void setPlotLine(double x1, double y1, double x2, double y2) {
    p0.x = x1;
    p0.y = y1;
    p1.x = x2;
    p1.y = y2;
  }
  public void setColor(Color color) {
    this.color = color;
  }
}
