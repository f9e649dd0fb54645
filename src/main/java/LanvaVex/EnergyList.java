package LanvaVex;

import java.awt.Color;

/**  
 * EnergyList is a simple interface used by Function to extreact
 *  energy levels from an energy list.
 *
 */

public interface EnergyList {
    public int nEnergy();
    public double energy(int i);
    public Color color(int i);
    /**
     * Number of states sharing level i; EnergyFunction uses it as a weight.
     */
    public int degeneracies(int i);
    public int mode();
}
