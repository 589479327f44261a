package android.support.v7;

/**
 * A board position.
 */
public final class Position {
    final int row;
    final int col;

    public Position(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
