/*
 * Mutable data holder for one transaction, tied to an account by accountId, with account_id and
 * reference_id as JSON keys. The no-argument constructor leaves the numbers at 0, the text and
 * date null and archived false, so a record can be built one field at a time through the setters.
 * The full constructor sets every field except id.
 */
package com.soltevan.transactionslistlite.tables;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Transaction {

    @SerializedName("account_id")
    private int accountId;
    private int id;
    /**
     * The Date object is stored and returned as it is, so a caller that later changes it also
     * changes this record.
     */
    private Date date;
    @SerializedName("reference_id")
    private String referenceId;
    private String notes;
    private float amount;
    private boolean archived;

    public Transaction() {
    }

    public Transaction(int accountId, float amount, String referenceId, String notes, Date date, boolean archived) {
        this.accountId = accountId;
        this.amount = amount;
        this.referenceId = referenceId;
        this.notes = notes;
        this.date = date;
        this.archived = archived;
    }

    public int getAccountId() {
        return accountId;
    }

    public float getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
