package LanvaVex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

// This class implements a program-specific graphing widget.
// it can be used stand-alone, or as a component of Panel.
// ---------------------------------------------------------------------------
class GraphPlotter extends Plotter 
// ---------------------------------------------------------------------------
{
  // bounds of the graph itself (as opposed to the extra page border)
  public double graph_left, graph_right, graph_bottom, graph_top;

  // extra page border for labelling graph bounds
  PlotLine my_line= new PlotLine();
  PlotText my_text= new PlotText();
  PlotFunction my_plot_function= new PlotFunction();

  // the function to be displayed
  Function function;

  // the energies to compute function over (this should be constant)
  public EnergyList energy_list; 

  // width of the page border
  double border_height, border_width;

  // titles, labels
  String title= new String(" ");
  String y_axis_label= new String(" ");
  String x_axis_label= new String(" ");

  // these are used for updating the image in memory
  // to make painting a little faster
  Dimension offDimension;
  Image offImage;
  Graphics offGraphics;



// ---------------------------------------------------------------------------
  public GraphPlotter(EnergyList energy_list)
// ---------------------------------------------------------------------------
  {
    this.energy_list= energy_list;
    // A function is always set from construction on, so paintFrame never finds function null.
    setFunction(new DefaultFunction());
  }



// ---------------------------------------------------------------------------
  public void setFunction(Function function)
// ---------------------------------------------------------------------------
  {
    // The energy list is attached before the bounds are read, so the bounds see the current list.
    // The index is reset to the first level on every change.
    this.function= function;

    // set the same parameters as the function in the energy list
    this.function.setEnergyList(energy_list);  
    // default to first energy level
    this.function.setIndex(0);
    // calculate the appropriate graphing bounds
    setGraphBounds(this.function.xmin(),this.function.xmax(),
      this.function.ymin(),this.function.ymax());
  }



// ---------------------------------------------------------------------------
  public void setGraphBounds(double left, double right, 
    double bottom, double top)
// ---------------------------------------------------------------------------
  {
    // The border on each side is a quarter of the data span, so the world window is 1.5 times the
    // data range. For example, left 0 and right 500 give a world window from -125 to 625.
    // extra page border for graph labels is one quarter of data range 
    border_width= (right - left)/4.0;
    border_height= (top - bottom)/4.0;

    // bounds of data
    graph_left= left;
    graph_right= right;
    graph_bottom= bottom;
    graph_top= top;
  
    // set the window on the widget canvas
    setWorldLeft(graph_left - border_width);
    setWorldRight(graph_right + border_width);
    setWorldBottom(graph_bottom - border_height);
    setWorldTop(graph_top + border_height);

   }



// ---------------------------------------------------------------------------
  public void setGraphLeft(double left)  
// ---------------------------------------------------------------------------
  {
    // Changing one edge recomputes the border from the new span and resets both world edges, so
    // the quarter-span margin stays on both sides.
    border_width= (graph_right - left)/4.0;
    graph_left= left;
    setWorldLeft(graph_left - border_width);
    setWorldRight(graph_right + border_width);
  }



// ---------------------------------------------------------------------------
  public double getGraphLeft()  
// ---------------------------------------------------------------------------
  {
    return(graph_left);
  }



// ---------------------------------------------------------------------------
  public void setGraphRight(double right)  
// ---------------------------------------------------------------------------
  {
    // Same as setGraphLeft, with the right edge held as the new value.
    border_width= (right - graph_left)/4.0;
    graph_right= right;
    setWorldLeft(graph_left - border_width);
    setWorldRight(graph_right + border_width);
  }



// ---------------------------------------------------------------------------
  public double getGraphRight()  
// ---------------------------------------------------------------------------
  {
    return(graph_right);
  }



// ---------------------------------------------------------------------------
  public void setGraphTop(double top)  
// ---------------------------------------------------------------------------
  {
    // Top 4 with bottom 0 gives a border of 1 and a world window from -1 to 5.
    border_height= (top - graph_bottom)/4.0;
    graph_top= top;
    setWorldBottom(graph_bottom - border_height);
    setWorldTop(graph_top + border_height);
  }



// ---------------------------------------------------------------------------
  public double getGraphTop()  
// ---------------------------------------------------------------------------
  {
    return(graph_top);
  }



// ---------------------------------------------------------------------------
  public void setGraphBottom(double bottom)  
// ---------------------------------------------------------------------------
  {
    graph_bottom= bottom;
    border_height= (graph_top - bottom)/4.0;
    setWorldBottom(graph_bottom - border_height);
    setWorldTop(graph_top + border_height);
  }



// ---------------------------------------------------------------------------
  public double getGraphBottom()  
// ---------------------------------------------------------------------------
  {
    return(graph_bottom);
  }



// ---------------------------------------------------------------------------
  public void setTitle(String text) 
// ---------------------------------------------------------------------------
  {
    title= text;
  }



// ---------------------------------------------------------------------------
  public void setXAxisLabel(String text) 
// ---------------------------------------------------------------------------
  {
    x_axis_label= text;
  }



// ---------------------------------------------------------------------------
  public void setYAxisLabel(String text) 
// ---------------------------------------------------------------------------
  {
    y_axis_label= text;
  }



 // ---------------------------------------------------------------------------
  public void update(Graphics g)    // double buffering to improve animation speed
  // ---------------------------------------------------------------------------
  {
    Dimension d = size();
    // The buffer is rebuilt only on the first call or after a resize. Because of short-circuiting,
    // offDimension is never read while offGraphics is null.
    if (offGraphics == null ||
        (d.width != offDimension.width || d.height != offDimension.height)) {
      offDimension = d;
      offImage = createImage(d.width, d.height);
      offGraphics = offImage.getGraphics();
      // The component's font is copied into the buffer so labels keep the same font.
      offGraphics.setFont(g.getFont());
    }

    // fill the image with background color
    offGraphics.setColor(getBackground());
    // The whole buffer is cleared each frame so the previous curve does not remain under the new
    // one.
    offGraphics.fillRect(0, 0, d.width, d.height);

    // this is the actual drawing routine done in memory
    offGraphics.setColor(Color.black);
    paintFrame(offGraphics);

    // draw the memory image to the screen
    g.drawImage(offImage, 0, 0, null);
  }


   // ---------------------------------------------------------------------------
   public void paint(Graphics g) 
   // ---------------------------------------------------------------------------
   {
     // this just calls the update routine
     update(g);
   }



// ---------------------------------------------------------------------------
  public void paintFrame(Graphics g) // draw everything in plot coordinates
// ---------------------------------------------------------------------------
  {
    // draw graph box
    paintBox(g);

    // draw the title
    paintTitle(g,title);

    // draw the X axis label
    paintXAxisLabel(g,x_axis_label);

    // draw the Y axis label
    paintYAxisLabel(g,y_axis_label);

    // draw labels at corners of graph points
    paintAxisMarks(g);

    // Shouldn't really be dependent on the energy_list.
    // All the energy function do the loop internally.
    // But it would be weird to have a boltzman dialog without 
    //   an energy list.
    // If the first portion of the function is being recalculated,
    //   then recalculate and draw each energy level's piece.

    // Other functions dependent on energy list, too
    // (Partition function)

    int nE = energy_list.nEnergy(); // number of energy levels
    // The x range is set once for all levels. Only the index and colour change inside the loop.
    // After the loop the index stays at the last level, not 0.
    my_plot_function.setPlotFunction(function,graph_left,graph_right);

    // if this function recalculates the first energy on every call,
    //   and therefore needs to just have a specific energy from the 
    //   list passed in.
    if ( function.doSetIndex() ) 
      // for each energy level
      for (int i=0; i < nE; i++) {
        // set function to use a specific energy from the list
        function.setIndex(i);

        // set function color
        my_plot_function.setColor(energy_list.color(i));
  
        // set the pixels to plot the function over
        drawPlotFunction(g,my_plot_function);
      }
    // if it is a function that doesn't use any single energy value
    //   (like population, etc.) then just calculate it once
    else {
      // Functions that do not take a per-level index are drawn once, in red.
      my_plot_function.setColor(Color.red);
      drawPlotFunction(g,my_plot_function);
    }

  }



// ---------------------------------------------------------------------------
  public void paintAxisMarks(Graphics g)
// ---------------------------------------------------------------------------
  {
    double center_x, center_y;
    // World units per pixel convert font metrics, which are in pixels, into world offsets for
    // placing text.
    double wunit= getPixelWidth();
    double hunit= getPixelHeight();
    double x_tic= border_width/10.0; // draw it at one tenth of a border
    double y_tic= border_height/10.0;

    FontMetrics metrics= g.getFontMetrics();
    int text_width,text_height;

    //  draw and label top left corner
    String my_string= Double.toString(graph_top);
    text_width= metrics.stringWidth(my_string);
    // The label is right-aligned: its pixel width plus a 2-pixel gap, converted to world units,
    // ends left of the axis and a tenth of a border beyond it.
    center_x= graph_left + (-(text_width+2.0)*wunit) - border_width/10.0;
    center_y= graph_top;
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

    //  draw and label left axis mark
    my_line.setColor(Color.gray);
    // Zero lies strictly inside the range only when top and bottom differ in sign. Then a gray
    // line crosses at y = 0. Otherwise a short tick marks the middle, for example 0.5 for top 1
    // and bottom 0. A bound exactly at 0 takes the middle branch.
    if (   ( (graph_top > 0.0) && (graph_bottom < 0.0) )
        || ( (graph_top < 0.0) && (graph_bottom > 0.0) ) ) { 
      // y axis exists on the graph
      center_y= 0.0; 
      my_line.setPlotLine(graph_left-x_tic,center_y,
                          graph_right,center_y);
    }
    else {
      // y axis doesn't exist on the graph
      center_y= (graph_top + graph_bottom)/2.0;
      my_line.setPlotLine(graph_left-x_tic,center_y,
                          graph_left,center_y);
    }
    drawPlotLine(g,my_line);
    my_string= Double.toString(center_y);
    text_width= metrics.stringWidth(my_string);
    center_x= graph_left + (-(text_width+2.0)*wunit) - border_width/10.0;
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

    //  draw and label bottom left corner
    my_string= Double.toString(graph_bottom);
    text_width= metrics.stringWidth(my_string);
    center_x= graph_left + (-(text_width+2.0)*wunit) - border_width/10.0;
    center_y= graph_bottom; 
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

    //  draw and label bottom left corner
    my_string= Double.toString(graph_left);
    text_width= metrics.stringWidth(my_string);
    text_height= metrics.getHeight(); // ascent+leading+descent
    center_x= graph_left;
    // The x labels are offset vertically by one text height converted to world units, less a tenth
    // of the border.
    center_y= graph_bottom + (hunit*text_height) - border_height/10.0; 
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

    // draw and label bottom axis mark
    my_line.setColor(Color.gray);
    // The same sign test as for y: a full vertical line at x = 0 only when left and right differ
    // in sign, otherwise a tick at the midpoint.
    if (       ( (graph_left > 0.0) && (graph_right < 0.0) )
            || ( (graph_left < 0.0) && (graph_right > 0.0) ) ) { 
      // x axis exists on the graph
      center_x= 0.0;
      my_line.setPlotLine(center_x,graph_bottom-y_tic,
                          center_x,graph_top);
    }
    else {  // x axis doesn't exist on the graph
      center_x= (graph_left + graph_right)/2.0;
      my_line.setPlotLine(center_x,graph_bottom-y_tic,
                          center_x,graph_bottom);
    }
    drawPlotLine(g,my_line);
    my_string= Double.toString(center_x);
    text_width= metrics.stringWidth(my_string);
    center_y= graph_bottom + (hunit*text_height) - border_height/10.0;
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

    // draw and label bottom right corner
    my_string= Double.toString(graph_right);
    text_width= metrics.stringWidth(my_string);
    text_height= metrics.getHeight();
    center_x= graph_right; 
    // The right-corner label is placed one more tick length down than the other bottom labels.
    center_y= graph_bottom + (hunit*text_height) - border_height/10.0 - y_tic;
    my_text.setPlotText(my_string,center_x,center_y);
    drawPlotText(g,my_text);

  } 



// ---------------------------------------------------------------------------
  public void paintBox(Graphics g)
// ---------------------------------------------------------------------------
  {
    // Ticks are a tenth of the border. The left and bottom box edges extend one tick past the
    // corner.
    double x_tic= border_width/10.0; // draw it at one tenth of a border
    double y_tic= border_height/10.0;

    // paint lines for the graph's border
    my_line.setColor(Color.black);
    my_line.setPlotLine(graph_left,graph_bottom-y_tic,
                        graph_left,graph_top);
    drawPlotLine(g,my_line);
    my_line.setPlotLine(graph_right,graph_bottom-y_tic,
                        graph_right,graph_top);
    drawPlotLine(g,my_line);
    my_line.setPlotLine(graph_left-x_tic,graph_bottom,
                        graph_right,graph_bottom);
    drawPlotLine(g,my_line);
    my_line.setPlotLine(graph_left-x_tic,graph_top,
                        graph_right,graph_top);
    drawPlotLine(g,my_line);
  }
  


// ---------------------------------------------------------------------------
  public void paintTitle(Graphics g, String text)
// ---------------------------------------------------------------------------
  {
    double center_x, center_y;
    double wunit= getPixelWidth();
    double width;

    FontMetrics metrics= g.getFontMetrics();
    // get the dimensions of the string
    width= wunit*metrics.stringWidth(text);
    // get the vertical position
    center_x= (world_right + world_left)/2.0 - width/2.0;
    // The title is centred horizontally and sits half a border below the world top, inside the top
    // border band.
    center_y= world_top - (border_height)/2.0;
    my_text.setPlotText(text,center_x,center_y);
    my_text.setColor(Color.black);
    drawPlotText(g,my_text);
  }



// ---------------------------------------------------------------------------
  public void paintXAxisLabel(Graphics g, String text)
// ---------------------------------------------------------------------------
  {
    double center_x, center_y;
    double wunit= getPixelWidth();
    double hunit= getPixelHeight();
    double width;

    FontMetrics metrics= g.getFontMetrics();
    // get the dimensions of the string
    width= wunit*metrics.stringWidth(text);
    // get the vertical position
    center_x= (world_right + world_left)/2.0 - width/2.0;
    // The x label sits a tenth of a border above the world bottom, below the numeric bottom
    // labels.
    center_y= world_bottom + (border_height)*0.1;
    my_text.setPlotText(text,center_x,center_y);
    my_text.setColor(Color.black);
    drawPlotText(g,my_text);
  }



// ---------------------------------------------------------------------------
  public void paintYAxisLabel(Graphics g, String text)
// ---------------------------------------------------------------------------
  {
    double center_x, center_y;
    double wunit= getPixelWidth();
    double width;
    FontMetrics metrics= g.getFontMetrics();
    // get the dimensions of the string
    width= wunit*metrics.stringWidth(text);
    // get the vertical position
    center_x= (border_width + world_left*2.0)/2.0 - width/2.0;
    // The y label is centred half a border to the right of the world left edge and two-thirds of
    // the way up the world window.
    center_y= world_bottom + 0.666*(world_top-world_bottom);
    my_text.setPlotText(text,center_x,center_y);
    my_text.setColor(Color.black);
    drawPlotText(g,my_text);
  }




// ---------------------------------------------------------------------------
  public void update() 
// ---------------------------------------------------------------------------
  {
    // repaint schedules update(Graphics), which redraws through the off-screen buffer.
    repaint();
  }


}
