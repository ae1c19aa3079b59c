package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Test-side paid state: what a gateway's confirmed payment of a subscription plan would leave in
 * the backend stand-in's data (the stand-in itself never takes a payment).
 */
public final class PaidPlans {
    private PaidPlans() {
    }

    /** The user holds the plan (seed.json's subscriptionPlans, by id) from now, for its validity. */
    public static void activate(Store st, int userId, int planId) {
        synchronized (st) {
            for (JsonElement e : st.list("subscriptionPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (plan.get("id").getAsInt() != planId) continue;
                Store.Premium p = new Store.Premium();
                p.name = plan.get("name").getAsString();
                p.amount = plan.get("amount").getAsDouble();
                p.totalAfterTax = Store.round(p.amount * (1 + plan.get("taxPercentage").getAsDouble() / 100));
                p.cashbackPercent = plan.get("cashbackPercentage").getAsDouble();
                p.started = st.now();
                p.expires = p.started + plan.get("validity").getAsLong() * 86_400_000L;
                st.users.get(userId).premium = p;
            }
        }
    }

    /** The user has one completed wallet recharge of the first recharge plan (seed.json's rechargePlans). */
    public static void recharged(Store st, int userId) {
        synchronized (st) {
            Store.Recharge rc = new Store.Recharge();
            rc.id = st.nextId();
            rc.userId = userId;
            rc.productId = "1";
            rc.method = "RAZORPAY";
            rc.transactionId = "TXN" + rc.id;
            rc.token = "";
            rc.status = Store.COMPLETED;
            rc.created = st.now();
            st.recharges.put(rc.id, rc);
        }
    }
}
