package com.dravodor.base.persistency.criterion;

import java.io.Serializable;
import java.util.List;

/**
 * One condition of a WHERE clause. Property names are column names (optionally qualified with a
 * table name or alias) and are written as they are; values become {@code ?} parameters.
 */
public interface Criterion extends Serializable {

    /**
     * Writes this condition as SQL and appends its parameter values, in the order of their
     * {@code ?} marks, to {@code params}.
     */
    String toSql(List<Object> params);
}
