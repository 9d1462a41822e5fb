/*
 * Holds no state; either constructor yields an object that has nothing to read back.
 */
package com.dravodor.personnel.domain.reports.statementofcontributionkvdr;

public class StatementOfContributionGlobalSocialInsuranceKVDRBean {
	public StatementOfContributionGlobalSocialInsuranceKVDRBean() {
	}

	public StatementOfContributionGlobalSocialInsuranceKVDRBean(String string, Object aobject, String string2) {
	}
}
