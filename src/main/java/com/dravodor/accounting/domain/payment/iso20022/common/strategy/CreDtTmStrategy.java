package com.dravodor.accounting.domain.payment.iso20022.common.strategy;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Interface for auxiliary strategies which determine the format
 * of 'Creation Date Time' header element (CreDtTm).
 *
 * CreDtTm type is XMLGregorianCalendar and could be formatted with/without TimeZone info.
 *
 * Most of ISO profiles requires the modification date time WITHOUT timezone information.
 * See {@link com.dravodor.framework.domain.payment.sepa.base.DateAdapter#getCalendarInYYYYMMDDHHmmSS(Date)}
 *
 * The only exception is the Austria profile (SEPA_AT) for SEPA Payment (Credit Transfer)
 * which requires to specify timezone: see {@link com.dravodor.framework.domain.payment.sepa.base.DateAdapter#getCalendar(Date)}
 */
public interface CreDtTmStrategy {

    /**
     * @param date
     * @return formatted date
     */
    XMLGregorianCalendar format(Date date);

	 /**
	 * Creates the format without timezone information.
	 * @see com.dravodor.framework.domain.payment.sepa.base.DateAdapter#getCalendarInYYYYMMDDHHmmSS(Date)
	 */
	static CreDtTmStrategy withoutTimeZone() {
        // A new DateAdapter is created per call, so the strategy keeps no state between exports.
        return date -> new DateAdapter().getCalendarInYYYYMMDDHHmmSS(date);
    }

    /**
     * Creates the format with specific 'UTC' timezone.
     * @see com.dravodor.framework.domain.payment.sepa.base.DateAdapter#getCalendar(Date)
     */
    static CreDtTmStrategy withUtc() {
        // Only chosen for the SEPA_AT profile by IsoCreDtTmStrategyFactory.
        return date -> new DateAdapter().getCalendar(date);
    }

}
