package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.ICurrency;

import java.util.EnumSet;
import java.util.Set;

/**
 * Decides which Swiss reference a payment (or an open item about to be paid) carries. Only a company
 * of Swiss jurisdiction paying an invoice by bank transfer in CHF or EUR has one: a QR reference
 * when the payee's IBAN is a QR-IBAN and the reference is a valid QR reference, an ISO creditor
 * reference when the IBAN is an ordinary one and the reference is a valid RF reference. Everything
 * else is NO_REFERENCE. Facts not given to the builder are not checked.
 */
public class SwissReferenceTypeBuilder {

	/**
	 * Only invoice-like items can carry a Swiss reference. Credit notes, payments, receipts and
	 * down payment requests are left out.
	 */
	private static final Set<OpenItemType> INVOICE_TYPES = EnumSet.of(OpenItemType.INVOICE, OpenItemType.REPOSTED_INVOICE,
			OpenItemType.REMAINDER_INVOICE, OpenItemType.INSTALLMENT_OPENITEM, OpenItemType.REPOSTED_INSTALLMENT_OPENITEM);

	private final IAccountingCompany mCompany;
	private String mIban;
	private ModeOfPayment mModeOfPayment;
	private String mReference;
	private OpenItemType mOpenItemType;
	private ICurrency mCurrency;
	private GeneratePaymentSession mPaymentSession;

	public SwissReferenceTypeBuilder(IAccountingCompany iAccountingCompany) {
		mCompany = iAccountingCompany;
	}

	/** The IBAN of the payee's bank address (kept in the bank data's other reference, else the account number). */
	public SwissReferenceTypeBuilder withBankAddress(IPersonalAccountBankAddress bankAddress) {
		// Cleared first, so that a null address also removes an IBAN set earlier.
		mIban = null;
		if (bankAddress != null) {
			IBankData bankData = bankAddress.getBankData();
			mIban = bankData != null && !isBlank(bankData.getOtherReference()) ? bankData.getOtherReference()
					: bankAddress.getAccountNumber();
		}
		return this;
	}

	public SwissReferenceTypeBuilder withModeOfPayment(ModeOfPayment modeOfPayment) {
		mModeOfPayment = modeOfPayment;
		return this;
	}

	public SwissReferenceTypeBuilder withReference(IOpenItem openItem) {
		// Open items use SwissReferenceUtil.getReference; other IOpenItem kinds apply the same
		// rule here: a non-blank ESR number, else the reference number.
		if (openItem instanceof OpenItem) {
			return withReference(SwissReferenceUtil.getReference((OpenItem) openItem));
		}
		EsrPayment esrPayment = openItem == null ? null : openItem.getEsrPayment();
		return withReference(esrPayment != null && !isBlank(esrPayment.getEsrNumber()) ? esrPayment.getEsrNumber()
				: openItem == null ? null : openItem.getReferenceNumber());
	}

	public SwissReferenceTypeBuilder withReference(String reference) {
		mReference = reference;
		return this;
	}

	public SwissReferenceTypeBuilder withOpenItemType(IOpenItem openItem) {
		mOpenItemType = openItem == null ? null : openItem.getOpenItemType();
		return this;
	}

	public SwissReferenceTypeBuilder withCurrency(ICurrency currency) {
		mCurrency = currency;
		return this;
	}

	public SwissReferenceTypeBuilder withPaymentSession(GeneratePaymentSession session) {
		mPaymentSession = session;
		return this;
	}

	/**
	 * Takes IBAN (short address owner), mode of payment, currency and session of the payment, and
	 * the open item type when the payment settles exactly one open item.
	 */
	public SwissReferenceTypeBuilder withPayment(GeneratePayment generatePayment) {
		// Overwrites the IBAN, mode of payment, currency and session set by earlier with-calls.
		mIban = generatePayment.getShortAddressOwner();
		mModeOfPayment = generatePayment.getTypeOfPayment();
		mCurrency = generatePayment.getCurrency();
		mPaymentSession = generatePayment.getGeneratePaymentSession();
		GeneratePaymentRemittance[] remittances = generatePayment.getGeneratePaymentRemittances();
		// With several remittances the type is not reset, so a type set earlier stays in force.
		if (remittances.length == 1) {
			withOpenItemType(remittances[0].getOpenItem());
		}
		return this;
	}

	public SwissReferenceType build() {
		// The checks run in order and the first failing one decides. A fact left null passes its
		// check, except the company and the reference.
		if (mCompany == null || mCompany.getJurisdictionType() != JurisdictionType.CH) {
			return SwissReferenceType.NO_REFERENCE;
		}
		if (mModeOfPayment != null && mModeOfPayment != ModeOfPayment.BACS) {
			return SwissReferenceType.NO_REFERENCE;
		}
		if (mPaymentSession != null && (mPaymentSession.getIsDirectDebit() || mPaymentSession.getIsReverseFactoring())) {
			return SwissReferenceType.NO_REFERENCE;
		}
		// Currency codes are compared without regard to case.
		if (mCurrency != null && !"CHF".equalsIgnoreCase(mCurrency.getCode()) && !"EUR".equalsIgnoreCase(mCurrency.getCode())) {
			return SwissReferenceType.NO_REFERENCE;
		}
		if (mOpenItemType != null && !INVOICE_TYPES.contains(mOpenItemType)) {
			return SwissReferenceType.NO_REFERENCE;
		}
		// A blank reference rules out both kinds, whatever the IBAN.
		if (isBlank(mReference)) {
			return SwissReferenceType.NO_REFERENCE;
		}
		// A QR-IBAN allows only a QR reference; an RF reference on a QR-IBAN gives NO_REFERENCE. A
		// null IBAN counts as not a QR-IBAN.
		if (SwissReferenceUtil.isQRIban(mIban)) {
			return SwissReferenceUtil.isQRReference(mReference) ? SwissReferenceType.QR_REFERENCE : SwissReferenceType.NO_REFERENCE;
		}
		// Any other IBAN allows only a creditor reference; a QR reference here gives NO_REFERENCE.
		if (SwissReferenceUtil.isCreditorReference(mReference)) {
			return SwissReferenceType.ISO_CREDITOR_REFERENCE;
		}
		return SwissReferenceType.NO_REFERENCE;
	}

	/**
	 * Whitespace-only counts as blank.
	 */
	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
