/*
 * Holds the content of a dialog described in JSON. The @SerializedName keys map snake_case JSON
 * names onto the fields, and the getters expose the title, text, button labels, auto-close flag
 * and a numeric type code.
 */
package com.soltevan.transactionslistlite.objects;

import com.google.gson.annotations.SerializedName;

public class UIDialog {

    private String title, text;

    private String type;

    @SerializedName("positive_button")
    private String positiveButton;

    @SerializedName("negative_button")
    private String negativeButton;

    @SerializedName("close_button")
    private boolean closeButton;

    @SerializedName("auto_close")
    private boolean autoClose;

    @SerializedName("positive_callback")
    private String positiveCallback;

    @SerializedName("negative_callback")
    private String negativeCallback;

    public boolean isAutoClose() {
        return autoClose;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Maps the type string to a code: "success" gives 2, "warning" gives 3, and "error" or any
     * other value gives 1. Matching is case-sensitive, so "Warning" yields 1.
     */
    public int getTypeCode() {
        switch (type) {
            case "success":
                return 2;
            case "warning":
                return 3;
            case "error":
                return 1;
            default:
                return 1;
        }
    }
}
