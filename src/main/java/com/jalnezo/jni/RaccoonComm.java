package com.jalnezo.jni;

import billing.BillingService;

import unnamed.VipContext;

/** The app's own helpers whose native library is missing, written in Java. */
public class RaccoonComm {

    /** Whether the user holds VIP, as the billing service answers. */
    public static boolean validVip(VipContext context) {
        return BillingService.isPaid(context.context);
    }
}
