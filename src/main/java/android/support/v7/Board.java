package android.support.v7;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Vector;

/**
 * The 4x4 board: finds a word's path over adjacent tiles and scores it. A path is a Vector of
 * Map.Entry&lt;Position, TileData&gt;, the position and tile of each step.
 */
public final class Board {
    private final TileData[][] tiles = new TileData[4][4];

    public void put(Position position, TileData tile) {
        tiles[position.row][position.col] = tile;
    }

    /**
     * The path of word over the 8 neighbours of each step, each tile once, or null.
     */
    public Vector findPath(String word) {
        Vector<Map.Entry<Position, TileData>> path = new Vector<>();
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                if (extend(word, row, col, path)) {
                    return path;
                }
            }
        }
        return null;
    }

    private boolean extend(String word, int row, int col, Vector<Map.Entry<Position, TileData>> path) {
        if (row < 0 || row > 3 || col < 0 || col > 3) {
            return false;
        }
        TileData tile = tiles[row][col];
        if (tile == null || tile.letter != word.charAt(path.size())) {
            return false;
        }
        for (Map.Entry<Position, TileData> step : path) {
            if (step.getValue() == tile) {
                return false;
            }
        }
        path.add(new AbstractMap.SimpleImmutableEntry<>(new Position(row, col), tile));
        if (path.size() == word.length()) {
            return true;
        }
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                if ((dr != 0 || dc != 0) && extend(word, row + dr, col + dc, path)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    /**
     * Letter values times their letter bonuses, summed, times each word bonus on the path.
     */
    public static int score(Vector path) {
        int sum = 0;
        int factor = 1;
        for (Object step : path) {
            TileData tile = ((Map.Entry<Position, TileData>) step).getValue();
            int letterFactor = tile.bonusType == BonusType.DOUBLE_LETTER ? 2 : tile.bonusType == BonusType.TRIPLE_LETTER ? 3 : 1;
            sum += tile.score * letterFactor;
            factor *= tile.bonusType == BonusType.DOUBLE_WORD ? 2 : tile.bonusType == BonusType.TRIPLE_WORD ? 3 : 1;
        }
        return sum * factor;
    }

    /**
     * The path as tile indices, row * 4 + col.
     */
    public static Vector<Integer> toIndices(Vector path) {
        Vector<Integer> indices = new Vector<>();
        for (Object step : path) {
            Position position = ((Map.Entry<Position, TileData>) step).getKey();
            indices.add(position.row * 4 + position.col);
        }
        return indices;
    }
}
