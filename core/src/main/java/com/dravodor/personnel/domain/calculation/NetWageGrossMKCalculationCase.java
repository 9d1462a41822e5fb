/*
 * Keeps a BigDecimal total in mSVBeitraege and returns it unchanged from getSVBeitraege; the class
 * holds no other state.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.personnel.domain.employee.Employee;
import java.math.BigDecimal;
import java.util.Date;

public class NetWageGrossMKCalculationCase {
	/**
	 * Returned by reference; BigDecimal is immutable, so callers can't alter it through the
	 * getter.
	 */
	private BigDecimal mSVBeitraege;

	public Object initMaerzklausel(Employee employee, Date effectiveFrom, Date validFrom, BigDecimal grossAmount) {
		throw new UnsupportedOperationException("NetWageGrossMKCalculationCase.initMaerzklausel is not implemented");
	}

	public void start() {
		throw new UnsupportedOperationException("NetWageGrossMKCalculationCase.start is not implemented");
	}

	public BigDecimal getSVBeitraege() {
		return mSVBeitraege;
	}

	public void removeValuesOfCalculation() {
		throw new UnsupportedOperationException("NetWageGrossMKCalculationCase.removeValuesOfCalculation is not implemented");
	}
}
