package android.support.v7;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Vector;

/**
 * The list of found words (FoundWord): a row shows the word and its score.
 */
public final class FoundWordAdapter extends ArrayAdapter<FoundWord> {
    public FoundWordAdapter(Context context, Vector words, byte kind) {
        super(context, android.R.layout.simple_list_item_1, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View row, int position) {
        FoundWord word = getItem(position);
        ((TextView) row).setText(word.getWord() + "   " + word.getScore());
        return row;
    }
}
