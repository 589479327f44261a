package android.support.v7;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The word source: the word list of the assets (a word a line, a-z), read once.
 */
public final class WordSource {
    private final Context context;
    private List<String> words;

    public WordSource(Context context) {
        this.context = context;
    }

    /**
     * The words whose letters all occur among the board's letters, as often as they occur there.
     */
    public synchronized String[] candidates(String letters) {
        if (words == null) {
            words = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.txt"), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    words.add(line);
                }
            } catch (IOException e) {
                throw new IllegalStateException("The word list can't be read", e);
            }
        }
        int[] board = new int[26];
        for (char letter : letters.toCharArray()) {
            board[letter - 'a']++;
        }
        List<String> found = new ArrayList<>();
        for (String word : words) {
            int[] left = board.clone();
            boolean fits = true;
            for (int i = 0; i < word.length() && fits; i++) {
                fits = --left[word.charAt(i) - 'a'] >= 0;
            }
            if (fits) {
                found.add(word);
            }
        }
        return found.toArray(new String[0]);
    }
}
