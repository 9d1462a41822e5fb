package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.invoiceorcreditnotetransaction.DownPaymentDataStruct;
import java.math.BigDecimal;
import java.util.Date;

public class DownPaymentHelper {

	public static DownPaymentDataStruct[] createDownPaymentData(String[] string, BigDecimal bigDecimal, Date date, FinancialYear financialYear) {
		throw new UnsupportedOperationException("DownPaymentHelper.createDownPaymentData");
	}

	public static void setPrepaidTaxAmounts(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("DownPaymentHelper.setPrepaidTaxAmounts");
	}
}
