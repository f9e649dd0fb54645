/*
 * Builds an applet with two panels: a left one holding an energy panel and a float button, and a
 * right one holding two graph panels that both draw from that energy panel. The button moves both
 * panels between the applet and a separate frame. start and stop show or hide the frame only while
 * the panels float, and update refreshes both graphs.
 */
package LanvaVex;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class PureEnergy extends Applet {
  EnergyPanel ep;
  GraphPanel gp1;
  GraphPanel gp2;
  Button float_button;
  boolean floating = false;
  Panel left;
  Panel right;
  ChemFrame frame;
  GridBagLayout appletGridBag;
  GridBagLayout frameGridBag;
  public void init() {
    GridBagConstraints constraints = new GridBagConstraints();

    appletGridBag = new GridBagLayout();
    frameGridBag = new GridBagLayout();
    // The frame is sized and laid out here but is shown only when the panels float.
    frame = new ChemFrame("PureEnergy Applet", this);
    frame.resize(700, 600);
    frame.setLayout(frameGridBag);
    
    setLayout(appletGridBag);

    left = createLeftPanel();
    // The right panel must be built second, because its graph panels are constructed with the ep
    // that createLeftPanel assigns.
    right = createRightPanel();

    // Each constraint set is registered with both layouts. A layout forgets a panel's constraints
    // when the panel leaves its container, so handleEvent hands them on at each move.
    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.weighty = 1.0;
    // With weightx 0.1 on the left and 1.0 on the right, extra width splits 1 to 10, so the graphs
    // take most of it.
    constraints.weightx = 0.1;
    constraints.gridheight = GridBagConstraints.REMAINDER;
    constraints.anchor = GridBagConstraints.WEST;
    appletGridBag.setConstraints(left, constraints);
    frameGridBag.setConstraints(left, constraints);

    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 1.0;
    constraints.anchor = GridBagConstraints.CENTER;
    appletGridBag.setConstraints(right, constraints);
    frameGridBag.setConstraints(right, constraints);

    this.add(left);
    this.add(right);
    this.validate();
  }
  private Panel createLeftPanel() {
    Panel panel = new Panel();
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    Insets i = new Insets(5, 5, 5, 5);

    panel.setLayout(gb);
    ep = new EnergyPanel(this);
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 0;
    c.insets = i;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gb.setConstraints(ep, c);
    panel.add(ep);
    float_button = new Button("Float applet");
    // The button reuses c, keeping its insets, column and width; weighty 0 holds it at its own
    // height below the energy panel, which takes all the extra height.
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridheight = GridBagConstraints.REMAINDER;
    c.weighty = 0.0;
    gb.setConstraints(float_button, c);
    panel.add(float_button);
    return panel;
  }
  private Panel createRightPanel() {
    Panel panel = new Panel();
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    Insets i = new Insets(5, 0, 5, 0);

    panel.setLayout(gb);
    gp1 = new GraphPanel(ep);
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 0;
    // Equal weighty of 0.5 on both graph panels splits the spare height evenly; gp2 inherits the
    // remaining settings from c.
    c.weighty = 0.5;
    c.weightx = 1.0;
    c.insets = i;
    gb.setConstraints(gp1, c);
    panel.add(gp1);
    gp2 = new GraphPanel(ep);
    c.fill = GridBagConstraints.BOTH;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridheight = GridBagConstraints.REMAINDER;
    gb.setConstraints(gp2, c);
    panel.add(gp2);
    return panel;
  }
  public void start() {
    if (floating) frame.show();
  }
  public void stop() {
    if (floating) frame.hide();
  }
  public void destroy() {
    // The frame is disposed whether or not the panels are floating.
    frame.dispose();
  }
  public boolean handleEvent(Event evt) {
    if (evt.target == float_button && evt.id == Event.ACTION_EVENT) {
      if (floating) {
	// The same left and right panels move between the containers, and validate lays them out again
	// in their new home. Removal makes a GridBagLayout forget a component's constraints, so each
	// panel takes along those that the layout it leaves holds for it.
	GridBagConstraints l = frameGridBag.getConstraints(left), r = frameGridBag.getConstraints(right);
	frame.removeAll();
	this.add(left, l);
	this.add(right, r);
	this.validate();
	frame.hide();
	float_button.setLabel("Float Applet");
	floating = false;
      } else {
	GridBagConstraints l = appletGridBag.getConstraints(left), r = appletGridBag.getConstraints(right);
	this.removeAll();
	frame.add(left, l);
	frame.add(right, r);
	frame.validate();
	float_button.setLabel("Unfloat Applet");
	frame.show();
	floating = true;
      }
    }
    // Always false, so the event goes on to the default AWT handling after any move.
    return false;
  }
  public void paint(Graphics g) {
    Dimension size = size();
    // Outlines the applet 3 px in; the 5 px insets keep the child panels inside this border.
    g.drawRect(3, 3, size.width - 4, size.height - 4);
  }
  public Insets insets() {
    return new Insets(5,5,5,5);
  }
  public void update() {
    gp1.update();
    gp2.update();
  }
}
