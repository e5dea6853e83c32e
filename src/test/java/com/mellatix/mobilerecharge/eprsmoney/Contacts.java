/*
 * Answers a test's contact queries from an in-memory SQLite table registered under the contacts
 * authority. A test calls register first, then chains phone and email to add rows. A query sees
 * only the rows whose kind matches the URI's last path segment.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import org.robolectric.Robolectric;

/** The device's contacts for a test: phone and email rows that the contacts provider answers. */
public class Contacts extends ContentProvider {
	private SQLiteDatabase db;

	static Contacts register() {
		return Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	Contacts phone(String name, String number) {
		return add("phones", name, number);
	}

	Contacts email(String name, String address) {
		return add("emails", name, address);
	}

	/**
	 * Only kind, name and data1 are written, so photo_id and contact_id stay null; the columns
	 * still exist so that projections naming them resolve.
	 */
	private Contacts add(String kind, String name, String data) {
		ContentValues row = new ContentValues();
		row.put("kind", kind);
		row.put("display_name", name);
		row.put("data1", data);
		db.insert("data", null, row);
		return this;
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, kind TEXT, display_name TEXT, data1 TEXT,"
				+ " photo_id INTEGER, contact_id INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// The caller's selection is wrapped in parentheses so an OR inside it can't escape the
		// kind filter; for example "a OR b" becomes "(a OR b) AND kind = ?".
		String where = (selection == null ? "" : "(" + selection + ") AND ") + "kind = ?";
		String[] values = args == null ? new String[1] : java.util.Arrays.copyOf(args, args.length + 1);
		// The kind goes last among the arguments to match the placeholder that was appended last,
		// so a URI ending in "emails" returns only email rows.
		values[values.length - 1] = uri.getLastPathSegment();
		return db.query("data", projection, where, values, null, null, order);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}
}
