/*
 * Holds a string, its world-coordinate anchor and its colour for Plotter.drawPlotText, which uses
 * the anchor as the start of the text's baseline.
 */
package LanvaVex;

import java.awt.Color;

public class PlotText {
  DoublePoint origin;
  String text;
  Color color = Color.black;
  public PlotText() {
    text = new String(" ");
    origin = new DoublePoint(0.0, 0.0);
  }
  public void setPlotText(String contents, double x, double y) {
    origin.x = x;
    origin.y = y;
    text = new String(contents);
  }
  public void setColor(Color color) {
    this.color = color;
  }
}
