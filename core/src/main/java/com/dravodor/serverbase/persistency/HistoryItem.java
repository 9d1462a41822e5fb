package com.dravodor.serverbase.persistency;

import java.util.Date;

/**
 * A version of an object that is valid from one date up to (and including) another; the items of
 * a {@link History}.
 */
public interface HistoryItem {

    Date getValidFrom();

    void setValidFrom(Date validFrom);

    /**
     * Null means no end: History treats the item as valid from validFrom onward.
     */
    Date getValidUntil();

    void setValidUntil(Date validUntil);
}
