/*
 * Shows a reorderable list and hands the result to the subclass. onCreate calls loadSortItems
 * once, then wires the RecyclerView, the drag helper and the save button, all sharing the items
 * list. Drags reorder items in place through dragCallback, so saveSortItems receives that same
 * list in its current order.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.List;

import unnamed.SortModel;

/**
 * A list the user reorders by dragging rows (long press); the save button hands the new order to
 * {@link #saveSortItems(List)}.
 */
public abstract class ListSortActivity extends BaseAppActivity {

    /**
     * Must support add and remove at an index, since onMove edits it in place.
     */
    public List<SortModel.SortItem> items;
    public RecyclerView recyclerView;
    /**
     * Drag up or down only; the swipe directions are 0, so swiping is off and onSwiped stays
     * empty.
     */
    public final ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Example: with [A, B, C] dragged from 0 to 2, remove(0) yields A and leaves [B, C],
            // and add(2, A) gives [B, C, A].
            items.add(toPosition, items.remove(fromPosition));
            rv.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }
    };

    public abstract List<SortModel.SortItem> loadSortItems();

    public abstract void saveSortItems(List<SortModel.SortItem> data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_sort);
        // Loaded before setAdapter, since the adapter reads items for its count.
        items = loadSortItems();
        recyclerView = findViewById(R.id.list_sort_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SortAdapter());
        new ItemTouchHelper(dragCallback).attachToRecyclerView(recyclerView);
        findViewById(R.id.list_sort_save).setOnClickListener(v -> saveSortItems(items));
    }

    private class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, hence the empty subclass; the root of simple_list_item_1 is
            // a TextView, which onBindViewHolder casts to.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).title);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
