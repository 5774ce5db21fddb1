package app.database.task;

import android.database.Cursor;

import c.t.v.f_2;
import c.v.j_2;
import c.v.p.b_2;

import com.soltevan.transactionslistlite.tables.Business;

import app.auth.Callback;
import app.data.dao.BusinessDaoImpl;

import java.util.Objects;

public final class BusinessLoadTask implements Runnable {
  public final BusinessRepository host;

  public final Callback callback;

  public BusinessLoadTask(BusinessRepository host, Callback callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void run() {
    BusinessDaoImpl businessDao = (BusinessDaoImpl) host.dao;
    Objects.requireNonNull(businessDao);
    // Only the business with id 1 is read; a single business row is expected.
    j_2 query = j_2.P("SELECT * FROM business WHERE id='1'", 0);
    businessDao.database.b();
    Business business = null;
    Cursor cursor = b_2.a(businessDao.database, query, false, null);
    try {
      int idIndex = f_2.f(cursor, "id");
      int nameIndex = f_2.f(cursor, "name");
      int ownerNameIndex = f_2.f(cursor, "owner_name");
      int emailIndex = f_2.f(cursor, "email");
      int mobileIndex = f_2.f(cursor, "mobile");
      int logoUriIndex = f_2.f(cursor, "logo_uri");
      // If that row is missing, business stays null and the callback receives null.
      if (cursor.moveToFirst()) {
        String name = cursor.getString(nameIndex);
        String ownerName = cursor.getString(ownerNameIndex);
        String email = cursor.getString(emailIndex);
        String mobile = cursor.getString(mobileIndex);
        String logoUri = cursor.getString(logoUriIndex);
        business = new Business(name, ownerName, email, mobile, logoUri);
        // The constructor takes no id, so it is set from the row afterwards.
        business.setId(cursor.getInt(idIndex));
      }
    } finally {
      // Closed even if a column read throws.
      cursor.close();
      query.R();
    }
    host.postResult(callback, business);
  }
}
