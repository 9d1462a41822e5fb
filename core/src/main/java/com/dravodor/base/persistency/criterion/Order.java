/*
 * One column with its sort direction, plus a static helper that joins an array of them into an
 * ORDER BY clause the caller appends directly after the rest of the SELECT.
 */
package com.dravodor.base.persistency.criterion;

import java.io.Serializable;

/**
 * One ORDER BY element.
 */
public class Order implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final boolean mAscending;

    protected Order(String property, boolean ascending) {
        mProperty = property;
        mAscending = ascending;
    }

    public static Order asc(String property) {
        return new Order(property, true);
    }

    public static Order desc(String property) {
        return new Order(property, false);
    }

    public String getProperty() {
        return mProperty;
    }

    public boolean isAscending() {
        return mAscending;
    }

    public String toSql() {
        return mProperty + (mAscending ? " ASC" : " DESC");
    }

    /**
     * The ORDER BY clause (with leading blank) for the given orders, or "" if there are none.
     */
    public static String toSql(Order[] orders) {
        // Null and empty arrays both give "", so the caller can append the result without
        // checking.
        if (orders == null || orders.length == 0) {
            return "";
        }
        // Example: asc("A") and desc("B") give " ORDER BY A ASC, B DESC"; the comma goes before
        // each element after the first.
        StringBuilder sql = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < orders.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(orders[i].toSql());
        }
        return sql.toString();
    }

    @Override
    public String toString() {
        return toSql();
    }
}
