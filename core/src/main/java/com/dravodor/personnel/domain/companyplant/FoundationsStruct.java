/*
 * Transport copy of the foundations with public mutable fields: references as object ids, dates
 * and amounts as text. Each int field holding an optional enum starts at -1, which
 * FoundationsStructMapper reads as none; legalFormDsbd, legalFormAdditionDsbd and
 * auCertificateFrom start at 0.
 */
package com.dravodor.personnel.domain.companyplant;

/** IDL struct: the foundations of a company or plant; references as object ids, dates yyyy-MM-dd, amounts as text. */
public class FoundationsStruct {
	public String shortDescription;
	public String longDescription;
	public String location;
	public String branch;
	public CompanyPlantPostalAddressStruct postalAddress;
	/**
	 * The address struct has no state field, so each address's state id is carried beside it here
	 * and in oidOtherState.
	 */
	public String oidState;
	public String oidFederalState;
	public String oidRegionForCalendar;
	public String oidRegionForChurchTax;
	public String oidWorkingTime;
	public String oidCalculationCurrency;
	public String phone;
	public String fax;
	public String eMail;
	public String mobilePhone;
	public String homepage;
	public int typeOfEmployer = -1;
	public int legalForm = -1;
	public String holidayDemand;
	public String oidEraModel;
	public String eraComparisonMonth;
	public String eraImplementation;
	public String payment1;
	public String payment2;
	public String payment3;
	public String payment4;
	public int typeOfBusiness = -1;
	public String otherDescription;
	public CompanyPlantPostalAddressStruct otherPostalAddress;
	public String oidOtherState;
	public String communityCode;
	public int statusByInsolvency = -1;
	public String insolventlyFrom;
	public String insolventlyUntil;
	public int economicSector = -1;
	public String oidMaterialExpensesModel;
	public int legalFormDsbd;
	public int legalFormAdditionDsbd;
	public int typeOfOtherPostalAddress = -1;
	public int auCertificateFrom;
	public boolean auLimitationOfAbsenttime;
}
