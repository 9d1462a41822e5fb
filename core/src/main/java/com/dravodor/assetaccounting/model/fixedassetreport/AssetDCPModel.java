package com.dravodor.assetaccounting.model.fixedassetreport;

import com.dravodor.dao.dcp.DCPModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The table an asset report writes its rows to: one column per value of the report row (a public
 * field {@code mXxx} of the row class holding a text, number, date or flag), filled from the report
 * field {@code Field_Xxx} the data source serves; the column is the upper-case name {@code XXX}.
 */
abstract class AssetDCPModel implements DCPModel {

	private final String mTableName;
	private final String[] mColumnNames;
	private final String[] mFieldNames;

	/**
	 * leftOut holds field names without the 'm'. An empty leftOut keeps every value field.
	 */
	AssetDCPModel(String tableName, Class<?> rowClass, String... leftOut) {
		mTableName = tableName;
		List<String> columns = new ArrayList<>();
		List<String> fields = new ArrayList<>();
		// getFields yields public fields, inherited ones included, in no promised order. The two
		// lists stay index-aligned because both are added to in the same step.
		for (Field f : rowClass.getFields()) {
			String name = f.getName();
			// For example, mProcessingDate gives column PROCESSINGDATE and field
			// Field_ProcessingDate. Statics, names like "m" or "mx", and non-value types are
			// skipped.
			if (Modifier.isStatic(f.getModifiers()) || name.length() < 2 || name.charAt(0) != 'm' || !Character.isUpperCase(name.charAt(1))
					|| !isValue(f.getType()) || Arrays.asList(leftOut).contains(name.substring(1))) {
				continue;
			}
			// Locale.ROOT keeps upper-casing independent of the server's default locale.
			columns.add(name.substring(1).toUpperCase(Locale.ROOT));
			fields.add("Field_" + name.substring(1));
		}
		mColumnNames = columns.toArray(new String[0]);
		mFieldNames = fields.toArray(new String[0]);
	}

	private static boolean isValue(Class<?> type) {
		// Only these exact types count, so Integer or java.sql.Timestamp fields get no column.
		return type == String.class || type == Date.class || type == BigDecimal.class || type == int.class || type == short.class
				|| type == long.class || type == boolean.class;
	}

	@Override
	public String getTableName() {
		return mTableName;
	}

	@Override
	public String[] getColumnNames() {
		// Returns a copy, so callers cannot alter the singleton's arrays.
		return mColumnNames.clone();
	}

	@Override
	public String[] getFieldNames() {
		return mFieldNames.clone();
	}
}
