/*
 * Lays out an EnergyPlotter above controls for the maximum energy, a new level, the editing mode,
 * continuous updating and a reset, and turns each control's action event into a plotter call. The
 * EnergyList queries are forwarded to that plotter, so the panel can serve wherever a level list
 * is read. After levels are added, update() passes the change to the owning PureEnergy.
 */
package LanvaVex;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**  
 * EnergyPanel puts all the GUI elements together.
 *
 */

public class EnergyPanel extends Panel implements EnergyList {

    /**
     * Serves as the new-level button's label and is put back, with STATMECH, when another choice
     * follows harmonic mode.
     */
    final static String levelString="New energy level:";

    public final static int STATMECH = 0;
    public final static int HARMONIC = 1;
    /**
     * Starts as 0, i.e. STATMECH, since the constructor never sets it.
     */
    int mode;

    // Buttons and platting area
    EnergyPlotter ep;
    TextField max_tf;
    TextField new_tf;
    PureEnergy my_creator;
    Choice mode_choice;
    Button max_button; 
    Button new_button;
    Label  choice_label;
    Label panel_label;
    Button reset_button;
    Checkbox cb;

    // Constructor
    public EnergyPanel(PureEnergy creator) {

        my_creator = creator;

        // constraints for Container
        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every widget, so a field set for one widget carries
        // over to the next until reassigned; that is why each block resets fill, anchor and gridx.
        GridBagConstraints c = new GridBagConstraints();

        // Set the containerlayout manager to gridbag
        setLayout(gridbag);

        // Panel title
        panel_label = new Label("Energy in wave numbers");
        c.gridx = 0;   c.gridy = 0;
        c.weightx = 1.0; c.weighty = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(panel_label,c);
        add(panel_label);

        // Energy plotter
        ep = new EnergyPlotter(this);
        // Matches the 400.0 initially shown in max_tf.
        ep.setMaxEnergy(400.0);
        c.fill = GridBagConstraints.BOTH;
        c.gridy = GridBagConstraints.RELATIVE;
        // Only the plotter row gets vertical weight, so it takes all extra height; later widgets
        // set weighty back to 0.
        c.weighty = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        gridbag.setConstraints(ep,c);
        add(ep);

        // Widget for max energy
        max_button = new Button("Maximum level:");
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.5; c.weighty = 0.0;
        // RELATIVE makes the button next-to-last in its row, so the text field with REMAINDER ends
        // the row beside it.
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(max_button,c);
        add(max_button);

        max_tf = new TextField("400.0");
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        c.anchor = GridBagConstraints.CENTER ;
        gridbag.setConstraints(max_tf,c);
        add(max_tf);

        // Widget for new level
        new_button = new Button(levelString);
        c.fill = GridBagConstraints.NONE;
        c.gridx = 0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(new_button,c);
        add(new_button);

        new_tf = new TextField();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        c.anchor = GridBagConstraints.CENTER ;
        gridbag.setConstraints(new_tf,c);
        add(new_tf);

        // Widget for choice on mode 
        choice_label = new Label("Editing mode:");
        c.fill = GridBagConstraints.NONE;
        c.gridx = 0;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(choice_label,c);
        add(choice_label);

        mode_choice = new Choice();
        mode_choice.addItem("Add mode");
        mode_choice.addItem("Edit mode");
        mode_choice.addItem("Delete mode");
        mode_choice.addItem("Harmonic mode");
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridwidth = GridBagConstraints.REMAINDER; //end row
        c.anchor = GridBagConstraints.CENTER ;
        gridbag.setConstraints(mode_choice,c);
        add(mode_choice);

        // Checkboxes to allow for or forbid continuous update
        cb = new Checkbox("Continuous graph updating.");
        c.fill = GridBagConstraints.NONE;
        // gridwidth is still REMAINDER from the mode choice, so the checkbox and the reset button
        // below each fill a row of their own.
        c.gridx = 0;
        gridbag.setConstraints(cb,c);
        add(cb);

        reset_button = new Button("Reset Energy Window");
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(reset_button,c);
        add(reset_button);

        // force the layout to occur
        validate();
    }

    /**
     * Sets the background to the foreground color and back twice, ending on the original
     * background.
     */
    private void flashButton(Button b) {
        Color fg = b.getForeground();
        Color bg = b.getBackground();
        b.setBackground(fg);
        b.setBackground(bg);
        b.setBackground(fg);
        b.setBackground(bg);
    }

    /**
     * Every handled branch falls through to super.handleEvent except the harmonic choice, which
     * returns true at once.
     */
    public boolean handleEvent(Event e) {
        double val;
        if ( e.target == max_tf && e.id == Event.ACTION_EVENT ) {
            try {
                val = Double.valueOf(max_tf.getText()).doubleValue();
            }
            catch(NumberFormatException ex) {
                // A parse failure shows -1.0 and skips setMaxEnergy; the field is then overwritten
                // with the plotter's current maximum, e.g. typing abc with max 400 ends showing
                // 400.0.
                val = -1.0;
                max_tf.setText(Double.toString(val));
            }
            if ( val >= 0.0 ) {
                ep.setMaxEnergy(val);
            }
            ep.repaint();
            val = ep.getMaxEnergy();
            max_tf.setText(Double.toString(val));
            flashButton(max_button);
        }
        else if ( e.target == new_tf && e.id == Event.ACTION_EVENT ) {
            try {
                val = Double.valueOf(new_tf.getText()).doubleValue();
            }
            catch(NumberFormatException ex) {
                val = -1.0;
                System.err.println("ERROR: Invalid number string!");
            }
            // Negative entries and parse failures, which become -1, add nothing.
            if ( val >= 0.0 ) {
                 System.out.println(" adding levels ");
                 // Enter in the text field calls addEnergyLevels, while the button path below
                 // calls addEnergyLevel.
                 ep.addEnergyLevels(val);
                 ep.repaint();
                 update();
            }
        }
        else if ( e.target instanceof Choice && e.id == Event.ACTION_EVENT ) {
            // Indexes follow the addItem order: 0 add, 1 edit, 2 delete, 3 harmonic.
            int value = mode_choice.getSelectedIndex();
            if ( value == 0 ) {
                ep.setAddMode();
            }
            else if ( value == 1 ) {
                ep.setEditMode();
            }
            else if ( value == 2 ) {
                ep.setDeleteMode();
            }
            else if ( value == 3 ) {
                System.out.println(" Setting to harominic mode ");
                // The plotter is reset before entering harmonic mode, and the button is relabeled
                // Frequency.
                ep.reset();
                ep.setHarmonicMode();
                mode = HARMONIC;
                new_button.setLabel("Frequency");
                return true; /*Don't allow labels to ever be changed in harmonic
                mode */
            }
            // Only true after harmonic mode changed the label, so leaving harmonic restores the
            // label and STATMECH.
            if ( new_button.getLabel() != levelString ) {
                mode = STATMECH;
                new_button.setLabel(levelString);
            }
        } 
        else if ( e.target == reset_button && e.id == Event.ACTION_EVENT ) {
            ep.reset(); 
        }
        else if ( e.target == max_button && e.id == Event.ACTION_EVENT ) {
            try {
                val = Double.valueOf(max_tf.getText()).doubleValue();
            }
            catch(NumberFormatException ex) {
                val = -1.0;
                max_tf.setText(Double.toString(val));
            }
            if ( val >= 0.0 ) {
                ep.setMaxEnergy(val);
            }
            ep.repaint();
            val = ep.getMaxEnergy();
            max_tf.setText(Double.toString(val));
            flashButton(max_button);
        }
        else if ( e.target == new_button && e.id == Event.ACTION_EVENT ) {
            try {
                val = Double.valueOf(new_tf.getText()).doubleValue();
            }
            catch(NumberFormatException ex) {
                val = -1.0;
                System.err.println("ERROR: Invalid number string!");
            }
            if ( val >= 0.0 ) {
               ep.addEnergyLevel(val);
               ep.repaint();
               update();
            }
        }
        else if ( e.target instanceof Checkbox && e.id == Event.ACTION_EVENT ) {
            // Passes the checkbox's current state, so each toggle switches continuous updating on
            // or off.
            ep.setContinuousUpdate(cb.getState());
        }

        return super.handleEvent(e);

    }

    /**
     * Called after levels are added so the owner can refresh whatever depends on them.
     */
    public void update() { my_creator.update(); }

    public int nEnergy() {
        return ep.nEnergy();
    }
    public double energy(int i) {
        return ep.energy(i);
    }
    public Color color(int i) {
        return ep.color(i);
    }
    public int degeneracies(int i) {
        return ep.degeneracies(i);
    }
    public int mode() { return mode; }

    /**
     * Margins of 4 top/left and 5 bottom/right keep children inside paint's inner border: at width
     * 100 that border spans 3 to 96 and children 4 to 95.
     */
    public Insets insets() {
        return new Insets(4,4,5,5);
    }

    public void paint(Graphics g) {
        Dimension d = size();

        // draw a border around the outside of the panel
        g.setColor(getBackground());
        g.draw3DRect(0,0,d.width-1, d.height-1,true);
        g.draw3DRect(3,3,d.width-7, d.height-7,false);
    }


}
