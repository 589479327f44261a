package android.support.v7;

import java.util.Vector;

/**
 * A word found on the board, with its score and its path of tile indices.
 */
public final class FoundWord {
    private final String word;
    private final int score;
    private final Vector<Integer> path;

    public FoundWord(String word, int score, Vector<Integer> path) {
        this.word = word;
        this.score = score;
        this.path = path;
    }

    public int getScore() {
        return score;
    }

    public Vector<Integer> getPath() {
        return path;
    }

    public String getWord() {
        return word;
    }
}
