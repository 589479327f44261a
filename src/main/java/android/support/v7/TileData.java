package android.support.v7;

/**
 * What a tile holds: its letter, the letter's value and the tile's bonus type (see BonusType).
 */
public final class TileData {
    final char letter;
    final int score;
    final int bonusType;

    public TileData(char letter, int score, int bonusType) {
        this.letter = letter;
        this.score = score;
        this.bonusType = bonusType;
    }
}
