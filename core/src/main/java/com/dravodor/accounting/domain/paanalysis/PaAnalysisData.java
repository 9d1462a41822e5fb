package com.dravodor.accounting.domain.paanalysis;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

public class PaAnalysisData {

	public PaAnalysisData(String arg0, Object arg1, Object arg2, PersonalAccount arg3, Object arg4, FinancialPeriod arg5, PaAnalysisDataRecordTypeEnum arg6, boolean arg7, PaAnalysisValues arg8) {
	}

	public PaAnalysisData(String arg0, Object arg1, PersonalAccountAssociation arg2, Object arg3, Object arg4, FinancialPeriod arg5, PaAnalysisDataRecordTypeEnum arg6, boolean arg7, PaAnalysisValues arg8) {
	}

	public PaAnalysisData(String arg0, Object arg1, Object arg2, Object arg3, Object arg4, FinancialPeriod arg5, PaAnalysisDataRecordTypeEnum arg6, boolean arg7, PaAnalysisValues arg8) {
	}

	public String getSessionID() {
		throw new UnsupportedOperationException("PaAnalysisData.getSessionID");
	}

	public static int[] getAveragePaymentPractice(PersonalAccount arg0, Object arg1) {
		throw new UnsupportedOperationException("PaAnalysisData.getAveragePaymentPractice");
	}

	public Object getForeignCurrency() {
		throw new UnsupportedOperationException("PaAnalysisData.getForeignCurrency");
	}

	public Object getNumberOfDays1() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDays1");
	}

	public Object getNumberOfDays2() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDays2");
	}

	public Object getNumberOfDays3() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDays3");
	}

	public String getOIDLastPaymentTransaction() {
		throw new UnsupportedOperationException("PaAnalysisData.getOIDLastPaymentTransaction");
	}

	public TransactionType getLastPaymentTransactType() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastPaymentTransactType");
	}

	public Date getLastPaymentDate() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastPaymentDate");
	}

	public Object getNumberOfPayments() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfPayments");
	}

	public Object getSumPaymentsBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsBC");
	}

	public Object getSumPaymentsFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsFC");
	}

	public Object getSumPaymentsSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsSec1");
	}

	public Object getSumPaymentsSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsSec2");
	}

	public Object getSumPaymentsSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsSec3");
	}

	public Object getSumPaymentsSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumPaymentsSec4");
	}

	public Object getNumberOfCashDiscounts() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfCashDiscounts");
	}

	public Object getSumCashDiscAllowedBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedBC");
	}

	public Object getSumCashDiscAllowedFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedFC");
	}

	public Object getSumCashDiscAllowedSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedSec1");
	}

	public Object getSumCashDiscAllowedSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedSec2");
	}

	public Object getSumCashDiscAllowedSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedSec3");
	}

	public Object getSumCashDiscAllowedSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscAllowedSec4");
	}

	public Object getSumCashDiscInFactBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactBC");
	}

	public Object getSumCashDiscInFactFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactFC");
	}

	public Object getSumCashDiscInFactSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactSec1");
	}

	public Object getSumCashDiscInFactSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactSec2");
	}

	public Object getSumCashDiscInFactSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactSec3");
	}

	public Object getSumCashDiscInFactSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCashDiscInFactSec4");
	}

	public Object getNumberOfReductions() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfReductions");
	}

	public Object getSumReductionsBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsBC");
	}

	public Object getSumReductionsFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsFC");
	}

	public Object getSumReductionsSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsSec1");
	}

	public Object getSumReductionsSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsSec2");
	}

	public Object getSumReductionsSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsSec3");
	}

	public Object getSumReductionsSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumReductionsSec4");
	}

	public BigDecimal getInterestRate() {
		throw new UnsupportedOperationException("PaAnalysisData.getInterestRate");
	}

	public Object getMostlyPaidBank() {
		throw new UnsupportedOperationException("PaAnalysisData.getMostlyPaidBank");
	}

	public Object getNumberOfInvoices() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfInvoices");
	}

	public Object getNumberOfCreditNotes() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfCreditNotes");
	}

	public Object getSumInvoicesBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesBC");
	}

	public Object getSumInvoicesFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesFC");
	}

	public Object getSumInvoicesSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesSec1");
	}

	public Object getSumInvoicesSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesSec2");
	}

	public Object getSumInvoicesSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesSec3");
	}

	public Object getSumInvoicesSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumInvoicesSec4");
	}

	public Object getOpenOfInvoicesBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesBC");
	}

	public Object getOpenOfInvoicesFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesFC");
	}

	public Object getOpenOfInvoicesSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesSec1");
	}

	public Object getOpenOfInvoicesSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesSec2");
	}

	public Object getOpenOfInvoicesSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesSec3");
	}

	public Object getOpenOfInvoicesSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfInvoicesSec4");
	}

	public Object getSumCreditNotesBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesBC");
	}

	public Object getSumCreditNotesFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesFC");
	}

	public Object getSumCreditNotesSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesSec1");
	}

	public Object getSumCreditNotesSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesSec2");
	}

	public Object getSumCreditNotesSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesSec3");
	}

	public Object getSumCreditNotesSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getSumCreditNotesSec4");
	}

	public Object getOpenOfCreditNotesBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesBC");
	}

	public Object getOpenOfCreditNotesFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesFC");
	}

	public Object getOpenOfCreditNotesSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesSec1");
	}

	public Object getOpenOfCreditNotesSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesSec2");
	}

	public Object getOpenOfCreditNotesSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesSec3");
	}

	public Object getOpenOfCreditNotesSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getOpenOfCreditNotesSec4");
	}

	public String getOIDLastInvoiceTransaction() {
		throw new UnsupportedOperationException("PaAnalysisData.getOIDLastInvoiceTransaction");
	}

	public TransactionType getLastInvoiceTransactType() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastInvoiceTransactType");
	}

	public String getLastInvoiceRefNo() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastInvoiceRefNo");
	}

	public Date getDateOfLastInvoice() {
		throw new UnsupportedOperationException("PaAnalysisData.getDateOfLastInvoice");
	}

	public BigDecimal getAmountOfLastInvoiceBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceBC");
	}

	public Object getAmountOfLastInvoiceFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceFC");
	}

	public Object getAmountOfLastInvoiceSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceSec1");
	}

	public Object getAmountOfLastInvoiceSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceSec2");
	}

	public Object getAmountOfLastInvoiceSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceSec3");
	}

	public Object getAmountOfLastInvoiceSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getAmountOfLastInvoiceSec4");
	}

	public Object getNumberOfDunnings1() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings1");
	}

	public Object getNumberOfDunnings2() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings2");
	}

	public Object getNumberOfDunnings3() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings3");
	}

	public Object getNumberOfDunnings4() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings4");
	}

	public Object getNumberOfDunnings5() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings5");
	}

	public Object getNumberOfDunnings6() {
		throw new UnsupportedOperationException("PaAnalysisData.getNumberOfDunnings6");
	}

	public BigDecimal getTurnoverBC() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverBC");
	}

	public Object getTurnoverFC() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverFC");
	}

	public Object getTurnoverSec1() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverSec1");
	}

	public Object getTurnoverSec2() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverSec2");
	}

	public Object getTurnoverSec3() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverSec3");
	}

	public Object getTurnoverSec4() {
		throw new UnsupportedOperationException("PaAnalysisData.getTurnoverSec4");
	}

	public String getOIDDunningLetter() {
		throw new UnsupportedOperationException("PaAnalysisData.getOIDDunningLetter");
	}

	public Object getLastDunningDate() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastDunningDate");
	}

	public Object getLastDunningLevel() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastDunningLevel");
	}

	public BigDecimal getLastDunningAmount() {
		throw new UnsupportedOperationException("PaAnalysisData.getLastDunningAmount");
	}
}
