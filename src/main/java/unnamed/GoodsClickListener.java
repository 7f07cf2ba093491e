/*
 * Handles a tap on one goods card of the purchase page.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

/**
 * Selects the tapped goods card and deselects the others.
 */
public class GoodsClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;

    public GoodsClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cards are compared with the tapped view by identity, so only that card stays selected;
        // afterwards the activity refreshes the selected goods.
        for (View card : activity.goods.keySet()) {
            card.setSelected(card == v);
        }
        activity.refreshSelectedGoods();
    }
}
