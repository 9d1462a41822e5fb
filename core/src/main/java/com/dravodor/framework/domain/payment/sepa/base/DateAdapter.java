package com.dravodor.framework.domain.payment.sepa.base;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/** Dates of SEPA messages: ISODate (yyyy-MM-dd) and ISODateTime (yyyy-MM-ddTHH:mm:ss). */
public class DateAdapter {

	private static DatatypeFactory factory() {
		try {
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** the full calendar of the date (with milliseconds and time zone); null for null */
	public static XMLGregorianCalendar getCalendar(Date date) {
		if (date == null) {
			return null;
		}
		// The calendar uses the default time zone, so day and time are those of that zone.
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		return factory().newXMLGregorianCalendar(cal);
	}

	/** the day only (yyyy-MM-dd), no time zone; null for null */
	public static XMLGregorianCalendar getCalendarInYYYYMMDD(Date date) {
		XMLGregorianCalendar result = getCalendar(date);
		if (result != null) {
			// Clearing time, milliseconds and zone leaves only the day, written as yyyy-MM-dd.
			result.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
			result.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
			result.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		}
		return result;
	}

	/** day and time to the second (yyyy-MM-ddTHH:mm:ss), no time zone; null for null */
	public static XMLGregorianCalendar getCalendarInYYYYMMDDHHmmSS(Date date) {
		XMLGregorianCalendar result = getCalendar(date);
		if (result != null) {
			// Local time without offset; milliseconds are dropped.
			result.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
			result.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		}
		return result;
	}

	public static Date getDate(XMLGregorianCalendar calendar) {
		// A calendar without a zone is read in the default time zone.
		return calendar == null ? null : calendar.toGregorianCalendar().getTime();
	}
}
