package com.dravodor.personnel.domain.bea.preset;

import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;

import java.util.Date;

/**
 * What the user presets for a new DSEU: the month it is valid for and the persons in charge
 * of payroll and personnel.
 */
public class PreSetDseu {

	private final Date mGueltigFuer;
	private final PersonInCharge mBearbeiterEntgelt;
	private final PersonInCharge mBearbeiterPersonal;

	/**
	 * Every argument is stored as given, null included, with no check. The Date is not copied, so
	 * later changes by the caller show through getGueltigFuer.
	 */
	public PreSetDseu(Date gueltigFuer, PersonInCharge bearbeiterEntgelt, PersonInCharge bearbeiterPersonal) {
		mGueltigFuer = gueltigFuer;
		mBearbeiterEntgelt = bearbeiterEntgelt;
		mBearbeiterPersonal = bearbeiterPersonal;
	}

	public Date getGueltigFuer() {
		return mGueltigFuer;
	}

	public PersonInCharge getBearbeiterEntgelt() {
		return mBearbeiterEntgelt;
	}

	public PersonInCharge getBearbeiterPersonal() {
		return mBearbeiterPersonal;
	}
}
