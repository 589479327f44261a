package android.support.v7;

/**
 * A board position.
 */
public final class aa {
    final int row;
    final int col;

    public aa(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
