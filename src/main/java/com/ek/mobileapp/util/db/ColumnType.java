package com.ek.mobileapp.util.db;

/** SQLite column types. */
public enum ColumnType {
	INTEGER, TEXT
}
