package com.jalnezo.jni;

import android.graphics.Bitmap;
import android.graphics.Color;

import billing.BillingService;

import unnamed.VipContext;

/** The app's own helpers whose native library is missing, written in Java. */
public class RaccoonComm {

    /** Whether the user holds VIP, as the billing service answers. */
    public static boolean validVip(VipContext context) {
        return BillingService.isPaid(context.context);
    }

    /** The mean grey level (0-255, luma weights) of the bitmap's pixels. */
    public static int getGrey(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A long is needed here. Each pixel adds up to 255000, so a 100x100 white bitmap already
        // sums 2,550,000,000, which is past int range.
        long sum = 0;
        for (int p : pixels) {
            // The weights total 1000. A white pixel adds 255000, which the final division by 1000
            // brings back to 255.
            sum += 299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p);
        }
        return (int) (sum / 1000 / pixels.length);
    }
}
