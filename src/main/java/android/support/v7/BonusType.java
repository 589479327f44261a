package android.support.v7;

/**
 * Tile bonus types, 1-based: none, double letter, triple letter, double word, triple word.
 */
public final class BonusType {
    public static final int NONE = 1;
    public static final int DOUBLE_LETTER = 2;
    public static final int TRIPLE_LETTER = 3;
    public static final int DOUBLE_WORD = 4;
    public static final int TRIPLE_WORD = 5;

    public static int[] values() {
        return new int[]{NONE, DOUBLE_LETTER, TRIPLE_LETTER, DOUBLE_WORD, TRIPLE_WORD};
    }
}
