package com.evrobex.sdk.billing;

import android.app.Activity;

/**
 * Stand-in for the store's billing SDK: no store is reached here, so every purchase answers unpaid.
 * Only a test's own call to setPaidForTest makes it answer paid.
 */
public class BillingClient {

    private static boolean sPaid = false;

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /**
     * Asks the store to buy one unit of the product; returns whether it was paid.
     */
    public static boolean purchase(Activity activity, String productId) {
        return sPaid;
    }
}
