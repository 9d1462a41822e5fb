package com.dravodor.personnel.domain.employee;

/** Defaults for a new insurance record, taken from the plant or company settings. */
public class ForInitialiseOfInsuranceStruct {
	public String cashCode;
	public boolean insolvencyAssessable;
	public boolean erPaysNISurcharge;

	/**
	 * The no-argument form leaves cashCode null and both flags false; the public fields can be set
	 * afterwards.
	 */
	public ForInitialiseOfInsuranceStruct() {
	}

	public ForInitialiseOfInsuranceStruct(String cashCode, boolean insolvencyAssessable, boolean erPaysNISurcharge) {
		this.cashCode = cashCode;
		this.insolvencyAssessable = insolvencyAssessable;
		this.erPaysNISurcharge = erPaysNISurcharge;
	}
}
