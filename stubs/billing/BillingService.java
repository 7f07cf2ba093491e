// Stand-in for the billing/VIP service (purchases and membership, which cannot be had here).
// It answers unpaid; only a test's own call to setPaid changes that answer.
package billing;

import android.content.Context;

public class BillingService {
    private static boolean paid;
    /** The goods type of the last payment asked for (0 before any). */
    public static int lastPayType;

    public static synchronized boolean isPaid(Context context) {
        return paid;
    }

    /** Asks to pay for goods of type; answers whether it is paid. */
    public static synchronized boolean pay(Context context, int type) {
        lastPayType = type;
        return isPaid(context);
    }

    public static synchronized void setPaid(boolean value) {
        paid = value;
    }
}
