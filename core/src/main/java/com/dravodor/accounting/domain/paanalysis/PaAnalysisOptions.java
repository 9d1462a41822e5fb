/*
 * Holds one company's payment analysis settings as a persistent object: five colour values, period
 * rules, expected payment thresholds and the oid of the company they belong to. Saving and
 * deleting go to the PM of PaAnalysisOptionsPersistencyManager, which also finds the settings by
 * company oid. The values are written through setters; only the company oid has a getter here.
 */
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

	/**
	 * The only link to the company. The public constructor sets it, and the lookup by oidcompany
	 * matches against it.
	 */
	private String mOidCompany;

	/**
	 * Package-private constructor that PaAnalysisOptionsPersistencyManager passes to its PM as the
	 * factory. It hands the superclass a second argument that the public constructor leaves out.
	 */
	PaAnalysisOptions() {
		super(5, true);
	}

	/** new settings of the company; saved on the next flush */
	public PaAnalysisOptions(Company company) {
		super(5);
		// The company is required: a null company throws a NullPointerException here, before any
		// setting exists.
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

	public void setPaymentAmount1(BigDecimal paymentAmount1) {
		mPaymentAmount1 = paymentAmount1;
	}

	public void setExpectedPaymentDays1(Short expectedPaymentDays1) {
		mExpectedPaymentDays1 = expectedPaymentDays1;
	}

	public void setExpectedPaymentAmount1(BigDecimal expectedPaymentAmount1) {
		mExpectedPaymentAmount1 = expectedPaymentAmount1;
	}

	public void setCalcMethodPayDays(CalcMethodPayDaysEnum calcMethodPayDays) {
		mCalcMethodPayDays = calcMethodPayDays;
	}

	public void setPeriodsToObserve(Short periodsToObserve) {
		mPeriodsToObserve = periodsToObserve;
	}

	public void setFixedPeriod(boolean fixedPeriod) {
		mFixedPeriod = fixedPeriod;
	}

	public void setInclPurchaseInvoiceRegister(boolean inclPurchaseInvoiceRegister) {
		mInclPurchaseInvoiceRegister = inclPurchaseInvoiceRegister;
	}

	public void setColor1(Short color1) {
		mColor1 = color1;
	}

	public void setColor2(Short color2) {
		mColor2 = color2;
	}

	public void setColor3(Short color3) {
		mColor3 = color3;
	}

	public void setColor4(Short color4) {
		mColor4 = color4;
	}

	public void setColor5(Short color5) {
		mColor5 = color5;
	}
}
