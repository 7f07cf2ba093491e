/*
 * Shows a wrapping row of checkable chips, rebuilt from a word array on each setWords call, and
 * reports a chip tap to the listener set last, with the chip's index and word.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Set;

/**
 * A wrapping pool of words, one chip each; the selected ones are checked.
 */
public class WordPoolView extends ChipGroup {
    private OnWordClickListener listener;

    public interface OnWordClickListener {
        void onWordClick(int position, String word);
    }

    public WordPoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Old chips are dropped first, so two calls never stack. A chip starts checked when selected
     * contains its word. position is both the word's index and the chip's child index. The
     * listener must be set before any tap, since each chip calls it directly.
     */
    public void setWords(Set<String> selected, String[] words) {
        removeAllViews();
        for (int i = 0; i < words.length; i++) {
            final int position = i;
            final String word = words[i];
            Chip chip = new Chip(getContext());
            chip.setText(word);
            chip.setCheckable(true);
            chip.setChecked(selected.contains(word));
            chip.setOnClickListener(v -> listener.onWordClick(position, word));
            addView(chip);
        }
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }
}
