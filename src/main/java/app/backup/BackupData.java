/*
 * Converts between a JSON backup string and in-memory arrays of transactions and accounts plus one
 * business record. The JSON constructor reads the top-level version, then parseBackup uses Gson to
 * fill the three fields from their JSON nodes. The array constructor takes the data directly and
 * fixes version at 1, and toString writes the same layout back out. Parse failures are logged and
 * shown as an error dialog rather than thrown, so fields that were not reached stay null.
 */
package app.backup;

import android.content.Context;

import com.soltevan.transactionslistlite.tables.Account;
import com.soltevan.transactionslistlite.tables.Business;
import com.soltevan.transactionslistlite.tables.Transaction;

import app.auth.AppUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupData
{
    public int version;
    public Account[] accounts;
    public Transaction[] transactions;
    public Business business;
    /**
     * Raw input text, set only by the JSON constructor; it stays null for instances built from
     * arrays, and toString does not read it.
     */
    public String json;
    public final Context context;

    public BackupData(Context context, String json)
    {
        this.context = context;
        this.json = json;

        AppUtils.MessageType messageType = AppUtils.MessageType.ERROR;

        try
        {
            JSONObject parent = new JSONObject(this.json);

            // Without a version key nothing is parsed and version keeps its default of 0.
            if(parent.has("version"))
            {
                this.version = parent.getInt("version");
                parseBackup(parent);
            }
            else
                AppUtils.showSimpleDialog(context, messageType, "Backup Instantiation Failed", "Invalid Backup File!", "Okay");
        }
        catch(JSONException ex)
        {
            AppUtils.logError(":", ex.getMessage());
            AppUtils.showSimpleDialog(context, messageType, "Backup Instantiation Failed", "Invalid Backup File!", "Okay");
        }
    }

    public BackupData(Context context, Transaction[] transactions, Account[] accounts, Business business)
    {
        this.context = context;

        this.transactions = transactions;
        this.accounts = accounts;
        this.business = business;
        this.version = 1;
    }

    public final void parseBackup(JSONObject parent)
    {
        // Only layout 1 is read; any other version leaves transactions, accounts and business null
        // and shows no dialog.
        if(version == 1)
        {
            try
            {
                if(parent.has("transactions"))
                {
                    // Each node is turned back into text so Gson can map it onto the entity class;
                    // a missing key leaves that field null.
                    String transactions = parent.getJSONArray("transactions").toString();
                    this.transactions = new Gson().fromJson(transactions, Transaction[].class);
                }
                if(parent.has("accounts"))
                {
                    String accounts = parent.getJSONArray("accounts").toString();
                    this.accounts = new Gson().fromJson(accounts, Account[].class);
                }
                if(parent.has("business"))
                {
                    String business = parent.getJSONObject("business").toString();
                    this.business = new Gson().fromJson(business, Business.class);
                }
            }
            catch(JSONException ex)
            {
                AppUtils.logError("Backup", ex.getMessage());
                AppUtils.showSimpleDialog(context, AppUtils.MessageType.ERROR, "Backup Instantiation Failed", "Invalid Backup File: v1!", "Okay");
            }
        }
    }

    @Override
    public String toString()
    {
        JSONObject parent = new JSONObject();

        try
        {
            parent.put("version", this.version);
            // A null array makes Gson emit the text null, which JSONArray rejects, so the outer
            // catch skips this key and every key after it.
            parent.put("transactions", new JSONArray(new Gson().toJson(transactions)));
            parent.put("accounts", new JSONArray(new Gson().toJson(accounts)));

            JSONObject businessJson;

            try
            {
                // For a null business the same happens here, but the inner catch substitutes an
                // empty object so the business key is still written.
                businessJson = new JSONObject(new Gson().toJson(business, Business.class));
            }
            catch(JSONException ex)
            {
                AppUtils.logError(Business.class, ex.getMessage());
                businessJson = new JSONObject();
            }

            parent.put("business", businessJson);
        }
        catch(JSONException ex)
        {
            AppUtils.logError("Backup", ex.getMessage());
        }

        // Keys put before any failure are still in the returned text.
        return parent.toString();
    }
}
