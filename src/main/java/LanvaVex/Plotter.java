/*
 * Draws lines, text and sampled function curves given in world coordinates, and turns mouse
 * presses, drags and releases into world coordinates for subclass hooks. Two linear maps, screen =
 * bws + mws·world and world = bsw + msw·screen, are rebuilt whenever a world bound is set. Each
 * conversion first rebuilds them if the panel's size has changed. Screen y grows downward while
 * world y grows toward world_top, so the y scale is negative.
 */
package LanvaVex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;

public class Plotter extends Panel {
  // Mouse event objects
  Point screen_point = new Point(0,0);
  DoublePoint world_point = new DoublePoint(0.0, 0.0);

  // The screen and world dimensions
  int screen_left;
  /**
   * screen_left and screen_top keep their default 0 in this class; screen_right and screen_bottom
   * record the size the coefficients were built for.
   */
  int screen_right;
  int screen_bottom;
  int screen_top;
  double world_left;
  double world_right = 1.0;
  double world_bottom;
  double world_top = 1.0;

  // Coefficients for conversion between screen and global coordinates
  DoublePoint msw = new DoublePoint(1.0, 1.0);
  DoublePoint bsw = new DoublePoint(0.0, 0);
  DoublePoint mws = new DoublePoint(1.0, 1.0);
  DoublePoint bws = new DoublePoint(0.0, 0.0);

  public Plotter() {
    setBackground(Color.white);
    setForeground(Color.black);
    // The coefficients built here use the size at construction; the first conversion after the
    // size changes rebuilds them.
    updateConversionParameters();
  }
  public Insets insets () {
    return new Insets(4,4,5,5);
  }
  /**
   * Each setter rebuilds at once, so changing both ends of an axis passes through a mixed state;
   * if its ends are equal, a zero-range error is printed before the second call repairs it.
   */
  public void setWorldTop(double y) {
    world_top = y;
    updateConversionParameters();
  }
  public void setWorldBottom(double y) {
    world_bottom = y;
    updateConversionParameters();
  }
  public void setWorldLeft(double x) {
    world_left = x;
    updateConversionParameters();
  }
  public void setWorldRight(double x) {
    world_right = x;
    updateConversionParameters();
  }

  // Draw a line
  protected void drawPlotLine(Graphics g, PlotLine line) {
    Point start = new Point(0,0);
    Point end = new Point(10,10);
    worldToScreen(line.p0, start);
    worldToScreen(line.p1, end);
    g.setColor(line.color);
    g.drawLine(start.x, start.y, end.x, end.y);
  }

  // Get the pixel dimensions - useful for select/drag operations
  protected double getPixelWidth() {
    Point origin = new Point(0,0);
    Point corner = new Point(1,0);
    DoublePoint worldOrigin = new DoublePoint(0.0, 0.0);
    DoublePoint worldCorner = new DoublePoint(1.0, 0.0);
    screenToWorld(origin, worldOrigin);
    screenToWorld(corner, worldCorner);
    return worldCorner.x - worldOrigin.x;
  }
  /**
   * Usually negative because screen y runs opposite to world y, for example −0.01 for world 0 to 1
   * over rows 100 to 0.
   */
  protected double getPixelHeight() {
    Point origin = new Point(0,0);
    Point corner = new Point(0,1);
    DoublePoint worldOrigin = new DoublePoint(0.0, 0.0);
    DoublePoint worldCorner = new DoublePoint(0.0, 1.0);
    screenToWorld(origin, worldOrigin);
    screenToWorld(corner, worldCorner);
    return worldCorner.y - worldOrigin.y;
  }
  
  // Draw some text
  protected void drawPlotText(Graphics g, PlotText t) {
    Point origin = new Point(0,0);
    worldToScreen(t.origin, origin);
    g.setColor(t.color);
    g.drawString(t.text, origin.x, origin.y);
  }

  // Approximate a function with line segments every 4 pixels
  protected void drawPlotFunction(Graphics g, PlotFunction f) {
    Point cur = new Point(0,0);
    Point next = new Point(10,10);
    DoublePoint cur_world = new DoublePoint(0.0, 0.0);
    DoublePoint next_world = new DoublePoint(10.0, 10.0);
    // Both interval ends are converted first, so the loop can run left to right even when world x
    // runs leftward.
    cur_world.x = f.xmax;
    worldToScreen(cur_world, cur);
    int end = cur.x;
    cur_world.x = f.xmin;
    worldToScreen(cur_world, cur);
    int start;
    if (cur.x < end) {
      start = cur.x;
      cur_world.x = f.xmin;
    } else {
      start = end;
      end = cur.x;
      cur_world.x = f.xmax;
    }
    g.setColor(f.color);
    cur_world.y = f.function.apply(cur_world.x);
    worldToScreen(cur_world, cur);
    // Samples every fourth column after start, so up to three columns before end stay undrawn:
    // with start 0 and end 10, only 4 and 8 are sampled.
    for (int x=start+4; x<=end; x+=4) {
      next.x = x;
      screenToWorld(next, next_world);
      next_world.y = f.function.apply(next_world.x);
      worldToScreen(next_world, next);
      g.drawLine(cur.x, cur.y, next.x, next.y);
      cur.x = next.x;
      cur.y = next.y; // save last point
    }
  }
  /**
   * Example: width 201 with world x 0 to 500 gives mws.x = 200/500 = 0.4 and bws.x = 0, so world
   * 250 lands on pixel 100.
   */
  private void updateConversionParameters() {
    Dimension size = size();
    screen_right = size.width - 1;
    screen_bottom = size.height - 1;

    // Set up parameters for conversion from world to screen coords.
    double run = world_right - world_left;
    // A zero range sets that axis's scale and offset to 0, so every point collapses onto
    // coordinate 0 instead of dividing by zero.
    if (run == 0.0) {
      System.err.println("ERROR: zero world x range!");
      mws.x = 0.0;
      bws.x = 0.0;
    } else {
      mws.x = (screen_right - screen_left) / run;
      bws.x = screen_right - mws.x * world_right;
    }
    run = world_top - world_bottom;
    if (run == 0.0) {
      System.err.println("ERROR: zero world y range!");
      mws.y = 0.0;
      bws.y = 0.0;
    } else {
      // With height 101 and world y 0 to 1, mws.y = −100 and bws.y = 100, so world 0.25 maps to
      // row 75.
      mws.y = (screen_top - screen_bottom) / run;
      bws.y = screen_top - mws.y * world_top;
    }

    // Set up parameters for conversion from screen to world coords.
    run = screen_right - screen_left;
    if (run == 0.0) {
      System.err.println("ERROR: zero screen x range!");
      msw.x = 0.0;
      bsw.x = 0.0;
    } else {
      msw.x = (world_right - world_left) / run;
      bsw.x = world_right - msw.x * screen_right;
    }
    run = screen_top - screen_bottom;
    if (run == 0.0) {
      System.err.println("ERROR: zero screen y range!");
      msw.y = 0.0;
      bsw.y = 0.0;
    } else {
      msw.y = (world_top - world_bottom) / run;
      bsw.y = world_top - msw.x * screen_top;
    }
  }
  private void worldToScreen(DoublePoint world, Point screen) {
    Dimension size = size();
    if (screen_right != size.width - 1 || screen_bottom != size.height - 1) {
      updateConversionParameters();
    }
    // The int cast truncates toward zero instead of rounding to the nearest pixel.
    screen.x = (int) (bws.x + mws.x * world.x);
    screen.y = (int) (bws.y + mws.y * world.y);
  }
  private void screenToWorld(Point screen, DoublePoint world) {
    Dimension size = size();
    if (screen_right != size.width - 1 || screen_bottom != size.height - 1) {
      updateConversionParameters();
    }
    world.x = bsw.x + msw.x * screen.x;
    world.y = bsw.y + msw.y * screen.y;
  }
  public boolean mouseDown (Event evt, int x, int y) {
    screen_point.x = x;
    screen_point.y = y;
    screenToWorld(screen_point, world_point);
    handleMouseDown(world_point.x, world_point.y);
    repaint();
    // Returning false leaves the event unconsumed in the AWT 1.0 event model, so it also reaches
    // the parent.
    return false;
  }
  public boolean mouseDrag (Event evt, int x, int y) {
    screen_point.x = x;
    screen_point.y = y;
    screenToWorld(screen_point, world_point);
    // While the button is held, drag and release positions can lie outside the panel, so they are
    // clamped; the press is passed on unclamped.
    inWorldBounds(world_point);
    handleMouseDrag(world_point.x, world_point.y);
    repaint();
    return false;
  }
  public boolean mouseUp (Event evt, int x, int y) {
    screen_point.x = x;
    screen_point.y = y;
    screenToWorld(screen_point, world_point);
    inWorldBounds(world_point);
    handleMouseUp(world_point.x, world_point.y);
    repaint();
    return false;
  }
  /**
   * Clamps to the nearer bound whichever end is larger: with left 0 and right 500, x 520 becomes
   * 500; with left 500 and right 0, x −10 becomes 0.
   */
  private void inWorldBounds(DoublePoint p) {
    if (p.x > world_left && p.x > world_right) {
      p.x = world_right > world_left  ?  world_right : world_left;
    } else if (p.x < world_left && p.x < world_right) {
      p.x = world_right < world_left  ?  world_right : world_left;
    }
    if (p.y > world_bottom && p.y > world_top) {
      p.y = world_top > world_bottom  ?  world_top : world_bottom;
    } else if (p.y < world_bottom && p.y < world_top) {
      p.y = world_top < world_bottom  ?  world_top : world_bottom;
    }
  }
  /**
   * Empty hooks for subclasses; each runs after the conversion and before repaint is requested.
   */
  public void handleMouseDown(double x, double y) {
  }
  public void handleMouseDrag(double x, double y) {
  }
  public void handleMouseUp(double x, double y) {
  }
}
