/*
 * Holds one energy level's value, drawing color and degeneracy count, the count starting at 1.
 */
package LanvaVex;

import java.awt.Color;

public class EnergyLevel {

    private double value;
    private Color color;
    private int degeneracies;

    public EnergyLevel(double v, Color c) {
        value = v;
        color = c;        
        degeneracies = 1;
    }
    public EnergyLevel(double v) {
        value = v;
        color = Color.black;
        degeneracies = 1;
    }
    public void setColor(Color c) { color = c; } 
    /**
     * Negative values are clamped to 0 here, though the constructors store whatever value they are
     * given.
     */
    public void setValue(double v) { 
        if ( v >= 0.0 ) {
            value = v;
        }
        else {
            value = 0.0;
        }
    } 
    public double getValue() { return value; }
    public Color getColor() { return color; }
    public int getDegeneracies() { return degeneracies; }
    public int addDegeneracy() {
        degeneracies += 1;
        return degeneracies;
    }
    /**
     * The count never goes below 1; at 1 this returns 1 unchanged.
     */
    public int deleteDegeneracy() {
        if ( degeneracies > 1 ) {
            degeneracies -= 1;
        }
        return degeneracies;
    }

}
