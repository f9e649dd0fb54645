package LanvaVex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;

/**
  * Panel for the graph area: a graphics/plotting panel and 4 fields for
  * resetting the ranges: top, bottom, left and right
  */

class Graph extends Panel  {
  /**
   *GraphPlotter
   */
  public GraphPlotter gplot;

  /**
   *TextField for resetting the right side of the graph
   */
  TextField tf_xmax;
  /**
   *TextField for resetting the left side of the graph
   */
  TextField tf_xmin;
  /**
   *TextField for resetting the top of the graph
   */
  TextField tf_ymax;
  /**
   *TextField for resetting the bottom of the graph
   */
  TextField tf_ymin;

  /**
   *panel for the top and bottom of graphplotter
   */
  Panel left;
  /**
   *panel for the left and right of graphplotter
   */
  Panel bottom;
  /**
   *panel for the bottom of this panel
   */
  Panel small_panel;


  /**
   *Constructor
   *
   *@param el reference to an EnergyList object to use when constructing this object
   */
  public Graph(EnergyList el) {
    GridBagLayout gbag = new GridBagLayout();
    BorderLayout left_layout = new BorderLayout();
    BorderLayout bottom_layout = new BorderLayout();
    GridBagConstraints gbag_constraints = new GridBagConstraints();

    setLayout(gbag);
    left = new Panel();
    bottom = new Panel();
    left.setLayout(left_layout);
    bottom.setLayout(bottom_layout);
    
    gplot = new GraphPlotter(el);
    small_panel = new Panel();
    // Until setFunction is called, only the top and right bounds can be edited.
    tf_ymin = new TextField( Double.toString(gplot.graph_bottom), 7);
    tf_ymin.setEditable(false);
    tf_ymax = new TextField(Double.toString(gplot.graph_top), 7);
    tf_xmin = new TextField( Double.toString(gplot.graph_left), 7);
    tf_xmin.setEditable(false);
    tf_xmax = new TextField( Double.toString(gplot.graph_right), 7);

    left.add("North", tf_ymax);
    left.add("South", tf_ymin);
    bottom.add("West", tf_xmin);
    bottom.add("East", tf_xmax);

    // layout the top and bottom parts
    gbag_constraints.fill = GridBagConstraints.VERTICAL;
    // One constraints object is reused for every component, so any field not reset carries over
    // from the previous add. For example, weighty stays 0 for the bottom panel.
    gbag_constraints.weightx=0.0;
    gbag_constraints.weighty=1.0;
    gbag_constraints.gridx=0;
    gbag_constraints.gridy=0;
    gbag.setConstraints(left, gbag_constraints);
    add(left);

    // layout the graphplotter
    gbag_constraints.fill = GridBagConstraints.BOTH;
    gbag_constraints.weightx = 1.0;
    gbag_constraints.weighty = 1.0;
    gbag_constraints.gridx = GridBagConstraints.RELATIVE;
    gbag_constraints.gridy = 0;
    // The plotter takes the rest of row 0. RELATIVE height leaves the last row for the x fields.
    gbag_constraints.gridwidth = GridBagConstraints.REMAINDER;
    gbag_constraints.gridheight = GridBagConstraints.RELATIVE;
    gbag.setConstraints(gplot, gbag_constraints);
    add(gplot);

    // layout the bottom panel
    gbag_constraints.fill = GridBagConstraints.NONE;
    gbag_constraints.weightx = 0.0;
    gbag_constraints.weighty = 0.0;
    gbag_constraints.gridx = 0;
    gbag_constraints.gridy = GridBagConstraints.RELATIVE;
    gbag_constraints.gridwidth = 1;
    // The empty small_panel fills the bottom-left corner so that the xmin and xmax fields line up
    // under the plotter.
    gbag_constraints.gridheight = GridBagConstraints.REMAINDER;
    gbag.setConstraints(small_panel, gbag_constraints);
    add(small_panel);

    // layout the bottom
    gbag_constraints.fill = GridBagConstraints.HORIZONTAL;
    gbag_constraints.weightx = 1.0;
    gbag_constraints.gridx = GridBagConstraints.RELATIVE;
    gbag_constraints.gridy = GridBagConstraints.RELATIVE;
    gbag_constraints.gridwidth = GridBagConstraints.REMAINDER;
    gbag_constraints.gridheight = GridBagConstraints.REMAINDER;
    gbag.setConstraints(bottom, gbag_constraints);
    add(bottom);

    validate();
  }



  /**
   *method to set the Function of this graph plot
   *
   *@param func the function that this plot will display
   */
  public void setFunction(Function func) {
    gplot.setFunction(func);

    tf_xmin.setText( Double.toString(func.xmin()) );
    tf_xmax.setText( Double.toString(func.xmax()) );
    tf_ymin.setText( Double.toString(func.ymin()) );
    tf_ymax.setText( Double.toString(func.ymax()) );

    // determine if we should allow editing of the xmin, xmax, ymin and ymax
    tf_xmin.setEditable(func.editXmin());
    tf_xmax.setEditable(func.editXmax());
    tf_ymin.setEditable(func.editYmin());
    tf_ymax.setEditable(func.editYmax());
    gplot.update();
  }



  /**
   *method to change the Function of this graph, but keep the right side of this graph
   *the same
   *
   *@param func the function that this plot will display
   */
  public void changeFunction(Function func) {
    double right;
    // Keeps the current right edge across the switch. The other bounds come from the new function.
    right = gplot.getGraphRight();

    gplot.setFunction(func);

    gplot.setGraphRight(right);
    tf_xmin.setText( Double.toString(func.xmin()) );
    tf_ymin.setText( Double.toString(func.ymin()) );
    // Read back from the plotter after setFunction rather than taken from func.ymax(). tf_xmax is
    // left unchanged because the right edge is kept.
    tf_ymax.setText( Double.toString(gplot.getGraphTop()) );

    // determine if we should allow editing of the xmin, xmax, ymin and ymax
    tf_xmin.setEditable(func.editXmin());
    tf_xmax.setEditable(func.editXmax());
    tf_ymin.setEditable(func.editYmin());
    tf_ymax.setEditable(func.editYmax());
    gplot.update();
  }


  /**
   *method to set the world top for the GraphPlotter
   *
   *@param top y-value for the top of the graph
   */
  public void setGraphTop(double top) {
    gplot.setGraphTop(top);
    tf_ymax.setText(Double.toString(top));
  }


  /**
   *method to set the world bottom for the GraphPlotter
   *
   *@param bottom y-value for the bottom of the graph
   */
  public void setGraphBottom(double bottom) {
    gplot.setGraphBottom(bottom);
    tf_ymin.setText(Double.toString(bottom));
  }


  /**
   *method to set the world left for the GraphPlotter
   *
   *@param left x-value for the left side of the graph
   */
  public void setGraphLeft(double left) {
    gplot.setGraphLeft(left);
    tf_xmin.setText(Double.toString(left));
  }


  /**
   *method to set the world right for the GraphPlotter
   *
   *@param right x-value for the right side of the graph
   */
  public void setGraphRight(double right) {
    gplot.setGraphRight(right);
    tf_xmax.setText(Double.toString(right));
  }

  /**
   *method called when an event occurs
   *
   *@param evt the event that called this method
   *@return the value of handleEvent for this object 
   */
  public boolean handleEvent(Event evt) {
    // A TextField fires ACTION_EVENT when Enter is pressed. Each field changes only its own bound.
    if(evt.id == Event.ACTION_EVENT) {
      double tmp;

      if(evt.target == tf_ymax) {
        try {
          tmp = (Double.valueOf(tf_ymax.getText())).doubleValue();
        }
        catch(NumberFormatException nfe) {
          // On text that does not parse, the field is reset to the current bound, and that same
          // bound is applied again.
          tmp = gplot.graph_top;
          System.err.println("ERROR: Invalid number string!");
          tf_ymax.setText(Double.toString(tmp));
        }
        gplot.setGraphBounds(gplot.graph_left, gplot.graph_right, gplot.graph_bottom, tmp);
        gplot.repaint();
      }

      else if(evt.target == tf_ymin) {
        try {
          tmp = (Double.valueOf(tf_ymin.getText())).doubleValue();
        }
        catch(NumberFormatException nfe) {
          tmp = gplot.graph_bottom;
          System.err.println("ERROR: Invalid number string!");
          tf_ymin.setText(Double.toString(tmp));
        }
        gplot.setGraphBounds(gplot.graph_left, gplot.graph_right, tmp, gplot.graph_top);
        gplot.repaint();
      }

      else if(evt.target == tf_xmin) {
        try {
          tmp = (Double.valueOf(tf_xmin.getText())).doubleValue();
        }
        catch(NumberFormatException nfe) {
          tmp = gplot.graph_left;
          System.err.println("ERROR: Invalid number string!");
          tf_xmin.setText(Double.toString(tmp));
        }

        gplot.setGraphBounds(tmp, gplot.graph_right, gplot.graph_bottom, gplot.graph_top);
        gplot.repaint();
      }

      else if(evt.target == tf_xmax) {
        try {
          tmp = (Double.valueOf(tf_xmax.getText())).doubleValue();
        }
        catch(NumberFormatException nfe) {
          tmp = gplot.graph_right;
          System.err.println("ERROR: Invalid number string!");
          tf_xmax.setText(Double.toString(tmp));
        }
        gplot.setGraphBounds(gplot.graph_left, tmp, gplot.graph_bottom, gplot.graph_top);
        gplot.repaint();
      }
    }

    // Every event is passed on to Panel, whether or not it was handled here.
    return super.handleEvent(evt);
  }

  /**
   *method to update the main panel
   */
  public void update() {
    gplot.update();
  }


  /**
 *method to determine the number of pixels that should be dedicated to
 *the inset of this panel, the number of blank pixels around the edge
 *of the panel
 *
 *@return bounding number of pixels
 */
  public Insets insets() {
    // Top, left, bottom and right margins that keep children clear of the two bevelled frames
    // drawn in paint.
    return new Insets(4, 4, 5, 5);
  }


  /**
 *paint method to allow user to see where the bounding region of the
 *panel lies
 *
 *@param g Graphics object to paint onto
 */
  public void paint(Graphics g) {
    Dimension d = size();

    // draw3DRect shades relative to the current color, so the bevel matches the background.
    g.setColor(getBackground());
    g.draw3DRect(0, 0,d.width - 1, d.height - 1, true);
    // The inner frame, inset 3 pixels and sunken, runs up to width-4, just inside the 5 pixel
    // right and bottom insets.
    g.draw3DRect(3, 3,d.width - 7, d.height - 7, false);
  }

}
