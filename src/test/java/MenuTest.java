/*
 * Drives the main menu through the emulator and checks each entry's effect: the item list, the
 * help text and its scrolling, the about text, and both answers of the quit dialog.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest extends Emulator {

    @Test
    public void startShowsTheMainMenu() {
        MainScreen screen = start();
        press();
        assertTrue(screen.isInitialized());
        assertEquals(MainScreen.STATE_MENU, screen.state);
        assertEquals("[开始游戏, 游戏设置, 游戏帮助, 关于游戏, 退出游戏]", screen.menu.items.toString());
    }

    @Test
    public void helpScrollsAndGoesBack() {
        MainScreen screen = start();
        press(DOWN, DOWN, OK);
        assertEquals(GameStrings.HELP_TEXT, screen.textView.text);
        press(DOWN);
        assertEquals(2, screen.textView.topLine);
        press(UP);
        assertEquals(1, screen.textView.topLine);
        press(BACK);
        assertEquals(MainScreen.STATE_MENU, screen.state);
    }

    @Test
    public void aboutShowsItsText() {
        MainScreen screen = start();
        // Two UP presses from the first item are expected to reach the fourth, so the selection
        // wraps round.
        press(UP, UP, OK);
        assertEquals(MainScreen.STATE_TEXT, screen.state);
        assertEquals("[星辰-小强填字, V1.0, 星辰网络, 800-555-0100, support@gamestudio.example]",
                screen.textView.lines.toString());
    }

    @Test
    public void quitWithNoReturnsAndWithYesEndsTheMIDlet() {
        MainScreen screen = start();
        press(UP, OK, RIGHT, OK);
        assertEquals(MainScreen.STATE_MENU, screen.state);
        // The menu still rests on the quit item, so OK reopens the dialog; LEFT picks choice 0,
        // which quits.
        press(OK, LEFT, OK);
        assertFalse(screen.isInitialized());
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
