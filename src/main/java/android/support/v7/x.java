package android.support.v7;

/**
 * Letter values per language: m[c][l.indexOf(letter)].
 */
public final class x {
    /** The French row of m. */
    public static final int c = 0;
    public static final String l = "abcdefghijklmnopqrstuvwxyz";
    public static final int[][] m = {
            {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 10, 1, 2, 1, 1, 3, 8, 1, 1, 1, 1, 4, 10, 10, 10, 10},
    };
}
