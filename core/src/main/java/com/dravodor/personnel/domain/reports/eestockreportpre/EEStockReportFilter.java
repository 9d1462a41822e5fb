/*
 * Holds two object-id filter getters, and each of them returns null.
 */
package com.dravodor.personnel.domain.reports.eestockreportpre;

public class EEStockReportFilter {
	public String getOidFilter1() {
		return null;
	}

	public String getOidFilter2() {
		return null;
	}
}
