package com.dravodor.accounting.domain.payment.export;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.refusalreason.IRefusalReason;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * The free payment details of a payment run: a first line, a line per open item (or the open
 * items' own payment details) and a note for payments with a remittance advice. The texts are
 * language-dependent texts; their placeholders are replaced per remittance:
 * #1 reference number, #2 document date, #3 amount paid, #4 discount, #5 allocation number,
 * #6 our number at the partner.
 */
public class PaymentDetailsHolder {

	public static final String REFERENCENUMBER_PLACEHOLDER = "#1";
	public static final String DOCUMENTDATE_PLACEHOLDER = "#2";
	public static final String AMOUNT_PLACEHOLDER = "#3";
	public static final String DISCOUNT_PLACEHOLDER = "#4";
	public static final String ALLOCATIONNUMBER_PLACEHOLDER = "#5";
	public static final String OWNNUMBERATPARTNER_PLACEHOLDER = "#6";

	private final IRefusalReason mLine1;
	private final IRefusalReason mLine2n;
	private final IRefusalReason mNoteOnRemittanceAdvice;
	private final boolean mAsPerOpenItem;

	public PaymentDetailsHolder(IRefusalReason line1, IRefusalReason line2n, IRefusalReason noteOnRemittanceAdvice,
			boolean asPerOpenItem) {
		mLine1 = line1;
		mLine2n = line2n;
		mNoteOnRemittanceAdvice = noteOnRemittanceAdvice;
		mAsPerOpenItem = asPerOpenItem;
	}

	public IRefusalReason getLine1() {
		return mLine1;
	}

	public IRefusalReason getLine2n() {
		return mLine2n;
	}

	public IRefusalReason getNoteOnRemittanceAdvice() {
		return mNoteOnRemittanceAdvice;
	}

	/** the open items' own payment details are used instead of line 2..n */
	public boolean getAsPerOpenItem() {
		return mAsPerOpenItem;
	}

	/** the text with the placeholders filled from the remittance and its open item */
	public static String replacePlaceholder(String text, GeneratePaymentRemittance remittance) {
		// A null text or remittance returns the text unchanged.
		if (text == null || remittance == null) {
			return text;
		}
		// The remittance must have an open item.
		OpenItem openItem = remittance.getOpenItem();
		String result = text;
		// Replacements run in order #1 to #6 over all occurrences. A value inserted earlier that
		// contains a later placeholder is replaced too.
		result = result.replace(REFERENCENUMBER_PLACEHOLDER, nn(openItem.getReferenceNumber()));
		result = result.replace(DOCUMENTDATE_PLACEHOLDER,
				openItem.getDocumentDate() == null ? "" : DateMapper.toString(openItem.getDocumentDate()));
		result = result.replace(AMOUNT_PLACEHOLDER, amount(remittance.getAmountOfPayment()));
		result = result.replace(DISCOUNT_PLACEHOLDER, amount(remittance.getDiscountAmount()));
		result = result.replace(ALLOCATIONNUMBER_PLACEHOLDER, nn(openItem.getAllocationNumber()));
		result = result.replace(OWNNUMBERATPARTNER_PLACEHOLDER,
				openItem.getPersonalAccount() == null ? "" : nn(openItem.getPersonalAccount().getOwnNumberAtPartner()));
		return result;
	}

	/**
	 * Null becomes empty, so a placeholder vanishes instead of printing "null".
	 */
	private static String nn(String value) {
		return value == null ? "" : value;
	}

	private static String amount(java.math.BigDecimal value) {
		// Amounts are printed unsigned with two decimals, rounded half up. For example, -1234.565
		// becomes 1234.57. Null gives an empty string.
		return value == null ? "" : BigDecimalMapper.toString(value.abs().setScale(2, java.math.RoundingMode.HALF_UP));
	}
}
