package app.model;

import com.soltevan.transactionslistlite.tables.Transaction;

import e.f.e.i_2;
import e.f.e.z.b_2;

import java.util.Date;

/**
 * A transaction plus the name and business_name values read alongside it by the list and first-row
 * queries.
 */
public class TransactionWithNames extends Transaction {

    @b_2("business_name")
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
     * Serializes with TransactionWithNames as the declared type, using a fresh i_2 on each call.
     */
    public String toJson() {
        i_2 gson = new i_2();
        return gson.g(this, TransactionWithNames.class);
    }

    /**
     * Defaults: limit 0, empty search, DESC order and no date bounds.
     */
    public static class TransactionFilter {
        public int limit = 0;
        public String search = "";
        public String order = "DESC";
        public Date startDate = null;
        public Date endDate = null;
    }
}
