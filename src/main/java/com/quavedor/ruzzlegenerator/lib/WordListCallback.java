package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.Board;
import android.support.v7.FoundWord;
import android.support.v7.FoundWordAdapter;
import android.support.v7.WordQueryCallback;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.Vector;

final class WordListCallback implements WordQueryCallback {
    final MainActivity activity;

    WordListCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onWordsFound(String[] words) {
        Vector found = wordsOnBoard(this.activity.board, words);
        this.activity.wordCount = found.size();
        // -1 means no word is selected in the new list.
        this.activity.currentIndex = -1;
        FoundWordAdapter adapter = new FoundWordAdapter(this.activity, found, (byte) 0);
        this.activity.wordList.setAdapter(adapter);
        this.activity.gameLayout.setVisibility(View.VISIBLE);
        this.activity.helpLayout.setOrientation(LinearLayout.VERTICAL);
        // Unlocks and dismisses only after the adapter is set, undoing what onQueryStarted()
        // did before loading.
        this.activity.locked = false;
        this.activity.loadingDialog.dismiss();
        // A pending solve runs now that the list is filled.
        if (this.activity.pending) {
            this.activity.solve();
            this.activity.scrollToCurrent();
        }

    }

    /**
     * The words that can be traced on the board, best first: words with no path on the board are
     * dropped; each kept word gets a score and its tile indices from its path.
     */
    static Vector<FoundWord> wordsOnBoard(Board board, String[] words) {
        Vector<FoundWord> found = new Vector<>();

        for (int i = 0; i < words.length; i++) {
            Vector path = board.findPath(words[i]);
            if (path != null) {
                int score = Board.score(path);
                FoundWord word = new FoundWord(words[i], score, Board.toIndices(path));
                found.add(word);
            }
        }

        // WordComparator puts the highest score first.
        Collections.sort(found, new WordComparator());
        return found;
    }

    @Override
    public final void onQueryStarted() {
        // Locks and shows the loading dialog before the keyboard hides.
        this.activity.locked = true;
        this.activity.loadingDialog.show();
        MainActivity.updateKeyboardVisibility(this.activity, false);
    }
}
