package com.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;

import java.util.Calendar;
import java.util.Date;

/** Rules of SEPA direct debits: sequence type, COR1, execution date. */
public class SepaPaymentHelper {

	/** marker in the note of a company bank account that asks for COR1 direct debits */
	public static final String COR1_MARKER = "#COR1#";

	/**
	 * COR1 is used when the bank account note carries the COR1 marker and the schema version still
	 * knows COR1.
	 */
	public static boolean isCOR1(BankAccount bankAccount, SchemaVersionManager.SchemaVersion schemaVersion) {
		// The marker must appear literally and case-sensitively anywhere in the note; a null
		// account, note or version gives false.
		return schemaVersion != null && schemaVersion.supportsCOR1()
				&& bankAccount != null && bankAccount.getNote() != null && bankAccount.getNote().contains(COR1_MARKER);
	}

	/**
	 * Transfers have no sequence type (NONE); a one-off direct debit is OOFF, a mandate used for the
	 * first time FRST, a mandate used before RCUR.
	 */
	public static SepaSequenceTypeEnum getSepaSequenceType(FinancePayment payment) {
		// Transfers are decided first, so the direct debit flags below are not read for them.
		if (!payment.isDirectDebit()) {
			return SepaSequenceTypeEnum.NONE;
		}
		// The one-off flag is checked before the last usage, so a one-off debit is OOFF even when
		// the mandate was used before.
		if (payment.getIsSepaOneOffDirectDebit()) {
			return SepaSequenceTypeEnum.OOFF;
		}
		// A mandate without a last usage is sent as FRST.
		return payment.getSepaLastUsage() == null ? SepaSequenceTypeEnum.FRST : SepaSequenceTypeEnum.RCUR;
	}

	/** the execution date of the session; today when none is set */
	public static Date getExecutionDate(FinancePaymentSession session) {
		Date result = session.getExecuteDate();
		return result != null ? result : DateHelper.today();
	}

	/**
	 * The requested collection date of a direct debit lies at least the pre-notification lead time
	 * after today (CORE/B2B 1 business day, COR1 1 day); transfers keep the execution date. Dates on
	 * a weekend move to the next Monday.
	 */
	public static Date getRequestedExecutionDate(Date executionDate, SepaLocalInstrumentTypeEnum localInstrument, SepaSequenceTypeEnum sequenceType,
			SchemaVersionManager.SchemaVersion schemaVersion) {
		Date result = executionDate != null ? executionDate : DateHelper.today();
		// Without a local instrument the date is returned as it is, even if it lies in the past or
		// on a weekend.
		if (localInstrument == null || localInstrument == SepaLocalInstrumentTypeEnum.NONE) {
			return result;
		}
		Calendar earliest = Calendar.getInstance();
		earliest.setTime(DateHelper.today());
		// The minimum is one calendar day after today for every local instrument; a later date is
		// kept.
		earliest.add(Calendar.DAY_OF_MONTH, 1);
		// For example, with today a Friday, a date of Thursday becomes Saturday and then, below,
		// Monday.
		if (result.before(earliest.getTime())) {
			result = earliest.getTime();
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(result);
		// Only Saturday and Sunday are skipped; Saturday moves two days, Sunday one.
		while (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return cal.getTime();
	}
}
