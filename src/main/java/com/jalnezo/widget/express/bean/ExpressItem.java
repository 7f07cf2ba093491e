package com.jalnezo.widget.express.bean;

/** One parcel of the express list widget, stored as JSON. */
public class ExpressItem {
    /**
     * Filled by Gson from the stored JSON by field name.
     */
    public String remark;

    public String getRemark() {
        return remark;
    }
}
