package com.dravodor.accounting.domain.payment.export.util;

import com.dravodor.accounting.domain.payment.GeneratePayment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** Dates of payment exports on the TARGET2 calendar that SEPA uses. */
public class PaymentExportHelper {

	/**
	 * The date moved on to a TARGET business day and then by the given number of TARGET business
	 * days. TARGET is closed on Saturdays, Sundays, 1 January, Good Friday, Easter Monday, 1 May,
	 * 25 and 26 December.
	 */
	public static Date addTargetDaysSEPA(Date date, int targetDays) {
		if (date == null) {
			return null;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// Clearing the time of day makes the result midnight in the default time zone, so day
		// steps and the returned date never carry the input's clock time.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Moving to an open day first means targetDays 0 returns the date itself when open, else
		// the next open day: a Saturday becomes the following Monday, unless that Monday is
		// closed.
		while (!isTargetDay(calendar)) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		for (int i = 0; i < targetDays; i++) {
			// Each counted day steps at least once and then skips closed days. From a Friday, 1
			// day gives Monday.
			do {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			} while (!isTargetDay(calendar));
		}
		return calendar.getTime();
	}

	/**
	 * The requested execution (collection) date of a payment: its own execute date, else the run's
	 * execute date, else the day after the run was created; moved on to a TARGET business day.
	 */
	public static Date resolveRequestedExecutionDate(GeneratePayment payment) {
		Date date = payment.getExecuteDate();
		if (date == null) {
			date = payment.getGeneratePaymentSession().getExecuteDate();
		}
		if (date == null && payment.getGeneratePaymentSession().getCreationDate() != null) {
			// This is 1 business day after creation, so a run created on a Friday gets the next
			// Monday.
			date = addTargetDaysSEPA(payment.getGeneratePaymentSession().getCreationDate(), 1);
		}
		// An explicit execute date on a closed day is moved on too; if no date is found, null is
		// returned.
		return addTargetDaysSEPA(date, 0);
	}

	static boolean isTargetDay(Calendar calendar) {
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		if (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY) {
			return false;
		}
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int month = calendar.get(Calendar.MONTH);
		if ((month == Calendar.JANUARY && day == 1) || (month == Calendar.MAY && day == 1)
				|| (month == Calendar.DECEMBER && (day == 25 || day == 26))) {
			return false;
		}
		Calendar easter = easterSunday(calendar.get(Calendar.YEAR));
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		int easterDay = easter.get(Calendar.DAY_OF_YEAR);
		// Good Friday is Easter minus 2 days of the year and Easter Monday is Easter plus 1. Both
		// fall in the same year, because Easter lies in March or April.
		return dayOfYear != easterDay - 2 && dayOfYear != easterDay + 1;
	}

	/** Easter Sunday of the Gregorian year (anonymous Gregorian algorithm) */
	private static Calendar easterSunday(int year) {
		int a = year % 19;
		int b = year / 100;
		int c = year % 100;
		int d = b / 4;
		int e = b % 4;
		int f = (b + 8) / 25;
		int g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30;
		int i = c / 4;
		int k = c % 4;
		int l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		// For example, h + l - 7m + 114 = 123 gives month 123 / 31 = 3 and day 123 % 31 + 1 = 31.
		int month = (h + l - 7 * m + 114) / 31;
		int day = ((h + l - 7 * m + 114) % 31) + 1;
		// Calendar months are 0-based, hence month - 1.
		return new GregorianCalendar(year, month - 1, day);
	}
}
