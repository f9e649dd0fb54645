// Stands in for the applet host (appletviewer or a browser plug-in), which no current JDK runs:
// it opens a window, hands it a PureEnergy applet and drives the applet's life cycle.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import LanvaVex.PureEnergy;

public class PureEnergyViewer {
  public static void main(String[] args) {
    Frame frame = new Frame("PureEnergy");
    PureEnergy applet = new PureEnergy();
    frame.add(applet);
    applet.init();
    frame.setSize(800, 600);
    frame.setVisible(true);
    applet.start();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
  }
}
