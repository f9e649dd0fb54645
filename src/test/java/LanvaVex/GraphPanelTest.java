/*
 * Checks the two graph panels of a hosted PureEnergy: which function each choice plots, with its
 * title, axis label and automatic top, and how the bound fields set the plotted range. Whether a
 * curve appears is judged by painting the plot into an offscreen image and looking for a pixel in
 * the level's colour.
 */
package LanvaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.TextField;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphPanelTest extends AppletHarness {

  /** Whether the graph, drawn as it paints itself, shows the colour anywhere. */
  static boolean shows(GraphPanel gp, Color color) throws Exception {
    // Paints on the event thread into an image the size of the plot and matches colours by exact
    // RGB, so blended pixels do not count.
    GraphPlotter plot = gp.graph.gplot;
    BufferedImage image =
        new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEventThread(() -> plot.paintFrame(image.getGraphics()));
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) == color.getRGB()) return true;
    return false;
  }

  @Test
  public void eachPanelPlotsTheChosenFunctionWithItsTitleLabelsAndTop() throws Exception {
    GraphPanel gp = applet.gp1;
    GraphPlotter plot = gp.graph.gplot;
    enter(applet.ep.new_tf, "100");
    // Level 100 is the second level, so its curve is orange.
    assertTrue(shows(gp, Color.orange));

    choose(gp.choice, 1);
    assertSame(gp.population_function, plot.function);
    assertEquals("Population Function", plot.title);
    assertEquals("Pi", plot.y_axis_label);
    assertTrue(shows(gp, Color.orange));

    // <E> at 500 K is about 42.9 for levels 0 and 100: rounded up to 43, then to the even 44.
    choose(gp.choice, 3);
    assertSame(gp.energy_function, plot.function);
    assertEquals("Thermodynamic Energy", plot.title);
    assertEquals(44.0, plot.getGraphTop(), 0);
    // The energy graph draws a single curve in the zero level's red, not one curve per level.
    assertFalse(shows(gp, Color.orange));
    assertTrue(shows(gp, Color.red));

    choose(gp.choice, 4);
    assertSame(gp.heatcap_function, plot.function);
    assertEquals("Cv", plot.y_axis_label);

    enter(applet.ep.new_tf, "200");
    choose(gp.choice, 2);
    assertSame(gp.partition_function, plot.function);
    assertEquals("q", plot.y_axis_label);
    // Levels 0, 100 and 200 give a partition top of 3.0, which is also written back into the
    // y-maximum field.
    assertEquals(3.0, plot.getGraphTop(), 0);
    assertEquals("3.0", gp.graph.tf_ymax.getText());

    // The second panel, left untouched, keeps the Boltzmann function.
    assertSame(applet.gp2.debrog_function, applet.gp2.graph.gplot.function);
  }

  @Test
  public void withTheZeroLevelAloneTheTopsFallBack() throws Exception {
    GraphPanel gp = applet.gp2;
    choose(gp.choice, 2);
    // With only the zero level, q is 1 and <E> is 0, and the tops fall back to 2 and 1.
    assertEquals(2.0, gp.graph.gplot.getGraphTop(), 0);
    choose(gp.choice, 3);
    assertEquals(1.0, gp.graph.gplot.getGraphTop(), 0);
  }

  @Test
  public void boundFieldsSetTheRangeWithAQuarterBorder() throws Exception {
    Graph graph = applet.gp1.graph;
    enter(graph.tf_xmax, "1000");
    enter(graph.tf_xmin, "200");
    enter(graph.tf_ymax, "0.5");
    enter(graph.tf_ymin, "0.1");
    GraphPlotter plot = graph.gplot;
    assertEquals(200, plot.getGraphLeft(), 0);
    assertEquals(1000, plot.getGraphRight(), 0);
    assertEquals(0.1, plot.getGraphBottom(), 0);
    assertEquals(0.5, plot.getGraphTop(), 0);
    // Setting the bounds makes each world axis a quarter of its span wider: 1000 + (1000 - 200)/4
    // = 1200 and 0.5 + (0.5 - 0.1)/4 = 0.6.
    assertEquals(1200, plot.world_right, 1e-9);
    assertEquals(0.6, plot.world_top, 1e-9);
  }

  @Test
  public void boundFieldsPutTheBoundBackOnBadText() throws Exception {
    Graph graph = applet.gp1.graph;
    for (TextField field : new TextField[] {graph.tf_xmin, graph.tf_xmax, graph.tf_ymin,
        graph.tf_ymax}) {
      String bound = field.getText();
      // "1e" fails to parse as a number.
      String errors = errorsOf(() -> enter(field, "1e"));
      assertTrue(errors.contains("ERROR: Invalid number string!"));
      assertEquals(bound, field.getText());
    }
    // After every failed entry the defaults still stand: x from 0 to 500 and y from 0 to 1.
    assertEquals(0, graph.gplot.getGraphLeft(), 0);
    assertEquals(500, graph.gplot.getGraphRight(), 0);
    assertEquals(0, graph.gplot.getGraphBottom(), 0);
    assertEquals(1, graph.gplot.getGraphTop(), 0);
  }
}
