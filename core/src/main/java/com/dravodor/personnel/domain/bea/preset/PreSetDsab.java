package com.dravodor.personnel.domain.bea.preset;

import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

import java.util.Date;

/**
 * What the user presets for a new DSAB: the month it is valid for and the persons in charge
 * of payroll and personnel, the value type of the holiday compensation and the last complete payroll.
 */
public class PreSetDsab {

	private final Date mGueltigFuer;
	private final PersonInCharge mBearbeiterEntgelt;
	private final PersonInCharge mBearbeiterPersonal;
	/**
	 * Holds the value type used for the holiday compensation, not an amount.
	 */
	private final ValueType mUrlaubsAbgeltung;
	private final Date mLetzteEntgeltabrechnung;

	/**
	 * Every argument is stored as given, null included, with no check. The Date objects are not
	 * copied, so a later change to them by the caller shows through the getters.
	 */
	public PreSetDsab(Date gueltigFuer, PersonInCharge bearbeiterEntgelt, PersonInCharge bearbeiterPersonal,
			ValueType urlaubsAbgeltung, Date letzteEntgeltabrechnung) {
		mGueltigFuer = gueltigFuer;
		mBearbeiterEntgelt = bearbeiterEntgelt;
		mBearbeiterPersonal = bearbeiterPersonal;
		mUrlaubsAbgeltung = urlaubsAbgeltung;
		mLetzteEntgeltabrechnung = letzteEntgeltabrechnung;
	}

	public ValueType getUrlaubsAbgeltung() {
		return mUrlaubsAbgeltung;
	}

	public Date getLetzteEntgeltabrechnung() {
		return mLetzteEntgeltabrechnung;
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
