/*
 * Navigation rail item that gives the base item view its rail layout and icon margin resources,
 * and changes how its height is measured.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {
    public NavigationRailItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an UNSPECIFIED spec, the size is only a hint. The height is raised to at least that
        // size: for example, measured 48 with a hint of 56 becomes 56.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            final int adjustedHeight = Math.max(getMeasuredHeight(), height);
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(adjustedHeight,
                    heightMeasureSpec, 0));
        }
    }

}
