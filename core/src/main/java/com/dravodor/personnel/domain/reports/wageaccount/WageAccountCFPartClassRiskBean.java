package com.dravodor.personnel.domain.reports.wageaccount;

/**
 * A carried-forward accident insurance part of the wage account: the accident insurance fund, the
 * class of risk with its serial number and the pay subject to contributions.
 */
public class WageAccountCFPartClassRiskBean {
	private final String mAccidentInsurance;
	private final String mClassOfRisk;
	private final String mAiPayment;

	/**
	 * The three values are kept as given and are final, so a bean cannot change after
	 * construction.
	 */
	public WageAccountCFPartClassRiskBean(String accidentInsurance, String classOfRisk, String aiPayment) {
		mAccidentInsurance = accidentInsurance;
		mClassOfRisk = classOfRisk;
		mAiPayment = aiPayment;
	}

	public String getAccidentInsurance() {
		return mAccidentInsurance;
	}

	public String getClassOfRisk() {
		return mClassOfRisk;
	}

	public String getAiPayment() {
		return mAiPayment;
	}
}
