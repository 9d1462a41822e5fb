/*
 * Holds a period's start and end as the Date objects passed in; only the start can be replaced
 * later through setValidFrom, while the end stays as constructed.
 */
package com.dravodor.serverbase.basictypes;

import java.util.Date;

/**
 * A period of days from validFrom to validUntil, both included.
 */
public class SimplePeriod {

    private Date mValidFrom;
    private final Date mValidUntil;

    public SimplePeriod(Date validFrom, Date validUntil) {
        mValidFrom = validFrom;
        mValidUntil = validUntil;
    }

    public Date getValidFrom() {
        return mValidFrom;
    }

    public void setValidFrom(Date validFrom) {
        mValidFrom = validFrom;
    }

    public Date getValidUntil() {
        return mValidUntil;
    }
}
