/*
 * Named kind of goods card listener that behaves exactly as GoodsClickListener.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

public class ForeverGoodsClickListener extends GoodsClickListener {
    public ForeverGoodsClickListener(PurchaseActivity activity) {
        super(activity);
    }
}
