package com.dravodor.accounting.domain.paanalysis;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class PaAnalysisOverdue {

	private Date mPaymentDate;

	private BigDecimal mNumberOfPayments;

	private BigDecimal mSumPaymentsBC;

	private BigDecimal mSumWeightedPayments2;

	private BigDecimal mNumberOfDays3;

	private BigDecimal mNumberOfDays2;

	private BigDecimal mSumWeightedPayments1;

	private BigDecimal mNumberOfDays1;

	public PaAnalysisOverdue(Object arg0, Object arg1, PersonalAccount arg2, Object arg3, FinancialPeriod arg4, PaAnalysisDataRecordTypeEnum arg5, boolean arg6) {
	}

	public void setNumberOfDays1(BigDecimal arg0) {
		mNumberOfDays1 = arg0;
	}

	public void setSumWeightedPayments1(BigDecimal arg0) {
		mSumWeightedPayments1 = arg0;
	}

	public void setNumberOfDays2(BigDecimal arg0) {
		mNumberOfDays2 = arg0;
	}

	public void setNumberOfDays3(BigDecimal arg0) {
		mNumberOfDays3 = arg0;
	}

	public void setSumWeightedPayments2(BigDecimal arg0) {
		mSumWeightedPayments2 = arg0;
	}

	public void setSumPaymentsBC(BigDecimal arg0) {
		mSumPaymentsBC = arg0;
	}

	public void setNumberOfPayments(BigDecimal arg0) {
		mNumberOfPayments = arg0;
	}

	public void setPaymentDate(Date arg0) {
		mPaymentDate = arg0;
	}
}
