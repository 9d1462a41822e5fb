package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;

/**
 * How a value type appears on the wage account: key, short description, group, whether its result
 * is shown per month and whether result and factor 1 are summed over the year (the totals
 * formation of the coefficients).
 */
public class WageAccountValueTypeBean {
	private final int mValueTypeKey;
	private final String mShortDescription;
	private final Designation mValueTypeGroup;
	private final boolean mMonthlyPayrollResult;
	private final boolean mYearlyTotalPayrollResult;
	private final boolean mYearlyTotalPayrollFactor1;

	public WageAccountValueTypeBean(ValueTypeTP valueTypeTP) {
		mValueTypeKey = valueTypeTP.getValueType().getValueTypeKey();
		mShortDescription = valueTypeTP.getValueTypeFoundation().getGeneral().getShortDescription();
		String oidGroup = valueTypeTP.getValueType().getOidValueTypeGroup();
		mValueTypeGroup = oidGroup == null || oidGroup.isEmpty() ? null
				: Designation.getDesignation(oidGroup, TypeOfDesignationEnum.TODE_VALUETYPEGROUP);
		mMonthlyPayrollResult = valueTypeTP.getResult() != null;
		mYearlyTotalPayrollResult = totals(valueTypeTP.getResult());
		mYearlyTotalPayrollFactor1 = totals(valueTypeTP.getFactor1());
	}

	private static boolean totals(Coefficient coefficient) {
		return coefficient != null && coefficient.getSpecification() != null
				&& coefficient.getSpecification().getTotalsFormation();
	}

	public int getValueTypeKey() {
		return mValueTypeKey;
	}

	public String getShortDescription() {
		return mShortDescription;
	}

	public Designation getValueTypeGroup() {
		return mValueTypeGroup;
	}

	public boolean getMonthlyPayrollResult() {
		return mMonthlyPayrollResult;
	}

	public boolean getYearlyTotalPayrollResult() {
		return mYearlyTotalPayrollResult;
	}

	public boolean getYearlyTotalPayrollFactor1() {
		return mYearlyTotalPayrollFactor1;
	}
}
