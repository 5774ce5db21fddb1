/*
 * Plain data holders for an account, with Gson annotations that map some fields to snake_case or
 * renamed JSON keys, and a subclass that adds credit and debit totals. The constructor fills every
 * field but id, which stays 0 until setId is called. The opening balance is written to JSON as
 * "balance". adjustBalance changes it in place, so after adjustments it holds a running value, not
 * the amount first given.
 */
package com.soltevan.transactionslistlite.tables;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Account {

    /**
     * Both totals start at 0 because the constructor does not set them, so they must be filled
     * through the setters before toJson is called.
     */
    public static class AccountStat extends Account {
        private float totalCredit;
        private float totalDebit;

        public AccountStat(String name, String businessName, String mobile, String email, String website, String notes, float openingBalance, boolean archived) {
            super(name, businessName, mobile, email, website, notes, openingBalance, archived);
        }

        public float getTotalCredit() {
            return totalCredit;
        }

        public float getTotalDebit() {
            return totalDebit;
        }

        public void setTotalCredit(float totalCredit) {
            this.totalCredit = totalCredit;
        }

        public void setTotalDebit(float totalDebit) {
            this.totalDebit = totalDebit;
        }

        /**
         * Serializing as AccountStat.class also writes the inherited Account fields under their
         * SerializedName keys, next to totalCredit and totalDebit.
         */
        public String toJson() {
            return new Gson().toJson(this, AccountStat.class);
        }
    }

    private int id;
    private String name;
    @SerializedName("business_name")
    private String businessName;
    private String mobile;
    private String email;
    private String website;
    private String notes;
    @SerializedName("balance")
    private float openingBalance;
    private boolean archived;

    public Account(String name, String businessName, String mobile, String email, String website, String notes, float openingBalance, boolean archived) {
        this.name = name;
        this.businessName = businessName;
        this.mobile = mobile;
        this.email = email;
        this.website = website;
        this.notes = notes;
        this.openingBalance = openingBalance;
        this.archived = archived;
    }

    /**
     * Adds the argument to the stored balance, so a negative value lowers it: 100 adjusted by -30
     * leaves 70.
     */
    public void adjustBalance(float adjustBy) {
        openingBalance += adjustBy;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public float getOpeningBalance() {
        return openingBalance;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpeningBalance(float openingBalance) {
        this.openingBalance = openingBalance;
    }
}
