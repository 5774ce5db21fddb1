/*
 * Data holder for a business profile, with owner_name and logo_uri as JSON keys. The constructor
 * takes email before mobile and sets all five text fields. id stays 0 until setId is called, and
 * no other field can be changed after construction.
 */
package com.soltevan.transactionslistlite.tables;

import com.google.gson.annotations.SerializedName;

public class Business {

    private int id;
    private String name;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("logo_uri")
    private String logoUri;
    private String email;
    private String mobile;


    public Business(String name, String ownerName, String email, String mobile, String logoUri) {
        this.name = name;
        this.ownerName = ownerName;
        this.logoUri = logoUri;
        this.email = email;
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
