package com.dravodor.accounting.domain.payment.report;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.framework.domain.paymentbase.PaymentRunAction;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/** Helpers of the payment lists: amounts, signs, file names, the remittance query. */
public final class PaymentReportHelper {

	/**
	 * Only static helpers; no instances.
	 */
	private PaymentReportHelper() {
	}

	/** the payment information of a session exported in a national (ASCII) format: only the execute date */
	public static PaymentInfoData makePaymentInfoDataForAsciiFile(FinancePaymentSession session) {
		PaymentInfoData result = new PaymentInfoData();
		result.setPaymentInfoID(session.getName());
		result.setRequestedExecutionDate(session.getExecuteDate());
		result.setLocalInstrument(LocalInstrument.NONE);
		result.setSequenceType(SequenceType.NONE);
		// Only the foreign flag picks the service level; the national export sets no local
		// instrument and no sequence type.
		result.setServiceLevelType(session.getIsForeignPayment() ? ServiceLevelType.NON_SEPA_STANDARD_PAYMENT
				: ServiceLevelType.SEPA_STANDARD_PAYMENT);
		return result;
	}

	/** the notes of the personal account, one per line, newest first as stored */
	public static String getPersonalAccontNotes(PersonalAccount personalAccount) {
		StringBuilder sb = new StringBuilder();
		PersonalAccountNote[] notes = personalAccount.getNotes();
		if (notes != null) {
			for (PersonalAccountNote note : notes) {
				// Null and blank notes are skipped, so the text never holds empty lines; no notes
				// gives an empty string.
				if (note.getNote() != null && !note.getNote().isBlank()) {
					// The line break goes only between notes, never after the last one.
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(note.getNote().trim());
				}
			}
		}
		return sb.toString();
	}

	/** the amount rounded to the currency's decimal places; null counts as zero */
	public static BigDecimal format(BigDecimal amount, ICurrency currency) {
		BigDecimal value = amount == null ? BigDecimal.ZERO : amount;
		// Without a currency two places are used. For example 12.345 gives 12.35, or 12 in a
		// currency with 0 places.
		int places = currency == null ? 2 : currency.getDecimalplaces();
		return value.setScale(places, RoundingMode.HALF_UP);
	}

	/**
	 * The amount with the sign of the list: the items a run settles are positive, its credit notes
	 * negative (as PaymentHelper.isCreditNote tells them): credit items ("F", supplier invoices) are
	 * positive in payment runs and negative in direct debit runs, debit items the other way round.
	 */
	public static BigDecimal setSignum(BigDecimal amount, String isDebit, boolean isPayment) {
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		// Only exactly "T" is a debit item; null or any other text counts as a credit item.
		boolean debit = "T".equals(isDebit);
		// Positive when exactly one of debit and payment holds. For example "F" with 80.00 or
		// -80.00 gives 80.00 in a payment run and -80.00 in a direct debit run.
		boolean positive = debit != isPayment;
		return positive ? amount.abs() : amount.abs().negate();
	}

	/** the file name a session's national (ASCII) export gets */
	public static String getFileNameAscii(FinancePaymentSession session, PaymentRunAction action) {
		// Without an accounting company the base name is just "PAY_".
		String company = session.getAccountingCompany() == null ? "" : session.getAccountingCompany().getCode();
		// The execute date is always asked for; the creation time is added only when the payment
		// file is created. The result looks like PAY_<code>_yyyyMMdd_HHmmss.txt.
		return getFileName(true, action == PaymentRunAction.CREATE_PAYMENT_FILE, "PAY_" + company, session) + ".txt";
	}

	/**
	 * The base name with the session's execute date (yyyyMMdd) and/or its creation time (HHmmss)
	 * appended, each after an underscore, before an extension the base name has.
	 */
	public static String getFileName(boolean withExecuteDate, boolean withCreationTime, String baseName, FinancePaymentSession session) {
		String base = baseName == null ? "" : baseName;
		String extension = "";
		int dot = base.lastIndexOf('.');
		// Only a dot after the first character and at most four characters before the end starts
		// an extension. "pain.001.xml" splits into "pain.001" and ".xml"; ".xml" alone has none.
		if (dot > 0 && dot >= base.length() - 5) {
			extension = base.substring(dot);
			base = base.substring(0, dot);
		}
		StringBuilder sb = new StringBuilder(base);
		// A session without an execute date gets no date part.
		if (withExecuteDate && session.getExecuteDate() != null) {
			// A new SimpleDateFormat per call, since that class is not thread-safe.
			sb.append('_').append(new SimpleDateFormat("yyyyMMdd").format(session.getExecuteDate()));
		}
		if (withCreationTime) {
			// Without a creation date the current time is used, so two calls can give different
			// names.
			Date created = session.getCreationDate() == null ? new Date() : session.getCreationDate();
			sb.append('_').append(new SimpleDateFormat("HHmmss").format(created));
		}
		return sb.append(extension).toString();
	}

	/** the remittance lines (GENPAYREMITOI) of the given payments (split payments in split payment runs) */
	public static Criterion getGenparemitoiFilter(FinancePaymentSession session, Set<String> paymentOids,
			PaymentExporterFactory.PaymentExporterType exporterType) {
		// Split payment runs match remittance lines by split payment oid, all others by payment
		// object id. paymentOids must not be null.
		String column = exporterType == PaymentExporterFactory.PaymentExporterType.SPLIT_PAYMENT ? "oidsplitpayment" : "p_objectid";
		return Restrictions.in(column, new ArrayList<>(paymentOids));
	}
}
