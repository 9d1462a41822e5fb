package com.dravodor.accounting.domain.payment.report;

import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.export.PaymentExporterFactory;
import com.dravodor.accounting.persistency.genpayremitoi.GenpayremitoiContainer;
import com.dravodor.framework.domain.payment.sepa.data.LocalInstrument;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;

import java.math.BigDecimal;

/**
 * One row of a payment list (proposal list, payment run list, settlement advice): the remittance
 * line of a payment, with the payment information block (SEPA) and the file it goes to.
 */
public class PaymentReportContainer {

	private final PaymentInfoData mPaymentInfoData;
	private final String mFileName;
	private final PaymentExporterFactory.PaymentExporterType mPaymentExporterType;

	public PaymentReportContainer(PaymentInfoData paymentInfoData, String fileName,
			PaymentExporterFactory.PaymentExporterType paymentExporterType) {
		mPaymentInfoData = paymentInfoData;
		mFileName = fileName;
		mPaymentExporterType = paymentExporterType;
	}

	public PaymentInfoData getPaymentInfoData() {
		return mPaymentInfoData;
	}

	public String getFileName() {
		// A null file name reads as empty text.
		return mFileName == null ? "" : mFileName;
	}

	public PaymentExporterFactory.PaymentExporterType getPaymentExporterType() {
		return mPaymentExporterType;
	}

	public String getSepaPaymentInfoId() {
		// A missing block and a missing id both give "".
		return mPaymentInfoData == null || mPaymentInfoData.getPaymentInfoID() == null ? "" : mPaymentInfoData.getPaymentInfoID();
	}

	public ServiceLevelType getSepaServiceLevelType() {
		return mPaymentInfoData == null ? null : mPaymentInfoData.getServiceLevelType();
	}

	public LocalInstrument getLocalInstrument() {
		return mPaymentInfoData == null ? null : mPaymentInfoData.getLocalInstrument();
	}

	public SepaLocalInstrumentTypeEnum getSepaLocalInstrumentType() {
		LocalInstrument instrument = getLocalInstrument();
		// Maps by constant name: a LocalInstrument without a SepaLocalInstrumentTypeEnum constant
		// of the same name throws IllegalArgumentException.
		return instrument == null ? null : SepaLocalInstrumentTypeEnum.valueOf(instrument.name());
	}

	public SequenceType getSequenceType() {
		return mPaymentInfoData == null ? null : mPaymentInfoData.getSequenceType();
	}

	public SepaSequenceTypeEnum getSepaSequenceType() {
		// Without a block this passes null on to fromSequenceType.
		return SepaSequenceTypeEnum.fromSequenceType(getSequenceType());
	}

	/** the ESR (Swiss payment slip) number of the payment, "" without one */
	protected String getEsrNumber(FinancePayment payment) {
		EsrPayment esr = payment == null ? null : payment.getEsrPayment();
		// Gives "" when there is no payment, no ESR data or no number.
		return esr == null || esr.getEsrNumber() == null ? "" : esr.getEsrNumber();
	}

	/** the ESR member number of the payee, "" without one */
	protected String getMemberNumber(FinancePayment payment) {
		EsrPayment esr = payment == null ? null : payment.getEsrPayment();
		// Gives "" when there is no payment, no ESR data or no member number.
		return esr == null || esr.getMemberNumber() == null ? "" : esr.getMemberNumber();
	}

	/** the company bank account the payment is made from */
	protected String getBankAccountOid(FinancePayment payment) {
		// Gives null, not "", when the payment or its account is missing, unlike the ESR getters.
		return payment == null || payment.getBankAccount() == null ? null : payment.getBankAccount().getObjectid();
	}

	/** the payment a remittance line belongs to: the split payment in split payment runs */
	protected String getPaymentOid(GenpayremitoiContainer container) {
		// In split payment runs the split payment's oid wins when it is set; otherwise, and in all
		// other runs, p_objectid is used.
		return mPaymentExporterType == PaymentExporterFactory.PaymentExporterType.SPLIT_PAYMENT
				&& container.oidsplitpayment != null ? container.oidsplitpayment : container.p_objectid;
	}

	/** the payment of the session that the remittance line belongs to, or null */
	protected FinancePayment getPayment(GenpayremitoiContainer container, FinancePaymentSession session) {
		// Matches on p_objectid even in split runs, unlike getPaymentOid, scanning the session's
		// payments once per line.
		String oid = container.p_objectid;
		for (FinancePayment payment : session.getFinancePayments()) {
			if (payment.getObjectid().equals(oid)) {
				return payment;
			}
		}
		// Null when no payment of the session has that oid.
		return null;
	}

	/** the amount paid for the open item of the line */
	protected BigDecimal getAmount(GenpayremitoiContainer container, FinancePayment payment) {
		// Only the line's own amount counts; null reads as zero.
		return container.amountofpayment != null ? container.amountofpayment : BigDecimal.ZERO;
	}

	/** the whole payment's amount (payment currency) */
	protected BigDecimal getPaymentAmount(GenpayremitoiContainer container, FinancePayment payment) {
		// A missing payment or amount reads as zero.
		return payment == null || payment.getAmount() == null ? BigDecimal.ZERO : payment.getAmount();
	}

	/** the whole payment's amount in the base currency */
	protected BigDecimal getBaseAmountOfPayment(GenpayremitoiContainer container, FinancePayment payment) {
		// A missing payment or base amount reads as zero.
		return payment == null || payment.getBaseAmount() == null ? BigDecimal.ZERO : payment.getBaseAmount();
	}
}
