import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless emulator, started once per JVM, and presses keys on
 * its screen. Keys go through the emulator's event thread, as the display's own keys do, so that
 * they never overlap its painting.
 */
class Emulator {
    static final int OK = GameStrings.KEY_LEFT_SOFT;
    static final int BACK = GameStrings.KEY_RIGHT_SOFT;
    static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT;
    static mainMIDlet midlet;

    /** Starts the MIDlet, or pauses and resumes it when it runs already, and returns its screen. */
    static MainScreen start() {
        if (midlet == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "mainMIDlet"});
        } else if (MIDletBridge.getCurrentMIDlet() != midlet) {
            // It was quit: the emulator starts a new one, as its launcher would.
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        } else {
            run(() -> {
                midlet.pauseApp();
                midlet.startApp();
            });
        }
        midlet = (mainMIDlet) MIDletBridge.getCurrentMIDlet();
        run(() -> { });
        return (MainScreen) Display.getDisplay(midlet).getCurrent();
    }

    /** Each key is a key code, or a game action (UP, DOWN, LEFT, RIGHT) that is turned into its key. */
    static void press(int... keys) {
        for (int key : keys) {
            run(() -> {
                MainScreen screen = (MainScreen) Display.getDisplay(midlet).getCurrent();
                screen.keyPressed(key > 0 ? screen.getKeyCode(key) : key);
                screen.paint(Image.createImage(screen.getWidth(), screen.getHeight()).getGraphics());
            });
        }
    }

    /** Runs the job on the emulator's event thread, after what is queued there, and waits for it. */
    static void run(Runnable job) {
        CountDownLatch done = new CountDownLatch(1);
        RuntimeException[] failure = new RuntimeException[1];
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                failure[0] = e;
            }
            done.countDown();
        });
        try {
            if (!done.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("the event thread did not run the job");
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
