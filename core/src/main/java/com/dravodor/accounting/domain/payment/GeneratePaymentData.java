package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.Supplier;

public class GeneratePaymentData {

	public EsrPayment getEsrPayment() {
		throw new UnsupportedOperationException("GeneratePaymentData.getEsrPayment");
	}

	public PersonalAccountAssociation getAssociation() {
		throw new UnsupportedOperationException("GeneratePaymentData.getAssociation");
	}

	public boolean isWithSubAccounts() {
		throw new UnsupportedOperationException("GeneratePaymentData.isWithSubAccounts");
	}

	public Supplier getFactoringSupplier() {
		throw new UnsupportedOperationException("GeneratePaymentData.getFactoringSupplier");
	}

	public String getNumberAtFactoringCompany() {
		throw new UnsupportedOperationException("GeneratePaymentData.getNumberAtFactoringCompany");
	}

	public Date getExecuteDate() {
		throw new UnsupportedOperationException("GeneratePaymentData.getExecuteDate");
	}

	public boolean isSplitPayment() {
		throw new UnsupportedOperationException("GeneratePaymentData.isSplitPayment");
	}

	public BigDecimal getSplitPaymentBaseVatAmount() {
		throw new UnsupportedOperationException("GeneratePaymentData.getSplitPaymentBaseVatAmount");
	}

	public boolean getSplitPayment() {
		throw new UnsupportedOperationException("GeneratePaymentData.getSplitPayment");
	}
}
