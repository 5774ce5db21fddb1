/*
 * Adds company details and the customer's email and mobile to a TransactionWithNames so the whole
 * record can be serialized as one JSON receipt. toJson hands the object to Gson, which writes the
 * annotated fields under their snake_case names and email and mobile under their field names.
 * toJson2 parses that string again into an org.json JSONObject.
 */
package com.soltevan.transactionslistlite.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.auth.AppUtils;
import app.model.TransactionWithNames;

import org.json.JSONException;
import org.json.JSONObject;

public class Receipt extends TransactionWithNames {

    @SerializedName("company_email")
    private String companyEmail;

    @SerializedName("company_mobile")
    private String companyMobile;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("company_logo")
    private String companyLogo;

    private String email;

    private String mobile;

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompanyMobile(String companyMobile) {
        this.companyMobile = companyMobile;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * If the Gson output cannot be parsed, it logs the error and returns an empty JSONObject, so
     * neither path returns null.
     */
    public JSONObject toJson2() {
        try {
            return new JSONObject(toJson());
        } catch (JSONException e) {
            AppUtils.logError(getClass(), e.getMessage());
            return new JSONObject();
        }
    }

    @Override
    public String toJson() {
        // Passing Receipt.class makes Gson serialize by this type, which includes the fields
        // inherited from TransactionWithNames.
        return new Gson().toJson(this, Receipt.class);
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
