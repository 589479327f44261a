package android.support.v7;

import android.os.AsyncTask;

/**
 * A word query: onQueryStarted() before, the lookup in WordSource in the background,
 * onWordsFound(words) after.
 */
public final class WordQueryTask extends AsyncTask<String, Void, String[]> {
    private final WordSource source;
    private final WordQueryCallback callback;

    public WordQueryTask(WordSource source, WordQueryCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onQueryStarted();
    }

    @Override
    protected String[] doInBackground(String... letters) {
        return source.candidates(letters[0]);
    }

    @Override
    protected void onPostExecute(String[] words) {
        callback.onWordsFound(words);
    }
}
