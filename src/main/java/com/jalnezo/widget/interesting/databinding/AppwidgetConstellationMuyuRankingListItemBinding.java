/*
 * Binds one row of the ranking list, finding the row's six views once when the row is created so
 * that a RecyclerView holder can reuse them.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of appwidget_constellation_muyu_ranking_list_item (one ranking row). */
public final class AppwidgetConstellationMuyuRankingListItemBinding implements ViewBinding {
    private final View root;
    public final ImageView numImg;
    public final TextView numTv;
    public final ImageView headImg;
    public final TextView nick;
    public final TextView curTv;
    public final TextView gopngdeTv;

    /**
     * Lookups run only under this row's root, so each row instance keeps its own views; a missing
     * id leaves that field null.
     */
    private AppwidgetConstellationMuyuRankingListItemBinding(View root) {
        this.root = root;
        numImg = root.findViewById(R.id.num_img);
        numTv = root.findViewById(R.id.num_tv);
        headImg = root.findViewById(R.id.head_img);
        nick = root.findViewById(R.id.nick);
        curTv = root.findViewById(R.id.cur_tv);
        gopngdeTv = root.findViewById(R.id.gopngde_tv);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AppwidgetConstellationMuyuRankingListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the row's layout_ attributes resolve
        // against the list without adding the row to it.
        return new AppwidgetConstellationMuyuRankingListItemBinding(inflater.inflate(R.layout.appwidget_constellation_muyu_ranking_list_item, parent, attachToParent));
    }
}
