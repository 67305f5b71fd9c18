/*
 * Plays the level through the emulator with real key presses: write opens the candidate menu and
 * steps down to a character, and follow turns a path of moves and characters into presses. The
 * tests check solving, characters shared by crossing rows, cursor moves, and how a single row pads
 * its text.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest extends Emulator {
    /**
     * Moves (U, D, L, R) and characters to write: it fills every cell of the level and ends on the
     * last one, 生, unwritten.
     */
    static final String SOLUTION = "太R阳R系LLD空D人R造R卫R星U火DLD";

    /** Opens the candidate menu, selects c and writes it into the cursor's cell. */
    static void write(MainScreen screen, char c) {
        press(OK);
        String wanted = String.valueOf(c);
        // The selection starts where the last write left it; the loop stops once the wanted
        // character is selected, pressing DOWN at most once per candidate.
        for (int i = 0; i < screen.candidates.size() && !wanted.equals(screen.candidates.items.elementAt(screen.candidates.selected)); i++) {
            press(DOWN);
        }
        press(OK);
    }

    static void follow(MainScreen screen, String path) {
        for (int i = 0; i < path.length(); i++) {
            int move = "UDLR".indexOf(path.charAt(i));
            if (move >= 0) {
                press(new int[] {UP, DOWN, LEFT, RIGHT}[move]);
            } else {
                write(screen, path.charAt(i));
            }
        }
    }

    @Test
    public void fillingEveryRowSolvesTheLevelAndAWrongCharacterDoesNot() {
        MainScreen screen = start();
        press(OK);
        // SOLUTION leaves (2,3) empty, so writing 火 there still leaves row 4 wrong and the game
        // running; 生 then completes it.
        follow(screen, SOLUTION + "火");
        assertEquals(MainScreen.STATE_GAME, screen.state);
        follow(screen, "生");
        assertEquals(MainScreen.STATE_SOLVED, screen.state);
        press(OK);
        assertEquals(MainScreen.STATE_MENU, screen.state);
        assertEquals(-1, screen.save.stats[0]);
    }

    @Test
    public void aCharacterAtACrossingStandsInBothRowsAndMovesFollowRows() {
        MainScreen screen = start();
        press(OK);
        write(screen, '太');
        assertEquals('太', screen.rows[0].getText().charAt(0));
        assertEquals('太', screen.rows[1].getText().charAt(0));
        // From (0,0) no row holds the cell above or to the left, so the cursor stays put.
        press(UP, LEFT);
        assertEquals(0, screen.cursorX + screen.cursorY);
        press(DOWN);
        assertEquals("在太空中飞行的人", screen.question.text);
        // From (0,1) only row 1 runs upward, so it becomes current.
        press(UP);
        assertEquals(1, screen.currentRow);
        press(RIGHT, LEFT);
        assertEquals(0, screen.currentRow);
    }

    @Test
    public void aCharacterPastTheEndOfARowPadsItUpToThatCharacter() {
        PuzzleGrid row = new PuzzleGrid();
        row.setCharAt("星", 15);
        assertEquals("          NNNNN星", row.getText());
    }
}
