/*
 * Extends Transaction with two text fields, name and businessName, which the DAO query callables
 * fill from the name and business_name columns. toJson serializes the result with Gson. The nested
 * TransactionFilter groups filter settings with their defaults.
 */
package app.model;

import com.soltevan.transactionslistlite.tables.Transaction;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TransactionWithNames extends Transaction {

    /**
     * Gson emits this field as business_name, matching the cursor column it is read from, while
     * name keeps its own spelling.
     */
    @SerializedName("business_name")
    private String businessName;
    private String name;

    public String getBusinessName() {
        return businessName;
    }

    public String getName() {
        return name;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Serializes with TransactionWithNames as the declared type, using a fresh Gson on each call.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this, TransactionWithNames.class);
    }

    /**
     * The defaults are accountId 0, an empty type, DESC order and no start or end date.
     */
    public static class TransactionFilter {
        public int accountId = 0;
        public String type = "";
        public String order = "DESC";
        public Date startDate = null;
        public Date endDate = null;
    }
}
