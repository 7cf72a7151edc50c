/*
 * Collects column definitions in one comma-separated buffer and wraps them in CREATE TABLE; create
 * runs that SQL on the given database.
 */
package com.ek.mobileapp.util.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Builds a CREATE TABLE statement column by column; toString gives the SQL.
 */
public final class TableBuilder {

	private final String table;
	private final StringBuilder columns = new StringBuilder();

	public TableBuilder(String table) {
		this.table = table;
	}

	/**
	 * The constraint follows the type: addColumn("id", PRIMARY_KEY, INTEGER) appends "id INTEGER
	 * PRIMARY KEY".
	 */
	public TableBuilder addColumn(String name, ColumnConstraint constraint, ColumnType type) {
		addColumn(name, type);
		columns.append(' ').append(constraint);
		return this;
	}

	public TableBuilder addColumn(String name, ColumnType type) {
		// The separator goes only before the second and later columns, so a and b give "(a TEXT, b
		// INTEGER)".
		if (columns.length() > 0)
			columns.append(", ");
		columns.append(name).append(' ').append(type);
		return this;
	}

	public void create(SQLiteDatabase db) {
		db.execSQL(toString());
	}

	@Override
	public String toString() {
		return "CREATE TABLE " + table + " (" + columns + ")";
	}
}
