// Stand-in for the billing/VIP service (purchases and membership, which cannot be had here).
// It answers unpaid; only a test's own call to setPaid changes that answer.
package billing;

import android.content.Context;

public class BillingService {
    private static boolean paid;

    public static synchronized boolean isPaid(Context context) {
        return paid;
    }

    public static synchronized void setPaid(boolean value) {
        paid = value;
    }
}
