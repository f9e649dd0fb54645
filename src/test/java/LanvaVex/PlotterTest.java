package LanvaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PlotterTest {

  double seenX;
  double seenY;

  /** A plotter that notes the world point each mouse hook receives. */
  Plotter plotter = new Plotter() {
    public void handleMouseDown(double x, double y) {
      seenX = x;
      seenY = y;
    }
    public void handleMouseDrag(double x, double y) {
      handleMouseDown(x, y);
    }
    public void handleMouseUp(double x, double y) {
      handleMouseDown(x, y);
    }
  };

  @Test
  public void worldPointsLandOnTheLastPixelAtTheRightAndTheTop() {
    // 400 x 301 pixels over world x 0 to 500 and y 0 to 1.
    plotter.setSize(400, 301);
    plotter.setWorldRight(500);
    plotter.setWorldTop(1);
    BufferedImage image = new BufferedImage(400, 301, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 400, 301);
    PlotLine line = new PlotLine();
    line.setPlotLine(500, 0, 500, 1);
    plotter.drawPlotLine(g, line);
    line.setPlotLine(0, 0.5, 500, 0.5);
    plotter.drawPlotLine(g, line);
    int black = Color.black.getRGB();
    assertEquals(black, image.getRGB(399, 0));
    assertEquals(black, image.getRGB(399, 300));
    assertEquals(black, image.getRGB(0, 150));
    assertNotEquals(black, image.getRGB(398, 100));
    assertNotEquals(black, image.getRGB(100, 149));
  }

  @Test
  public void dragsAndMouseUpsAreClampedToTheWorldButMouseDownsAreNot() {
    // 101 x 101 pixels over world x 0 to 10 and y 0 to 1: ten pixels a unit of x.
    plotter.setSize(101, 101);
    plotter.setWorldRight(10);
    plotter.setWorldTop(1);
    plotter.mouseDown(null, 200, 50);
    assertEquals(20, seenX, 1e-9);
    assertEquals(0.5, seenY, 1e-9);
    plotter.mouseDrag(null, 200, -100);
    assertEquals(10, seenX, 1e-9);
    assertEquals(1, seenY, 1e-9);
    // A reversed x axis: the clamp takes whichever bound is passed.
    plotter.setWorldLeft(10);
    plotter.setWorldRight(0);
    plotter.mouseUp(null, 200, 200);
    assertEquals(0, seenX, 1e-9);
    assertEquals(0, seenY, 1e-9);
  }
}
