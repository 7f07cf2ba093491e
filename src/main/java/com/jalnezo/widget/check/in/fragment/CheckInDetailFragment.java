package com.jalnezo.widget.check.in.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.check.in.data.CheckIn;
import com.xxxlin.core.BaseApplication;

import java.util.List;

import unnamed.CalendarUtils;
import unnamed.CheckInDetailLoader;
import unnamed.DayItem;

/**
 * The detail page of one check-in for one month: totals and the month's day cells. Arguments:
 * the check-in, the year and the zero-based month.
 */
public class CheckInDetailFragment extends Fragment {
    public static final String ARG_CHECK_IN = "check_in";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MONTH = "month";

    public CheckIn checkIn;
    public String allDetail;
    public String monthDetail;
    public List<DayItem> dayItems;

    /** Whether the day of {@code time} is before the day of {@code other}. */
    public static boolean isDayBefore(long time, long other) {
        return CalendarUtils.daysBetween(time, other) > 0;
    }

    /**
     * Not attached here: the fragment manager adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_in_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments.
        Bundle args = requireArguments();
        checkIn = (CheckIn) args.getSerializable(ARG_CHECK_IN);
        // The month is zero-based, and a missing year or month argument reads as 0.
        CheckInDetailLoader loader = new CheckInDetailLoader(this, args.getInt(ARG_YEAR), args.getInt(ARG_MONTH));
        // The database is read off the main thread; the page is shown back on it.
        new Thread(() -> loader.subscribe(() -> BaseApplication.handler.post(this::show))).start();
    }

    private void show() {
        View view = getView();
        // The view is null once it has been destroyed, as when the page closes before loading
        // ends.
        if (view == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.all_detail)).setText(allDetail);
        ((TextView) view.findViewById(R.id.month_detail)).setText(monthDetail);
        GridLayout grid = view.findViewById(R.id.day_grid);
        // Cleared first so that showing again replaces the days instead of adding a second set.
        grid.removeAllViews();
        for (DayItem item : dayItems) {
            TextView cell = new TextView(view.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(item.day);
            cell.setContentDescription(item.label);
            if (item.checked) {
                cell.setBackgroundColor(getResources().getColor(R.color.check_in_checked));
            }
            // Days before the check-in began, today and later days are not (yet) missed.
            cell.setAlpha(item.beforeCreate || !item.beforeToday ? 0.4f : 1f);
            // Weight 1 in both directions, with width 0, so the columns share the grid width
            // evenly whatever their text.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
        }
    }
}
