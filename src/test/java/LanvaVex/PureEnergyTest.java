/*
 * Checks the hosted PureEnergy's starting state and its float button, which moves the left and
 * right panels between the applet and a separate frame. assertPanelsFill validates a container on
 * the event thread, then checks that both panels are its children and fill its whole area side by
 * side. The float tests run it after each move, and the life-cycle test checks that stop, start
 * and destroy hide, show and dispose the floating frame.
 */
package LanvaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;

import org.junit.Test;

public class PureEnergyTest extends AppletHarness {

  @Test
  public void startShowsOneZeroLevelAndTwoBoltzmanGraphs() {
    EnergyPanel ep = applet.ep;
    assertEquals(1, ep.nEnergy());
    assertEquals(0.0, ep.energy(0), 0.0);
    assertEquals(Color.red, ep.color(0));
    // The maximum starts at 400, and the max field shows it.
    assertEquals(400.0, ep.ep.getMaxEnergy(), 0.0);
    assertEquals("400.0", ep.max_tf.getText());
    assertEquals("Float applet", applet.float_button.getLabel());
    for (GraphPanel gp : new GraphPanel[] {applet.gp1, applet.gp2}) {
      assertSame(gp.debrog_function, gp.graph.gplot.function);
      assertEquals("Boltzman [exp(-E/kt)]", gp.graph.gplot.title);
      assertEquals(0.0, gp.graph.gplot.getGraphLeft(), 0.0);
      assertEquals(500.0, gp.graph.gplot.getGraphRight(), 0.0);
    }
  }

  /** The left panel fills the container's height and the right panel reaches its right edge. */
  private void assertPanelsFill(Container c) throws Exception {
    // Validation runs on the event thread so that the bounds read below are already laid out.
    onEventThread(c::validate);
    Insets in = c.getInsets();
    assertSame(c, applet.left.getParent());
    assertSame(c, applet.right.getParent());
    assertEquals(in.left, applet.left.getX());
    assertEquals(c.getHeight() - in.top - in.bottom, applet.left.getHeight());
    // GridBagLayout may leave a pixel of rounding at the right.
    assertEquals(c.getWidth() - in.right, applet.right.getX() + applet.right.getWidth(), 1);
    // The right panel starts where the left one ends, with no gap between them.
    assertEquals(applet.left.getX() + applet.left.getWidth(), applet.right.getX());
  }

  @Test
  public void floatAndUnfloatKeepTheLayoutEveryTrip() throws Exception {
    assertPanelsFill(applet);
    // Two round trips are made, since a layout that breaks only when the panels are added back a
    // second time would pass a single trip.
    for (int trip = 0; trip < 2; trip++) {
      action(applet.float_button);
      assertTrue(applet.frame.isVisible());
      assertEquals("PureEnergy Applet", applet.frame.getTitle());
      assertEquals("Unfloat Applet", applet.float_button.getLabel());
      assertPanelsFill(applet.frame);
      action(applet.float_button);
      assertFalse(applet.frame.isVisible());
      assertPanelsFill(applet);
    }
  }

  @Test
  public void stopStartAndDestroyFollowTheFloatingFrame() throws Exception {
    action(applet.float_button);
    // stop hides the floating frame and start shows it again.
    onEventThread(applet::stop);
    assertFalse(applet.frame.isVisible());
    onEventThread(applet::start);
    assertTrue(applet.frame.isVisible());
    onEventThread(applet::destroy);
    assertFalse(applet.frame.isDisplayable());
  }
}
