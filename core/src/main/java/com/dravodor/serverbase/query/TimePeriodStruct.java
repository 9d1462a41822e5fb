/*
 * Serializable pair of start and end dates kept as strings; nothing here parses or checks their
 * format, and the no-argument constructor leaves both null.
 */
package com.dravodor.serverbase.query;

import java.io.Serializable;

/**
 * A validity period; the dates are {@code yyyy-MM-dd} strings.
 */
public class TimePeriodStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String validFrom;
    public String validUntil;

    public TimePeriodStruct() {
    }

    public TimePeriodStruct(String validFrom, String validUntil) {
        this.validFrom = validFrom;
        this.validUntil = validUntil;
    }
}
