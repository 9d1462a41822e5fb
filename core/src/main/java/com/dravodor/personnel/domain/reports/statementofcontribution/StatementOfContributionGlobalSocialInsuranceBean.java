package com.dravodor.personnel.domain.reports.statementofcontribution;

public class StatementOfContributionGlobalSocialInsuranceBean {
	public Object getDate_from_5000_6000() {
		return null;
	}

	public Object getKv5000_percentage() {
		return null;
	}

	public Object getKv6000_percentage() {
		return null;
	}

	public Object getRv0500_0600_percentage() {
		return null;
	}

	public Object getRv_reduced_percentage() {
		return null;
	}

	public Object getRv_full_percentage() {
		return null;
	}

	public Object getAv_percentage() {
		return null;
	}

	public Object getPv_percentage() {
		return null;
	}

	public Object getPv_ana_beitragszuschlag() {
		return null;
	}
}
