/*
 * Lists the modes of payment, each with a stored short value and an English default text. value()
 * returns the stored value and from_int searches all constants for it, so the numbers, not the
 * declaration order, are what is persisted.
 */
package com.dravodor.framework.domain.paymentbase;

import com.branerix.igf.core.types.PersistableEnum;
import com.dravodor.serverbase.domain.resource.TranslatableEnum;

/** Mode of payment of a payment; stored by its persistent value. */
public enum ModeOfPayment implements PersistableEnum, TranslatableEnum
{
	UNKNOWN(0, "Unknown"),
	BACS(1, "Bank transfer"),
	BACS_BILL_OF_EXCHANGE(2, "Bank transfer with bill of exchange"),
	BACS_CHECK(3, "Bank transfer by cheque"),
	BANK_COLLECTION(4, "Bank collection"),
	BILL_OF_EXCHANGE(5, "Bill of exchange"),
	BILL_WITHOUT_ACCEPTANCE(6, "Bill without acceptance"),
	CHECK(7, "Cheque"),
	CHECK_BILL_OF_EXCHANGE(8, "Cheque with bill of exchange"),
	DIRECT_DEBIT(9, "Direct debit"),
	DIRECT_DEBIT_ANTICIPATED(10, "Direct debit anticipated"),
	REVERSE_FACTORING(11, "Reverse factoring"),
	VIA_GROUP_ACCOUNTS(12, "Via group accounts");

	private final short mPersistentValue;
	private final String mText;

	ModeOfPayment(int persistentValue, String text) {
		// Narrowed to short; the values used here, 0 to 12, fit without loss.
		mPersistentValue = (short) persistentValue;
		mText = text;
	}

	public short getPersistentValue() {
		return mPersistentValue;
	}

	public String getDefaultText() {
		return mText;
	}

	public int value() {
		return mPersistentValue;
	}

	public static ModeOfPayment from_int(int value) {
		for (ModeOfPayment m : values())
			if (m.mPersistentValue == value)
				return m;
		// Reached for any number no constant has, e.g. from_int(13); from_int(9) returns
		// DIRECT_DEBIT.
		throw new IllegalArgumentException("no mode of payment " + value);
	}
}
