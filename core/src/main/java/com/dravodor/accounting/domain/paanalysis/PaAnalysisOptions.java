package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import com.dravodor.accounting.paanalysis.CalcMethodPayDaysEnum;

/** The payment analysis settings of a company (PAOPTIONS_T). */
public class PaAnalysisOptions extends PersistentObject {

	private Short mColor5;

	private Short mColor4;

	private Short mColor3;

	private Short mColor2;

	private Short mColor1;

	private boolean mInclPurchaseInvoiceRegister;

	private boolean mFixedPeriod;

	private Short mPeriodsToObserve;

	private CalcMethodPayDaysEnum mCalcMethodPayDays;

	private BigDecimal mExpectedPaymentAmount1;

	private Short mExpectedPaymentDays1;

	private BigDecimal mPaymentAmount1;

	private String mOidCompany;

	PaAnalysisOptions() {
		super(5, true);
	}

	/** new settings of the company; saved on the next flush */
	public PaAnalysisOptions(Company company) {
		super(5);
		mOidCompany = company.getObjectid();
	}

	@Override
	protected void saveImpl() {
		PaAnalysisOptionsPersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PaAnalysisOptionsPersistencyManager.PM.delete(this);
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	public void setPaymentAmount1(BigDecimal arg0) {
		mPaymentAmount1 = arg0;
	}

	public void setExpectedPaymentDays1(Short arg0) {
		mExpectedPaymentDays1 = arg0;
	}

	public void setExpectedPaymentAmount1(BigDecimal arg0) {
		mExpectedPaymentAmount1 = arg0;
	}

	public void setCalcMethodPayDays(CalcMethodPayDaysEnum arg0) {
		mCalcMethodPayDays = arg0;
	}

	public void setPeriodsToObserve(Short arg0) {
		mPeriodsToObserve = arg0;
	}

	public void setFixedPeriod(boolean arg0) {
		mFixedPeriod = arg0;
	}

	public void setInclPurchaseInvoiceRegister(boolean arg0) {
		mInclPurchaseInvoiceRegister = arg0;
	}

	public void setColor1(Short arg0) {
		mColor1 = arg0;
	}

	public void setColor2(Short arg0) {
		mColor2 = arg0;
	}

	public void setColor3(Short arg0) {
		mColor3 = arg0;
	}

	public void setColor4(Short arg0) {
		mColor4 = arg0;
	}

	public void setColor5(Short arg0) {
		mColor5 = arg0;
	}
}
