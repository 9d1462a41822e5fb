package com.dravodor.base.persistency.criterion;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-select: the given SELECT text (taken as it is) with an optional criterion as its WHERE
 * clause. The criterion may name columns of the outer select, which makes it correlated.
 */
public class SubSelect implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mSelect;
    private final Criterion mWhere;

    public SubSelect(String select) {
        this(select, null);
    }

    public SubSelect(String select, Criterion where) {
        mSelect = select;
        mWhere = where;
    }

    public String toSql(List<Object> params) {
        if (mWhere == null) {
            // Trimmed so that trailing blanks or line breaks of the select text do not come before
            // WHERE.
            return mSelect.trim();
        }
        // The criterion's parameters go into the outer query's list here, in clause order.
        return mSelect.trim() + " WHERE " + mWhere.toSql(params);
    }
}
