package com.dravodor.personnel.domain.reports.costingreportpre;

/**
 * The column (key level or value column) of a costing report preset (COSTINGREPORTPRE_T.COLUMN1..6);
 * {@link #value()} is the code the costing report compares and switches on.
 */
public enum ColumnEnum {
	/**
	 * CE_NONE must stay at 0, since its code means no column. ColumnEnumMapper's text table
	 * follows this order, so a new constant needs its heading appended there at the same position.
	 */
	CE_NONE,
	CE_PLANT,
	CE_EMPLOYEECIRCLE,
	CE_COSTCENTER,
	CE_COSTUNIT,
	CE_DEPARTMENT,
	CE_ORGUNIT,
	CE_PERSONINCHARGE1,
	CE_PERSONINCHARGE2,
	CE_EMPLOYEE,
	CE_VALUETYPE,
	CE_QUANTITY,
	CE_AMOUNT,
	CE_QUANTITYAMOUNT,
	CE_MONTH,
	CE_PERSONNELNUMBER,
	CE_PERSONNELNUMBER_EMPLOYEE,
	CE_EMPLOYEEGROUP,
	CE_EMPLOYEEFUNCTION,
	CE_ACCOUNT,
	CE_STATISTICALVALUE,
	CE_COSTCENTER_KEY,
	CE_COSTCENTER_SHORTDESCRIPTION,
	CE_PERCENTAGE;

	public int value() {
		return ordinal();
	}

	public static ColumnEnum from_int(int value) {
		return values()[value];
	}
}
