package LanvaVex;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;

/**
 * Hosts a PureEnergy in an 800 x 600 Frame as the example host does, counts its update() calls,
 * and posts 1.0-style events on the event thread, so that handleEvent and action run as under AWT.
 */
public abstract class AppletHarness {
  Frame host;
  PureEnergy applet;
  int updates;

  @Before
  public void open() throws Exception {
    onEventThread(() -> {
      host = new Frame("test host");
      applet = new PureEnergy() {
        public void update() {
          updates++;
          super.update();
        }
      };
      host.add(applet);
      applet.init();
      host.setSize(800, 600);
      host.setVisible(true);
      applet.start();
      host.validate();
    });
  }

  @After
  public void close() throws Exception {
    onEventThread(() -> {
      applet.stop();
      applet.destroy();
      host.dispose();
    });
  }

  static void onEventThread(Runnable r) throws Exception {
    EventQueue.invokeAndWait(r);
  }

  static void post(Component target, Event e) throws Exception {
    onEventThread(() -> target.postEvent(e));
  }

  static void action(Component target) throws Exception {
    post(target, new Event(target, Event.ACTION_EVENT, null));
  }

  /** Types the text into the field and presses Enter. */
  static void enter(TextField field, String text) throws Exception {
    field.setText(text);
    action(field);
  }

  static void choose(Choice choice, int index) throws Exception {
    choice.select(index);
    post(choice, new Event(choice, Event.ACTION_EVENT, choice.getItem(index)));
  }

  static void mouse(Component target, int id, int x, int y) throws Exception {
    post(target, new Event(target, 0, id, x, y, 0, 0));
  }

  static void key(Component target, int key) throws Exception {
    post(target, new Event(target, 0, Event.KEY_ACTION, 0, 0, key, 0));
  }

  interface Job {
    void run() throws Exception;
  }

  /** What the events of the job print on System.err. */
  static String errorsOf(Job job) throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setErr(new PrintStream(buffer, true));
    try {
      job.run();
    } finally {
      System.setErr(err);
    }
    return buffer.toString();
  }
}
