package LanvaVex;

/**
 * A point in world coordinates.
 */
public class DoublePoint {
  public double x;
  public double y;
  public DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
