package com.dravodor.framework.domain.payment.sepa.base;

import java.util.Date;
import javax.xml.datatype.XMLGregorianCalendar;

public class DateAdapter {

	public static XMLGregorianCalendar getCalendarInYYYYMMDD(Date arg0) {
		throw new UnsupportedOperationException("DateAdapter.getCalendarInYYYYMMDD");
	}

	public static XMLGregorianCalendar getCalendarInYYYYMMDDHHmmSS(Date arg0) {
		throw new UnsupportedOperationException("DateAdapter.getCalendarInYYYYMMDDHHmmSS");
	}

	public static Object getCalendar(Date arg0) {
		throw new UnsupportedOperationException("DateAdapter.getCalendar");
	}

	public static Date getDate(XMLGregorianCalendar arg0) {
		throw new UnsupportedOperationException("DateAdapter.getDate");
	}
}
