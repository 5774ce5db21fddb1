package app.model;

import e.f.e.z.b_2;

/**
 * Two float totals set in the constructor; the fields stay public and writable.
 */
public class BalanceSummary {
    @b_2("total_to_pay")
    public float totalToPay;
    @b_2("total_to_receive")
    public float totalToReceive;

    public BalanceSummary(float totalToPay, float totalToReceive) {
        this.totalToPay = totalToPay;
        this.totalToReceive = totalToReceive;
    }
}
