/*
 * Lays out a Graph filling the top row, with a label and a Choice of five plots beneath it, and
 * rebuilds the plot whenever the Choice changes. The constructor starts the graph on the general
 * Boltzmann function, then calls setGraphText(0) to apply the titles and, in HARMONIC mode, the
 * harmonic form. On each Choice event, action passes the selected index to setGraphText. That
 * method reads the shared energy list's mode to pick the harmonic or general function, then sets
 * the plot's title and axis labels. For the partition and energy plots it also resets the top
 * bound.
 */
package LanvaVex;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

// Panel to hold graph object and associated widgets
// ---------------------------------------------------------------------------
public class GraphPanel extends Panel { 
// ---------------------------------------------------------------------------

  public Graph graph; 
  /**
   * Shared with the Graph built below. Its mode is read only inside setGraphText, so the function
   * choice is made at construction and on each selection.
   */
  EnergyList energy_list;

  Label label= new Label("Select function:");
  Choice choice;
  
  // create different instances of functions
  Function debrog_function = new DebrogFunction();
  /**
   * Each function object is created once per panel and reused every time its entry is selected
   * again.
   */
  Function partition_function = new PartitionFunction();
  Function population_function = new PopulationFunction();
  Function energy_function = new EnergyFunction();
  Function heatcap_function = new HeatCapFunction();

  // harmonic oscillator versions, used when the energy list is in HARMONIC mode
  Function hboltzman_function = new HarmonicBoltzmanFunction();
  Function hpartition_function = new HarmonicPartitionFunction();
  Function henergy_function = new HarmonicEnergyFunction();
  Function hheatcap_function = new HarmonicHeatCapFunction();


//  ---------------------------------------------------------------------------
  public GraphPanel(EnergyList energy_list)
//  ---------------------------------------------------------------------------  
  {
    this.energy_list = energy_list;
    
    graph= new Graph(energy_list);  // create a new graph
    graph.setFunction(debrog_function);  // set default function
    // Index 0 is the Choice's first item, so the initial plot matches the default selection. In
    // HARMONIC mode this replaces the function set on the previous line.
    setGraphText(0);  // set titles, labels, bounds, etc for function

    // Item order must match the index branches in setGraphText: 0 Boltzman, 1 Population, 2
    // Partition, 3 Energy, 4 Heat Capacity.
    choice= new Choice();
    choice.addItem("Boltzman");
    choice.addItem("Population");
    choice.addItem("Partition");
    choice.addItem("Energy");
    choice.addItem("Heat Capacity");

    // use grid bag layout
    GridBagLayout layout= new GridBagLayout();
    GridBagConstraints constraints= new GridBagConstraints();

    // set gridbaglayout
    setLayout(layout);

    // BOTH fill with weights of 1 lets the graph take all extra space as the panel is resized.
    constraints.fill= GridBagConstraints.BOTH;
    constraints.weightx= 1.0;
    constraints.weighty= 1.0;
    constraints.gridx= 0;
    constraints.gridy= 0;
    constraints.gridwidth= GridBagConstraints.REMAINDER;
    layout.setConstraints(graph,constraints);
    add(graph);

    // The label row has zero vertical weight, so it keeps its preferred height and the graph gets
    // the rest.
    constraints.fill= GridBagConstraints.NONE;
    constraints.weightx= 0.5;
    constraints.weighty= 0.0;
    constraints.gridx= 0;
    constraints.gridy= GridBagConstraints.RELATIVE;
    // A RELATIVE width makes the label the next-to-last cell in its row, so the Choice added with
    // REMAINDER sits beside it.
    constraints.gridwidth= GridBagConstraints.RELATIVE;
    constraints.anchor= GridBagConstraints.EAST;
    layout.setConstraints(label,constraints);
    add(label);

    constraints.fill= GridBagConstraints.NONE;
    constraints.gridx= GridBagConstraints.RELATIVE;
    constraints.insets= new Insets(3,10,3,0);
    constraints.gridwidth= GridBagConstraints.REMAINDER;
    constraints.anchor= GridBagConstraints.WEST;
    layout.setConstraints(choice,constraints);
    add(choice);

    validate();
  }



// ---------------------------------------------------------------------------
  public void update() 
// ---------------------------------------------------------------------------
  {
    graph.update();
  }



// ---------------------------------------------------------------------------
  private void setGraphText(int index)  // set function
// ---------------------------------------------------------------------------  
  {

    // An index outside 0 to 4 matches no branch and leaves the graph unchanged.
    if( index == 0 ){

      // HARMONIC mode swaps in the harmonic form. Any other mode uses the general function.
      // Population has no harmonic variant and ignores the mode.
      if(energy_list.mode() == EnergyPanel.HARMONIC)
        graph.changeFunction(hboltzman_function);
      else 
        graph.changeFunction(debrog_function);
 
      graph.gplot.setTitle("Boltzman [exp(-E/kt)]");
      graph.gplot.setXAxisLabel("Temperature (kelvin)");
      graph.gplot.setYAxisLabel("Prob.");
  
    }
    else if( index == 1 ) {

      graph.changeFunction(population_function);

      graph.gplot.setTitle("Population Function");
      graph.gplot.setXAxisLabel("Temperature (kelvin)");
      graph.gplot.setYAxisLabel("Pi");

    }
    else if( index == 2 ) {

      if (energy_list.mode() == EnergyPanel.HARMONIC)
        graph.changeFunction(hpartition_function);
      else
        graph.changeFunction(partition_function);

      graph.gplot.setTitle("Partition Function");
      graph.gplot.setXAxisLabel("Temperature (kelvin)");
      graph.gplot.setYAxisLabel("q");

      // With more than one level, the top is set to the level count, so four levels give a top of
      // 4. With one or no levels the top is 2.0.
      int nE = graph.gplot.energy_list.nEnergy();
      if (nE > 1){ 
        graph.setGraphTop(nE);
      }
      else
        graph.setGraphTop(2.0); 

      
    }
    else if( index == 3 ) { 

      if (energy_list.mode() == EnergyPanel.HARMONIC)
        graph.changeFunction(henergy_function);
      else
        graph.changeFunction(energy_function);

      graph.gplot.setTitle("Thermodynamic Energy");
      graph.gplot.setXAxisLabel("Temperature (kelvin)");
      graph.gplot.setYAxisLabel("<E>");

      //  reset graph top by evaluating at end of graph range
      double y= graph.gplot.function.
        apply(graph.gplot.getGraphRight());
      // Rounds up to an even whole number. For example, 3.2 becomes 4, and 2.1 becomes 3, which is
      // odd and so becomes 4. A value such as 0.5 is kept as is.
      if( y > 1 ) {
        y= Math.ceil(y);
        if( y%2 == 1 )
          y= y+1.0;
      }
      // A result of zero or below would leave no height to plot, so the top falls back to 1.0.
      if( y > 0 )
        graph.setGraphTop(y);
      else
        graph.setGraphTop(1.0);
    }
    else if( index == 4 ) {

      if (energy_list.mode() == EnergyPanel.HARMONIC)
        graph.changeFunction(hheatcap_function);
      else
        graph.changeFunction(heatcap_function);

      graph.gplot.setTitle("Heat Capacity");
      graph.gplot.setXAxisLabel("Temperature (kelvin)");
      graph.gplot.setYAxisLabel("Cv");

    }
  }



//  ---------------------------------------------------------------------------
  public boolean action(Event evt, Object arg)
//  ---------------------------------------------------------------------------
  {
    if( evt.target instanceof Choice ) {
      // Returning true marks the event handled. The selected index feeds straight into the branch
      // choice above.
      setGraphText(choice.getSelectedIndex());
      return true;
    }
    // Under the AWT 1.0 event model, returning false lets events from other components pass on to
    // the container.
    return false;
  }



// ---------------------------------------------------------------------------
  public Insets insets() { return new Insets(4,4,5,5); } 
// ---------------------------------------------------------------------------



// ---------------------------------------------------------------------------
  public void paint(Graphics g) 
// ---------------------------------------------------------------------------
  {
    // paints shadow box on panel
    Dimension d= size();
    // Both rectangles lie inside the 4,4,5,5 insets, so the child components never paint over this
    // double frame.
    g.setColor(getBackground());
    g.draw3DRect(0,0,d.width - 1,d.height - 1,true);
    g.draw3DRect(3,3,d.width - 7,d.height - 7,false);
  }



}
