package com.jalnezo.comm.widget.global.app.bean;

/**
 * A donation of knocks to the wooden-fish ranking (sent as JSON).
 */
public class MuyuDonateReqBody {
    /**
     * When left null, Gson by default omits the num key from the JSON.
     */
    private Integer num;

    public void setNum(Integer num) {
        this.num = num;
    }
}
