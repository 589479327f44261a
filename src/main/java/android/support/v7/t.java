package android.support.v7;

import java.util.Vector;

/**
 * A word found on the board, with its score and its path of tile indices.
 */
public final class t {
    private final String word;
    private final int score;
    private final Vector<Integer> path;

    public t(String word, int score, Vector<Integer> path) {
        this.word = word;
        this.score = score;
        this.path = path;
    }

    public int b() {
        return score;
    }

    public Vector<Integer> c() {
        return path;
    }

    public String d() {
        return word;
    }
}
