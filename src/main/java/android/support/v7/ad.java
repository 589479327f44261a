package android.support.v7;

/**
 * Tile bonus types, 1-based: none, double letter, triple letter, double word, triple word.
 */
public final class ad {
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    public static final int d = 4;
    public static final int e = 5;

    public static int[] a() {
        return new int[]{a, b, c, d, e};
    }
}
