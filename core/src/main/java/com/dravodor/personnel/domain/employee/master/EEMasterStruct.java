package com.dravodor.personnel.domain.employee.master;

import com.dravodor.personnel.domain.employee.EERootStruct;
import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/** Master data period of an employee with its employee root, as handed to the client. */
public class EEMasterStruct {

	public EERootStruct root;
	public ObjectStruct oidTs;
	public EETimePeriodStruct timePeriod;
	public String surname;
	public String firstname;
	public String title;
	public String namePrefix;
	public String nameAffix;
	/**
	 * Text here, while Master holds the date of birth as a Date.
	 */
	public String dateOfBirth;
	/**
	 * A number here, while Master holds a SexEnum.
	 */
	public int sex;
	public String street;
	public String streetNumber;
	public String addressAddendum;
	public String postalCode;
	public String domicile;
	public String oidState;
	/**
	 * Text as in Master, not the number of a CivilStatusEnum constant.
	 */
	public String civilStatus;
}
