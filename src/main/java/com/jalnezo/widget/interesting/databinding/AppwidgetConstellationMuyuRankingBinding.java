/*
 * Looks up the ranking page's views once, right after inflation, and exposes them as public final
 * fields. The page's code sets texts, buttons and the list through these fields without repeating
 * the lookups.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of appwidget_constellation_muyu_ranking (the ranking page). */
public final class AppwidgetConstellationMuyuRankingBinding implements ViewBinding {
    private final View root;
    public final TextView title;
    public final TextView dateDetail;
    public final TextView detail;
    public final Button donateBtn;
    public final Button provinceRankingBtn;
    public final TextView emptyListTv;
    public final RecyclerView recyclerView;

    /**
     * Each lookup searches the whole tree under root; if the layout lacks an id, its field stays
     * null and nothing here throws.
     */
    private AppwidgetConstellationMuyuRankingBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        dateDetail = root.findViewById(R.id.date_detail);
        detail = root.findViewById(R.id.detail);
        donateBtn = root.findViewById(R.id.donate_btn);
        provinceRankingBtn = root.findViewById(R.id.province_ranking_btn);
        emptyListTv = root.findViewById(R.id.empty_list_tv);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AppwidgetConstellationMuyuRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent go straight to LayoutInflater.inflate, and the view it returns
        // becomes root.
        return new AppwidgetConstellationMuyuRankingBinding(inflater.inflate(R.layout.appwidget_constellation_muyu_ranking, parent, attachToParent));
    }
}
