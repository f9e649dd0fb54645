package LanvaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import org.junit.Test;

public class PureEnergyTest extends AppletHarness {

  @Test
  public void startShowsOneZeroLevelAndTwoBoltzmanGraphs() {
    EnergyPanel ep = applet.ep;
    assertEquals(1, ep.nEnergy());
    assertEquals(0.0, ep.energy(0), 0.0);
    assertEquals(Color.red, ep.color(0));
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
}
