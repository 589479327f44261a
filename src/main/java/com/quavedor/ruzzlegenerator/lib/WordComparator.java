package com.quavedor.ruzzlegenerator.lib;

import java.util.Comparator;

final class WordComparator implements Comparator<Object> {
    // higher score first, then alphabetical
    @Override
    public final int compare(Object first, Object second) {
        android.support.v7.t word1 = (android.support.v7.t) first;
        android.support.v7.t word2 = (android.support.v7.t) second;
        // Equal b() values fall back to d().compareTo, giving ascending order by d().
        return word1.b() > word2.b() ? -1 : (word1.b() < word2.b() ? 1 : word1.d().compareTo(word2.d()));
    }
}
