/*
 * Holds two float totals, an amount to pay and an amount to receive, which Gson reads and writes
 * under the names total_to_pay and total_to_receive.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class BalanceSummary {
    @SerializedName("total_to_pay")
    public float totalToPay;
    @SerializedName("total_to_receive")
    public float totalToReceive;

    public BalanceSummary(float totalToPay, float totalToReceive) {
        this.totalToPay = totalToPay;
        this.totalToReceive = totalToReceive;
    }
}
