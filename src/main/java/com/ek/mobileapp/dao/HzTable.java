/*
 * Declares the hzs table that HzDao writes: an integer primary key _id plus text columns hz and
 * json.
 */
package com.ek.mobileapp.dao;

import android.provider.BaseColumns;

import com.ek.mobileapp.util.db.ColumnConstraint;
import com.ek.mobileapp.util.db.ColumnType;
import com.ek.mobileapp.util.db.TableBuilder;

public final class HzTable implements BaseColumns{

	public static final TableBuilder TABLE = (new TableBuilder("hzs"))
	.addColumn("_id", ColumnConstraint.PRIMARY_KEY, ColumnType.INTEGER)
	.addColumn("hz", ColumnType.TEXT)
	.addColumn("json", ColumnType.TEXT);
	
}
