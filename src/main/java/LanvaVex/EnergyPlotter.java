package LanvaVex;

import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 *
 * plot the energy levels and allow the user to interact with the plot
 * which handles the mouse events.
 */

class EnergyPlotter extends Plotter {

  /**
   * Cap on how many levels one harmonic fill adds, and the starting capacity of energy_list.
   * Clicks in ADDMODE are not limited by it.
   */
  public static final int MAX_LEVELS = 10 ;

  /**
   * Values for mode. They decide what handleMouseDown and addEnergyLevels do.
   */
  static final int EDITMODE = 0;
  static final int ADDMODE = 1;
  static final int DELETEMODE = 2;
  static final int HARMONICMODE = 3;

  Vector energy_list;
  EnergyPanel my_creator;
  EnergyLevel current_level,
      zero_level;

  /**
   * Count of levels added since the last reset(). It picks each new level's color, so colors cycle
   * through colors[0..7] and start again at red after reset().
   */
  int index; 
  int number_of_colors;
  Color colors[];

  int mode = ADDMODE;
  double max_energy_level;
  boolean continuous_update_mode = false;

  /**
   *Constructor
   *
   *@param ep EnergyPanel that created this EnergyPlotter
   */
  public EnergyPlotter(EnergyPanel ep) {
    // Must run before addEnergyLevel(0.), which reads colors. setMaxEnergy runs while energy_list
    // is still null, so it skips the scan and does not call my_creator.update().
    setColors();
    my_creator = ep;
    // NOTE the locations, mouse droggin etc is mis-interpreted if there should be some reason for the
    // energy to exceed max_energy_level!!!!!!!!!!!!!!!! 
    setMaxEnergy(400.); // initialize the max energy level to 400

    // allocate enough space in the Vector for up to MAX_LEVELS energies
    energy_list = new Vector(MAX_LEVELS, 5);
    addEnergyLevel(0.);
    // 0 is always inside [0, max_energy_level], so the call above has just set current_level to
    // the new zero level. That level is never deleted or moved.
    zero_level = current_level;
  }


  /**
   * Eight colors, chosen by index % number_of_colors. The ninth level reuses red.
   */
  private void setColors() {
    colors = new Color[8];
    colors[0] = Color.red;;
    colors[1] = Color.orange;;
    colors[2] = Color.green;;
    colors[3] = Color.blue;;
    colors[4] = Color.magenta;;
    colors[5] = new Color(  0, 207, 214);
    colors[6] = new Color(  8, 128,  27);
    colors[7] = new Color(129,  69,  19);
    number_of_colors=8;
  }


  /**
   *method to get the energy (value) of the specified level
   *
   *@param index which level to get the value of
   *@return the value of the requested level
   */
  public double energy(int index) {
    // Throws ArrayIndexOutOfBoundsException when index is outside 0..nEnergy()-1.
    return ((EnergyLevel) energy_list.elementAt(index)).getValue();
  }


  /**
   *method to get the color of the specified energy level
   *
   *@param index which level to get the color of
   *@return the color of the requested energy level
   */
  public Color color(int index) {
    return ((EnergyLevel) energy_list.elementAt(index)).getColor();
  }


  /**
   *method to get the degeneracies of the specified energy level
   *
   *@param index which level to get the degeneracies of
   *@return the degeneracies of the requested energy level
   */
  public int degeneracies(int index) {
    return ((EnergyLevel) energy_list.elementAt(index)).getDegeneracies();
  }


  /**
   *method to get the number of energy levels
   *
   *@return number of energy levels in the level Vector
   */
  public int nEnergy() {
    return energy_list.size();
  }


  /**
   *method to put energy plotter into ADD state
   */
  public void setAddMode() {
    mode = ADDMODE;
  }


  /**
   *method to put energy plotter into EDIT state
   */
  public void setEditMode() {
    mode = EDITMODE;
  }


  public void setDeleteMode() {
    mode = DELETEMODE;
  }


  public void setHarmonicMode() {
    mode = HARMONICMODE;
  }


  /**
   *method to set if update of main panel is done continuously while mouse key is held down
   *
   *@param bool true = keep updating while mouse held down; false = don't update until mouse release
   */
  public void setContinuousUpdate(boolean bool) {
    continuous_update_mode = bool;
  }


  /**
   *method to dynamically change the maximum energy/graph top value
   *
   *@param max_e new maximum energy
   */
  public void setMaxEnergy(double max_e) {
    // Values of zero or less are ignored entirely. A margin of 5% is kept on both sides: with
    // max_e = 400 the plot runs from -20 to 420.
    boolean changed=false;
    final double MARGIN = 0.05; // show the max energy level plus within 5%

    if( max_e > 0.) {
      max_energy_level = max_e;
      setWorldTop(max_e * (1 + MARGIN));
      setWorldBottom( - max_e*MARGIN);

      if(energy_list != null) {
        // scan the energy list to see if any need to be removed
        for(int i=energy_list.size()-1; i>=0; i--) {
          if(((EnergyLevel) energy_list.elementAt(i)).getValue() > max_e) {
            energy_list.removeElementAt(i);
            changed=true;
          }
        }
      }
      // The creator is told only when levels were actually dropped.
      if(changed) my_creator.update();
    }
  }


  /**
   *method to get the maximum energy/graph top value
   *
   *@return the maximum energy/graph top value
   */
  public double getMaxEnergy() {
    return max_energy_level;
  }


  /**
   *method to delete current energy level
   */
  public void deleteCurrentLevel() {
    if(current_level != null) {
      // The zero level cannot be deleted. If it is selected, nothing happens and it stays
      // selected.
      if(current_level != zero_level) {
        energy_list.removeElement(current_level);
        current_level=null;
        repaint();
        my_creator.update();
      }
    }
  }


  /**
   *method to delete all energy levels except for a zero level
   */
  public void reset() {
    energy_list.removeAllElements();
    // Restarts color cycling, so the new zero level is red again.
    index = 0;
    addEnergyLevel(0.);
    zero_level = current_level;
    repaint();
    my_creator.update();
  }


  /**
   *method to add an energy level to the Vector if it lies within the
   *allowed bounds
   *
   *@param energy value of energy level to be added
   */
  public void addEnergyLevel(double energy) {

    // Energies outside [0, max_energy_level] are dropped silently, and current_level keeps its
    // previous value.
    if( (energy >= 0.) && (energy <= max_energy_level)) {
      current_level = new EnergyLevel(energy, colors[index % number_of_colors]);
      index++;
      energy_list.addElement(current_level);
    }
  }
  

  public void addEnergyLevels(double energy) {

    switch(mode) {

      case ADDMODE:
        if( (energy >= 0.) && (energy <= max_energy_level)) {
          current_level = new EnergyLevel(energy, colors[index % number_of_colors]);
          index++;
          energy_list.addElement(current_level);
        }
	break;

      case HARMONICMODE:
	{
	double increment = energy;  // saving the energy increment
	System.out.println(" adding the levels in harmonic mode ");
        // Adds e, 2e, 3e ... for at most MAX_LEVELS levels, stopping before a level would reach
        // the maximum. With e = 100 and a maximum of 400 it adds 100, 200 and 300. With e = 0 it
        // adds ten levels at 0.
        if( energy >= 0. ) {
          int i=0;
          while(true) {
            // set the maximum energy to 5 times the first energy level so that all levels are visible
            if(i==0) 
              if( energy >= max_energy_level) {
                // With e = 500 and a maximum of 400, the maximum becomes 2500 and the levels are
                // 500, 1000, 1500 and 2000.
                setMaxEnergy(5*energy);
              }
            // add the energy level and go up another level
	    addEnergyLevel(energy);
	    energy+=increment;
	    i++;
	    // break out if we've done too many
	    if(i==MAX_LEVELS) {break;}
	    // or if the next level would exceed the maximum energy
            if( energy >= max_energy_level) {break;}
          }
        }
	}
        break;
      default:
        break;
      }
  }


  /**
   *method to find an energy level close to the y value
   *
   *@param y value to search for an energy level close to
   *@return the EnergyLevel that should be closest to the value y
   */
  private EnergyLevel findEnergyLevel(double y) {

    EnergyLevel ret_val;
    double top,
    bottom,
    blip = 3*getPixelHeight();

    top    = y + Math.abs(blip);
    bottom = y - Math.abs(blip);

    ret_val=null;
    double t;
    // Searches from the newest level, so when levels overlap, the most recently added one within
    // the tolerance wins. Returns null if none is close enough.
    for(int i=energy_list.size()-1; i>=0; i--) {
      ret_val = (EnergyLevel) energy_list.elementAt(i);
      t = ret_val.getValue();
      if( (t <=top) && (t >= bottom)) {
        break;
      }
      else
        ret_val=null;
    }
    return ret_val;
  }


  /**
   *method to automatically set focus to this panel when the mouse enters
   */
  public boolean mouseEnter(Event evt, int x, int y) {
    // Takes focus so the arrow keys reach keyDown. Returning false lets the event carry on.
    requestFocus();
    return false;
  }


  /**
   *method to highlight this panel when we have input focus
   */
  public boolean gotFocus(Event evt, Object what) {
    setBackground(new Color(255, 255, 224));
    return super.gotFocus(evt, what);
  }


  /**
   *method to put back regular color scheme when we lose input focus
   */
  public boolean lostFocus(Event evt, Object what) {
    setBackground(Color.white);
    return super.lostFocus(evt, what);
  }


  /**
   *method to process up/down arrow keys
   */
  public boolean keyDown(Event evt, int key) {
      if (current_level != null) {
          // Up adds one degeneracy to the selected level and down removes one.
          if (key == Event.UP) {
             current_level.addDegeneracy();
             my_creator.update();
             repaint();
             return true;
          } else if (key == Event.DOWN) {
             current_level.deleteDegeneracy();
             my_creator.update();
             repaint();
             return true;
          }
      }
      return false;
  }

  /**
 *method to process mouse down events from GraphPlotter
 *
 *@param x x value of the user input
 *@param y y value of the user input
 */

  public void handleMouseDown(double x, double y) {

    if(mode == ADDMODE) {
      // A valid click adds a level and selects it, so a following drag moves the new level. A
      // click out of range clears the selection.
      if( (y >= 0) && (y <= max_energy_level)) {
        addEnergyLevel(y);
        if(continuous_update_mode)
          my_creator.update();
      } else {
        current_level=null;
      }
      return;
    }


    if(mode == EDITMODE) {
      current_level = findEnergyLevel(y);
      if(current_level != null) repaint();
      return;
    } else if(mode == DELETEMODE) {
      // A click on the zero level selects it, but deleteCurrentLevel leaves it in place.
      current_level = findEnergyLevel(y);
      if(current_level != null){
        deleteCurrentLevel();
        repaint();
      }
      return;
    }

    if(mode == HARMONICMODE) {
      System.out.println(" harmonic mouse down ");
      return;
    }

  }


  /**
   *method to process mouse drag events from GraphPlotter
   *
   *@param x x value of the user input
   *@param y y value of the user input
   */
  public void handleMouseDrag(double x, double y) {
    // Clamps the drag into [0, max_energy_level] so a level cannot be dragged off the plot.
    if(y < 0)
      y=0.;
    else if (y > max_energy_level) y = max_energy_level;

    if(current_level != null)    // only if the user selected an energy level
      if( current_level != zero_level) {
        current_level.setValue(y);
        // Outside continuous mode the creator is updated only on mouse up.
        if(continuous_update_mode)
          my_creator.update();
      }
  }


  /**
   *method to process mouse up events from GraphPlotter
   *
   *@param x x value of the user input
   *@param y y value of the user input
   */
  public void handleMouseUp(double x, double y) {
    if(y < 0)
      y=0.;
    else if (y > max_energy_level) y = max_energy_level;

    // Always true after the clamp above.
    if( (y >= 0) && (y <= max_energy_level)) {
      if(current_level != null) {
        // Mouse up always updates the creator, including after a drag that was not shown live.
        if(current_level != zero_level) {
          current_level.setValue(y);
          my_creator.update();
        }
      }
    }
  }


  /**
 *method to paint the current energy levels and labels onto the graphics object
 *
 *@param g Graphics object to paint energy levels and labels onto
 */
  public void paint(Graphics g) {
    PlotLine lin = new PlotLine();
    PlotText txt = new PlotText();

    double pixel_height = getPixelHeight();
    FontMetrics fm = g.getFontMetrics();

    // draw axis and labels
    int i; 
    EnergyLevel elev;

    lin.setColor(Color.black);
    // Vertical axis at x = 0.1, with tick marks from 0.05 to 0.15 at 0 and at the maximum.
    lin.setPlotLine(0.1, 0., 0.1, max_energy_level);
    drawPlotLine(g, lin);

    // draw ruler ticks
    lin.setPlotLine(0.05, 0., 0.15, 0);
    drawPlotLine(g, lin);
    lin.setPlotLine(0.05, max_energy_level, 0.15, max_energy_level);
    drawPlotLine(g, lin);
    // draw legends for ruler ticks
    txt.setColor(Color.black);
    // The top label is drawn three pixels below the maximum, and the "0" label one font height
    // above zero, so both fall inside the plot.
    txt.setPlotText(  Double.toString(max_energy_level), 0.1, max_energy_level -3*pixel_height);
    drawPlotText(g, txt);
    txt.setPlotText("0", 0.1, fm.getHeight()*pixel_height);
    drawPlotText(g, txt);

    int n=energy_list.size();
    for(i=0; i<n; i++) {
      elev = (EnergyLevel) energy_list.elementAt(i);
      double e = elev.getValue();
      Color c = elev.getColor();
      int d = elev.getDegeneracies();

      // Label to the right of the level line, showing the energy and then the degeneracy. The
      // selected level's label is drawn black, the others in the level's own color.
      txt.setPlotText( "(" + e + ")  " + "(" +d+")", 0.6, e);
      if(elev == current_level) txt.setColor(Color.black);
      else
        txt.setColor(c);

      // draw the degeneracies and the lines of this energy level
      lin.setPlotLine(0.2, e, 0.5, e);
      lin.setColor(c);
      drawPlotText(g, txt);
      drawPlotLine(g, lin);
    }
  }

}   // end of class EnergyPlotter
