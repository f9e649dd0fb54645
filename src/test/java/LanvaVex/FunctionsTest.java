package LanvaVex;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

/** The statistical functions against values worked out by hand, with K = 0.69502 cm-1/K. */
public class FunctionsTest {

  /** Levels 0 and 100 cm-1 with their degeneracies, as the energy panel hands them on. */
  static class Levels implements EnergyList {
    int[] degeneracies;
    Levels(int zero, int upper) {
      degeneracies = new int[] {zero, upper};
    }
    public int nEnergy() { return 2; }
    public double energy(int i) { return 100.0 * i; }
    public Color color(int i) { return Color.black; }
    public int degeneracies(int i) { return degeneracies[i]; }
    public int mode() { return 0; }
  }

  /** The temperature at which kT is 100 cm-1, so the upper level's factor is exp(-1). */
  static final double T = 100.0 / 0.69502;

  static double apply(Function f, EnergyList levels, int index, double t) {
    f.setEnergyList(levels);
    f.setIndex(index);
    return f.apply(t);
  }

  @Test
  public void boltzmannPopulationPartitionEnergyAndHeatCapacityWeighTheDegeneracies() {
    // With the upper level twice degenerate: q = 1 + 2/e, <E> = 200/e/q, and
    // Cv = (<E^2> - <E>^2)/(K T^2) with <E^2> = 20000/e/q.
    Levels levels = new Levels(1, 2);
    assertEquals(Math.exp(-1), apply(new DebrogFunction(), levels, 1, T), 1e-9);
    assertEquals(1.735759, apply(new PartitionFunction(), levels, 0, T), 1e-6);
    assertEquals(0.576117, apply(new PopulationFunction(), levels, 0, T), 1e-6);
    assertEquals(0.211942, apply(new PopulationFunction(), levels, 1, T), 1e-6);
    assertEquals(42.38831, apply(new EnergyFunction(), levels, 0, T), 1e-5);
    assertEquals(0.169728, apply(new HeatCapFunction(), levels, 0, T), 1e-6);
  }

  @Test
  public void harmonicClosedFormsUseTheFirstLevelAboveZero() {
    // q = 1/(1 - 1/e), E = 100/(e - 1) and Cv = K e/(e - 1)^2 for a frequency of 100 at kT = 100.
    Levels levels = new Levels(1, 1);
    assertEquals(Math.exp(-1), apply(new HarmonicBoltzmanFunction(), levels, 0, T), 1e-9);
    assertEquals(1.581977, apply(new HarmonicPartitionFunction(), levels, 0, T), 1e-6);
    assertEquals(58.19767, apply(new HarmonicEnergyFunction(), levels, 0, T), 1e-5);
    assertEquals(0.639887, apply(new HarmonicHeatCapFunction(), levels, 0, T), 1e-6);
  }

  @Test
  public void atZeroTemperatureOnlyTheZeroLevelIsOccupied() {
    Levels levels = new Levels(2, 1);
    assertEquals(1.0, apply(new DebrogFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new DebrogFunction(), levels, 1, 0), 0);
    assertEquals(2.0, apply(new PartitionFunction(), levels, 0, 0), 0);
    assertEquals(0.5, apply(new PopulationFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new PopulationFunction(), levels, 1, 0), 0);
    assertEquals(0.0, apply(new EnergyFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new HeatCapFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new HarmonicBoltzmanFunction(), levels, 0, 0), 0);
    assertEquals(1.0, apply(new HarmonicPartitionFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new HarmonicEnergyFunction(), levels, 0, 0), 0);
    assertEquals(0.0, apply(new HarmonicHeatCapFunction(), levels, 0, 0), 0);
  }

  @Test
  public void withoutAZeroLevelTheMeanEnergyFallsToTheLowestLevelAndWithNoLevelsItIsZero() {
    Levels raised = new Levels(1, 1) {
      public double energy(int i) { return 100.0 * (i + 1); }
    };
    Levels none = new Levels(1, 1) {
      public int nEnergy() { return 0; }
    };
    assertEquals(100.0, apply(new EnergyFunction(), raised, 0, 0), 0);
    // At 0.01 K every factor measured from zero underflows to 0.
    assertEquals(100.0, apply(new EnergyFunction(), raised, 0, 0.01), 0);
    assertEquals(0.0, apply(new EnergyFunction(), none, 0, 0), 0);
  }
}
