package LanvaVex;

import java.awt.Event;
import java.awt.Frame;

/**  
 * ChemFrame is basically the same as an AWT Frame except for the fact
 *   that it simply routes all incoming events to its owner, an instance
 *   of the PureEnergy class.
 *
 */

class ChemFrame extends Frame {

  PureEnergy my_owner;

  public ChemFrame(String s, PureEnergy creator) {
    super(s);
    my_owner = creator;
  }

  public boolean handleEvent(Event e) {
    // Forwards every event to the owner first, then still lets Frame handle it as usual.
    my_owner.deliverEvent( e );
    return super.handleEvent(e);
  }

}
