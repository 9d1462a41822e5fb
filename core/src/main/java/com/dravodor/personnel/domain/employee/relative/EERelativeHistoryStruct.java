/*
 * Public-field transfer carrier, held with EERelativeRootStruct in EERelativeStruct. The Date
 * fields of EERelativeTP travel here as strings, while the enums and booleans are unchanged.
 */
package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/** One period of a relative; dates as yyyy-MM-dd. */
public class EERelativeHistoryStruct {

	public ObjectStruct oidTs;
	public EETimePeriodStruct timePeriod;
	public String surName;
	public String firstName;
	public String dateOfBirth;
	public DegreeRelationShipEnum degreeRelationShip;
	public FlagCalculationEnum caFlagCalculation;
	public boolean doPayment;
	public String caPaymentUntil;
	public boolean caCertProvided;
}
