package android.support.v7;

/**
 * Letter values per language: SCORES[language][ALPHABET.indexOf(letter)].
 */
public final class LetterValues {
    /** The French row of SCORES. */
    public static final int FRENCH = 0;
    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";
    public static final int[][] SCORES = {
            {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 10, 1, 2, 1, 1, 3, 8, 1, 1, 1, 1, 4, 10, 10, 10, 10},
    };
}
