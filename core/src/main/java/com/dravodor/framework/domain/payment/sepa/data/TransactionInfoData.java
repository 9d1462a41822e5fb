package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.payment.FinancePayment;

public class TransactionInfoData {

	public String getPaymentInstrID() {
		throw new UnsupportedOperationException("TransactionInfoData.getPaymentInstrID");
	}

	public String getPaymentEndToEndID() {
		throw new UnsupportedOperationException("TransactionInfoData.getPaymentEndToEndID");
	}

	public BigDecimal getAmount() {
		throw new UnsupportedOperationException("TransactionInfoData.getAmount");
	}

	public String getCurrencyCode() {
		throw new UnsupportedOperationException("TransactionInfoData.getCurrencyCode");
	}

	public String getBic() {
		throw new UnsupportedOperationException("TransactionInfoData.getBic");
	}

	public PartyData getPartyData() {
		throw new UnsupportedOperationException("TransactionInfoData.getPartyData");
	}

	public String getIban() {
		throw new UnsupportedOperationException("TransactionInfoData.getIban");
	}

	public String getDeviatingOwner() {
		throw new UnsupportedOperationException("TransactionInfoData.getDeviatingOwner");
	}

	public String getUnstructuredRemittanceInfoID() {
		throw new UnsupportedOperationException("TransactionInfoData.getUnstructuredRemittanceInfoID");
	}

	public MandateData getMandateData() {
		throw new UnsupportedOperationException("TransactionInfoData.getMandateData");
	}

	public String getBankAccountNumber() {
		throw new UnsupportedOperationException("TransactionInfoData.getBankAccountNumber");
	}

	public FinancePayment getPayment() {
		throw new UnsupportedOperationException("TransactionInfoData.getPayment");
	}

	public boolean getIsForeignPayment() {
		throw new UnsupportedOperationException("TransactionInfoData.getIsForeignPayment");
	}

	public String getIntermediaryAgentBic1() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentBic1");
	}

	public String getIntermediaryAgentBic2() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentBic2");
	}

	public String getIntermediaryAgentBic3() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentBic3");
	}

	public String getIntermediaryAgentAccount1() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentAccount1");
	}

	public String getIntermediaryAgentAccount2() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentAccount2");
	}

	public String getIntermediaryAgentAccount3() {
		throw new UnsupportedOperationException("TransactionInfoData.getIntermediaryAgentAccount3");
	}

	public String getBankName() {
		throw new UnsupportedOperationException("TransactionInfoData.getBankName");
	}

	public LocationData getBankAddress() {
		throw new UnsupportedOperationException("TransactionInfoData.getBankAddress");
	}

	public String getBankSortingCode() {
		throw new UnsupportedOperationException("TransactionInfoData.getBankSortingCode");
	}

	public String getAbaNumber() {
		throw new UnsupportedOperationException("TransactionInfoData.getAbaNumber");
	}
}
