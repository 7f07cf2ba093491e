package com.jalnezo.widget.check.in.data;

import java.io.Serializable;

/**
 * A check-in: its id, when it was created and when it was finished (0 while it runs).
 */
public class CheckIn implements Serializable {
    /**
     * Serializable so the detail page can receive it through its arguments bundle.
     */
    public String uid;
    public long createTime;
    public long finishTime;

    public CheckIn(String uid, long createTime, long finishTime) {
        this.uid = uid;
        this.createTime = createTime;
        this.finishTime = finishTime;
    }
}
