/*
 * Orders found words by descending score and breaks ties with the words' natural String order.
 */
package com.quavedor.ruzzlegenerator.lib;

import android.support.v7.FoundWord;

import java.util.Comparator;

final class WordComparator implements Comparator<FoundWord> {
    // higher score first, then alphabetical
    @Override
    public final int compare(FoundWord first, FoundWord second) {
        // Example: scores 8 and 5 give -1, so 8 sorts first; equal scores fall through to
        // compareTo, putting "cat" before "dog".
        return first.getScore() > second.getScore() ? -1 : (first.getScore() < second.getScore() ? 1 : first.getWord().compareTo(second.getWord()));
    }
}
