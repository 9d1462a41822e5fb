package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionOnAccountOfMovementEnum;
import com.dravodor.personnel.domain.typeofvalue.coefficient.Coefficient;

/**
 * How a value type appears on the wage account: key, short description, group, whether its result
 * is shown per month and whether result and factor 1 are summed over the year (the totals
 * formation of the coefficients).
 */
public class WageAccountValueTypeBean {
	private final String mValueTypeKey;
	private final String mShortDescription;
	private final Designation mValueTypeGroup;
	private final boolean mMonthlyPayrollResult;
	private final boolean mYearlyTotalPayrollResult;
	private final boolean mYearlyTotalPayrollFactor1;
	private final CompressionOnAccountOfMovementEnum mCompressionOnAccountOfMovement;

	/**
	 * All values are read from valueTypeTP once, here. The bean keeps no reference to it, so later
	 * changes there are not seen.
	 */
	public WageAccountValueTypeBean(ValueTypeTP valueTypeTP) {
		mValueTypeKey = valueTypeTP.getValueType().getDomainKey();
		mShortDescription = valueTypeTP.getValueTypeFoundation().getGeneral().getShortDescription();
		String oidGroup = valueTypeTP.getValueType().getOidValueTypeGroup();
		// A null or empty group oid means the value type has no group, so the lookup is skipped
		// and getValueTypeGroup returns null.
		mValueTypeGroup = oidGroup == null || oidGroup.isEmpty() ? null
				: Designation.getDesignation(oidGroup, TypeOfDesignationEnum.TODE_VALUETYPEGROUP);
		// The monthly flag needs only a result coefficient. The yearly flags also need its
		// specification with totals formation switched on.
		mMonthlyPayrollResult = valueTypeTP.getResult() != null;
		mYearlyTotalPayrollResult = totals(valueTypeTP.getResult());
		mYearlyTotalPayrollFactor1 = totals(valueTypeTP.getFactor1());
		mCompressionOnAccountOfMovement = valueTypeTP.getCompressionOnAccountOfMovement();
	}

	/**
	 * This is false whenever the coefficient or its specification is missing, so such a value type
	 * is never summed over the year.
	 */
	private static boolean totals(Coefficient coefficient) {
		return coefficient != null && coefficient.getSpecification() != null
				&& coefficient.getSpecification().getTotalsFormation();
	}

	/** The number of the value type as text, without leading zeros. */
	public String getValueTypeKey() {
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

	/** how the value type is compressed on the wage account; null: each value type on its own line */
	public CompressionOnAccountOfMovementEnum getCompressionOnAccountOfMovement() {
		return mCompressionOnAccountOfMovement;
	}
}
