/*
 * Drives the energy panel of a hosted PureEnergy through posted mouse, key and action events, and
 * checks its levels, colours, modes and the count of graph redraws. Mouse positions are chosen by
 * energy rather than by pixel: rowHeight and row turn an energy into the plotter's pixel row, and
 * one row's worth of energy is the tolerance wherever a click sets a value. Updates counts redraws
 * since the harness opened, so tests compare against a snapshot taken after their setup steps.
 */
package LanvaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Event;
import java.util.Arrays;

import org.junit.Test;

public class EnergyPanelTest extends AppletHarness {

  EnergyPanel panel() {
    return applet.ep;
  }

  EnergyPlotter plotter() {
    return applet.ep.ep;
  }

  /** Energy per pixel row of the plotter, whose world runs 5% past 0 and the maximum. */
  double rowHeight() {
    // The world spans from 0.05 max below zero to 1.05 max, 1.1 max in all, spread over height - 1
    // row steps; with the default maximum of 400 that is 440/(height - 1) per row.
    return 1.1 * plotter().getMaxEnergy() / (plotter().getHeight() - 1);
  }

  /** The pixel row at which the plotter shows energy e. */
  int row(double e) {
    // Rows count down from the world top at 1.05 max: with max 400, energy 200 lies 220 below the
    // top, so its row is 220 divided by rowHeight, rounded.
    return (int) Math.round((1.05 * plotter().getMaxEnergy() - e) / rowHeight());
  }

  void mouseAt(int id, double e) throws Exception {
    // x is fixed at 10 pixels; only the row carries meaning here.
    mouse(plotter(), id, 10, row(e));
  }

  double[] energies() {
    // Copies the levels in index order so that a whole list can be compared as one string.
    double[] e = new double[panel().nEnergy()];
    for (int i = 0; i < e.length; i++) e[i] = panel().energy(i);
    return e;
  }

  @Test
  public void clickAddsALevelInTheNextColourAndMouseUpRedrawsTheGraphs() throws Exception {
    // Adding a level on mouse down does not redraw the graphs; only the following mouse up does,
    // and only once.
    mouseAt(Event.MOUSE_DOWN, 200);
    assertEquals(2, panel().nEnergy());
    assertEquals(200, panel().energy(1), rowHeight());
    assertEquals(Color.orange, panel().color(1));
    assertEquals(0, updates);
    mouseAt(Event.MOUSE_UP, 200);
    assertEquals(1, updates);
    mouseAt(Event.MOUSE_DOWN, 300);
    // Red, orange, green is the colour order from the zero level upward.
    assertEquals(Color.green, panel().color(2));
  }

  @Test
  public void typedLevelIsAddedByEnterOrButtonButNotFromBadTextOrAboveTheMaximum()
      throws Exception {
    enter(panel().new_tf, "150");
    assertEquals(1, updates);
    panel().new_tf.setText("250");
    action(panel().new_button);
    assertEquals(2, updates);
    String errors = errorsOf(() -> enter(panel().new_tf, "abc"));
    assertTrue(errors.contains("ERROR: Invalid number string!"));
    // 450 lies above the default maximum of 400, so the list keeps its three levels.
    enter(panel().new_tf, "450");
    assertEquals("[0.0, 150.0, 250.0]", Arrays.toString(energies()));
  }

  @Test
  public void editModeDragsTheSelectedLevelWithinBoundsAndArrowsChangeItsDegeneracy()
      throws Exception {
    enter(panel().new_tf, "200");
    choose(panel().mode_choice, 1);
    int before = updates;
    // 201 is within a row of 200, so the press picks the existing level without needing an exact
    // hit.
    mouseAt(Event.MOUSE_DOWN, 201);
    EnergyLevel level = plotter().current_level;
    assertEquals(200, level.getValue(), 0);
    mouseAt(Event.MOUSE_DRAG, 300);
    assertEquals(300, level.getValue(), rowHeight());
    // With continuous updating off, a drag moves the level without redrawing.
    assertEquals(before, updates);
    // y = -50 lies above the top pixel, and the level stops at the maximum of 400 exactly, not at
    // the world top of 420.
    mouse(plotter(), Event.MOUSE_DRAG, 10, -50);
    mouse(plotter(), Event.MOUSE_UP, 10, -50);
    assertEquals(400, level.getValue(), 0);
    assertEquals(before + 1, updates);
    key(plotter(), Event.UP);
    assertEquals(2, panel().degeneracies(1));
    // The second DOWN leaves the degeneracy at 1, yet each of the three key presses still counts
    // one redraw: before + 1 + 3.
    key(plotter(), Event.DOWN);
    key(plotter(), Event.DOWN);
    assertEquals(1, panel().degeneracies(1));
    assertEquals(before + 4, updates);

    // The zero level can be selected and dragged, but it stays at energy 0.
    mouseAt(Event.MOUSE_DOWN, 0);
    assertSame(plotter().zero_level, plotter().current_level);
    mouseAt(Event.MOUSE_DRAG, 100);
    mouseAt(Event.MOUSE_UP, 100);
    assertEquals(0, panel().energy(0), 0);
  }

  @Test
  public void deleteModeRemovesTheClickedLevelButNeverTheZeroLevel() throws Exception {
    enter(panel().new_tf, "200");
    enter(panel().new_tf, "300");
    choose(panel().mode_choice, 2);
    int before = updates;
    // Each deletion makes one redraw; the later click on 0 removes nothing.
    mouseAt(Event.MOUSE_DOWN, 200);
    assertEquals(before + 1, updates);
    mouseAt(Event.MOUSE_DOWN, 0);
    assertEquals("[0.0, 300.0]", Arrays.toString(energies()));
  }

  @Test
  public void harmonicModeLaysOutTheLadderAndTheGraphsUseTheHarmonicForms() throws Exception {
    enter(panel().new_tf, "150");
    // Switching to harmonic mode clears every level above zero and relabels the add button.
    choose(panel().mode_choice, 3);
    assertEquals(1, panel().nEnergy());
    assertEquals("Frequency", panel().new_button.getLabel());
    // Before a frequency is entered the zero level stands alone, and each form still plots.
    GraphPanel gp = applet.gp1;
    for (int i = 0; i < 5; i++) {
      choose(gp.choice, i);
      assertTrue(GraphPanelTest.shows(gp, Color.red));
    }
    enter(panel().new_tf, "100");
    // A frequency of 100 under the maximum of 400 yields equally spaced levels up to 300; 400
    // itself is not added.
    assertEquals("[0.0, 100.0, 200.0, 300.0]", Arrays.toString(energies()));

    // Graph choices 0 to 4 map, in this order, onto the harmonic functions.
    Function[] harmonic = {gp.hboltzman_function, gp.population_function,
        gp.hpartition_function, gp.henergy_function, gp.hheatcap_function};
    for (int i = 0; i < harmonic.length; i++) {
      choose(gp.choice, i);
      assertSame(harmonic[i], gp.graph.gplot.function);
    }
    choose(gp.choice, 3);
    // The oscillator's mean energy at 500 K is 100/(exp(100/(0.69502*500)) - 1), about 299.9.
    assertEquals(300.0, gp.graph.gplot.getGraphTop(), 0);

    // Mode 0 restores the statistical-mechanics label and mode.
    choose(panel().mode_choice, 0);
    assertEquals(EnergyPanel.levelString, panel().new_button.getLabel());
    assertEquals(EnergyPanel.STATMECH, panel().mode());
  }

  @Test
  public void harmonicLadderStopsAtTenLevelsAndAFrequencyAtTheMaximumRaisesIt()
      throws Exception {
    choose(panel().mode_choice, 3);
    enter(panel().new_tf, "10");
    // Frequency 10 would reach 400 in forty steps, but the ladder holds only ten steps above zero,
    // so it ends at 100.
    assertEquals(11, panel().nEnergy());
    assertEquals(100, panel().energy(10), 0);
    // Choosing mode 3 again clears the ten-level ladder before the next frequency is entered.
    choose(panel().mode_choice, 3);
    enter(panel().new_tf, "400");
    // A frequency equal to the maximum raises the maximum to 2000, which leaves four steps above
    // zero.
    assertEquals(2000, plotter().getMaxEnergy(), 0);
    assertEquals("[0.0, 400.0, 800.0, 1200.0, 1600.0]", Arrays.toString(energies()));
  }

  @Test
  public void maximumRescalesWithAMarginAndDropsHigherLevelsButBadTextKeepsIt()
      throws Exception {
    enter(panel().new_tf, "100");
    enter(panel().new_tf, "350");
    int before = updates;
    enter(panel().max_tf, "300");
    assertEquals(300, plotter().getMaxEnergy(), 0);
    // The 5% margin: 300 × 1.05 = 315 and -300 × 0.05 = -15.
    assertEquals(315, plotter().world_top, 1e-9);
    assertEquals(-15, plotter().world_bottom, 1e-9);
    // The 350 level, now above the new maximum, is dropped.
    assertEquals("[0.0, 100.0]", Arrays.toString(energies()));
    assertEquals(before + 1, updates);
    panel().max_tf.setText("200");
    action(panel().max_button);
    assertEquals(200, plotter().getMaxEnergy(), 0);
    enter(panel().max_tf, "abc");
    assertEquals(200, plotter().getMaxEnergy(), 0);
    // Bad text leaves the maximum unchanged and writes that kept value back into the field.
    assertEquals("200.0", panel().max_tf.getText());
  }

  @Test
  public void resetLeavesOneRedZeroLevelAndTheColoursStartAgain() throws Exception {
    enter(panel().new_tf, "100");
    enter(panel().new_tf, "200");
    action(panel().reset_button);
    assertEquals("[0.0]", Arrays.toString(energies()));
    assertEquals(Color.red, panel().color(0));
    for (int i = 1; i <= 8; i++) enter(panel().new_tf, Integer.toString(10 * i));
    assertEquals(Color.orange, panel().color(1));
    // The ninth level reuses red.
    assertEquals(Color.red, panel().color(8));
  }

  @Test
  public void continuousUpdatingRedrawsOnEachAddingClickAndDuringADrag() throws Exception {
    // Both the checkbox state and a matching action event are set, as AWT would deliver a click.
    panel().cb.setState(true);
    post(panel().cb, new Event(panel().cb, Event.ACTION_EVENT, Boolean.TRUE));
    mouseAt(Event.MOUSE_DOWN, 100);
    assertEquals(1, updates);
    // With continuous updating on, both the adding press and each drag step redraw.
    mouseAt(Event.MOUSE_DRAG, 150);
    assertEquals(2, updates);
  }
}
