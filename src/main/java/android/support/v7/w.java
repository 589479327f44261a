package android.support.v7;

import android.os.AsyncTask;

/**
 * A word query: y.a() before, the lookup in v in the background, y.a(words) after.
 */
public final class w extends AsyncTask<String, Void, String[]> {
    private final v source;
    private final y callback;

    public w(v source, y callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.a();
    }

    @Override
    protected String[] doInBackground(String... letters) {
        return source.a(letters[0]);
    }

    @Override
    protected void onPostExecute(String[] words) {
        callback.a(words);
    }
}
