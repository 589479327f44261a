package android.support.v7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;

public class BoardTest {
    /** Rows c h a t / o r e s / u n i l / p m e d, no bonuses. */
    private final Board board = new Board();

    public BoardTest() {
        for (int i = 0; i < 16; i++) {
            put(i, BonusType.NONE);
        }
    }

    private void put(int index, int bonusType) {
        char letter = "chatoresunilpmed".charAt(index);
        board.put(new Position(index / 4, index % 4), new TileData(letter, LetterValues.SCORES[LetterValues.FRENCH][LetterValues.ALPHABET.indexOf(letter)], bonusType));
    }

    @Test
    public void aPathRunsOverTheEightNeighboursUsingEachTileOnce() {
        assertEquals(List.of(0, 1, 2, 3), Board.toIndices(board.findPath("chat")));
        assertEquals(List.of(5, 2, 3), Board.toIndices(board.findPath("rat")));
        assertEquals(List.of(13, 14, 11, 6), Board.toIndices(board.findPath("mele")));
        // a, c, t and e are all on the board, but c is nowhere near a.
        assertNull(board.findPath("acte"));
        // The one a can't be used twice.
        assertNull(board.findPath("aha"));
    }

    @Test
    public void theScoreIsTheLetterValuesTimesTheirLetterBonusesTimesTheWordBonuses() {
        assertEquals(3 + 4 + 1 + 1, Board.score(board.findPath("chat")));
        // A later put at the same position replaces the tile: a double letter on h.
        put(1, BonusType.DOUBLE_LETTER);
        assertEquals(3 + 8 + 1 + 1, Board.score(board.findPath("chat")));
        put(0, BonusType.TRIPLE_LETTER);
        put(2, BonusType.DOUBLE_WORD);
        put(3, BonusType.TRIPLE_WORD);
        assertEquals((9 + 8 + 1 + 1) * 2 * 3, Board.score(board.findPath("chat")));
    }
}
