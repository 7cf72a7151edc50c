package com.ek.mobileapp.util.db;

/** SQL column constraints, as written after the type. */
public enum ColumnConstraint {
	PRIMARY_KEY("PRIMARY KEY");

	private final String sql;

	ColumnConstraint(String sql) {
		this.sql = sql;
	}

	@Override
	public String toString() {
		return sql;
	}
}
