/*
 * A GoodsClickListener bound to a PurchaseActivity; it adds nothing, so all of its behaviour comes
 * from the superclass.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

public class MonthGoodsClickListener extends GoodsClickListener {
    public MonthGoodsClickListener(PurchaseActivity activity) {
        super(activity);
    }
}
