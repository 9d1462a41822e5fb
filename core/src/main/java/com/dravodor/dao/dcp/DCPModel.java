package com.dravodor.dao.dcp;

/**
 * Describes how the rows of a report are written to a database table (report media DATABASE):
 * the target table and, for each of its columns, the report field that fills it.
 */
public interface DCPModel {

    String getTableName();

    /**
     * This array runs parallel to getFieldNames: index i names a column and the field that fills
     * it.
     */
    String[] getColumnNames();

    String[] getFieldNames();
}
