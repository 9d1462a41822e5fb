package com.dravodor.personnel.persistency.elena.elenaaccount;

import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Data access to ELENAACCOUNT_T (bean {@code elenaaccountDao}).
 */
public interface IElenaaccountDao {

    /**
     * Deletes by criterion, not by objectid and version, so one call may hit many rows.
     */
    int delete(String user, Criterion criterion);

    long getRowCount(Criterion criterion);
}
