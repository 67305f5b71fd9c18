/*
 * Checks the settings screen and pausing through the emulator: the music option is kept only when
 * confirmed, and a pause stores the board that the resume reads back.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class SettingsTest extends Emulator {

    @Test
    public void backgroundMusicIsAppliedSavedAndStopped() {
        MainScreen screen = start();
        // BACK drops the toggled option, so the stored setting stays 0 and the test expects no
        // player.
        press(DOWN, OK, DOWN, RIGHT, BACK);
        assertEquals(0, screen.save.stats[MainScreen.MUSIC]);
        assertNull(screen.music.player);
        press(OK);
        assertEquals("0", screen.settings.getItemValue(0, 1));
        press(DOWN, RIGHT, OK);
        assertEquals(Player.STARTED, screen.music.getState());
        screen = start();
        assertEquals(1, screen.save.stats[MainScreen.MUSIC]);
        assertEquals(Player.STARTED, screen.music.getState());
        press(DOWN, OK, DOWN, LEFT, OK);
        assertNull(screen.music.player);
        assertEquals(0, screen.save.stats[MainScreen.MUSIC]);
    }

    @Test
    public void pauseSavesTheBoardAndResumeReopensTheStore() {
        MainScreen screen = start();
        press(OK, RIGHT);
        GameTest.write(screen, '阳');
        run(midlet::pauseApp);
        assertFalse(screen.isInitialized());
        // The test expects resuming to rebuild the screen and read the saved board back into the
        // rows.
        run(midlet::startApp);
        assertTrue(screen.isInitialized());
        press(OK);
        assertEquals(MainScreen.STATE_GAME, screen.state);
        assertEquals('阳', screen.rows[0].getText().charAt(1));
    }
}
