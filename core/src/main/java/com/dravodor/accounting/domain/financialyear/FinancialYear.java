package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.basictypes.SimplePeriod;
import java.util.Date;

public class FinancialYear {
	private boolean mCloseMark;
	private boolean mCode;
	private Object mCompany;
	private Object mCostingYear;
	private Object mFinancialPeriodDistribution;
	private Object mLastPeriod;
	private String mObjectid;
	private SimplePeriod mSpaceOfTimeOfEndPeriods;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mLastPeriodClosed;


	public boolean getCloseMark() {
		return mCloseMark;
	}

	public boolean getCode() {
		return mCode;
	}

	public Object getCompany() {
		return mCompany;
	}

	public Object getCostingYear() {
		return mCostingYear;
	}

	public FinancialPeriod getFinancialPeriod(Date date) {
		throw new UnsupportedOperationException("FinancialYear.getFinancialPeriod");
	}

	public Object getFinancialPeriodDistribution() {
		return mFinancialPeriodDistribution;
	}

	public static FinancialYear getFinancialYearByCode(AccountingCompany accountingCompany, Object object) {
		throw new UnsupportedOperationException("FinancialYear.getFinancialYearByCode");
	}

	public static FinancialYear getFinancialYearByDate(AccountingCompany accountingCompany, Object object) {
		throw new UnsupportedOperationException("FinancialYear.getFinancialYearByDate");
	}

	public Object getLastPeriod() {
		return mLastPeriod;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public SimplePeriod getSpaceOfTimeOfEndPeriods() {
		return mSpaceOfTimeOfEndPeriods;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public boolean isDateWithinEndPeriods(Date date) {
		throw new UnsupportedOperationException("FinancialYear.isDateWithinEndPeriods");
	}

	public boolean isLastPeriodClosed() {
		return mLastPeriodClosed;
	}
}
