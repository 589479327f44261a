package android.support.v7;

/**
 * Callback of a word query (WordQueryTask): onQueryStarted() when it starts, onWordsFound(words)
 * with its candidate words.
 */
public interface WordQueryCallback {
    void onWordsFound(String[] words);

    void onQueryStarted();
}
