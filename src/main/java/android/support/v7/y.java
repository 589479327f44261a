package android.support.v7;

/**
 * Callback of a word query (w): a() when it starts, a(words) with its candidate words.
 */
public interface y {
    void a(String[] words);

    void a();
}
