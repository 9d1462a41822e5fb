/*
 * Carries one employee's insurance data for the personnel cost report as a plain holder with
 * public fields and no behaviour. A caller either builds it with the no-argument constructor and
 * then sets fields directly, or passes every value at once to the all-argument constructor. Codes
 * are typed in two ways: some as enums and some as plain ints, and references such as the oid
 * fields are held as Strings.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.insurance.RemittanceEnum;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.insurance.StatusCodeEnum;

/** IDL struct of the personnel cost report. */
public class RPCInsuranceStruct {
	public String oidState;
	/**
	 * personGroup, typeOfPension, the four duesGroup fields and typeOfContract are raw ints, while
	 * statusCode, specialCategoryOfPersons, assessmentDuty, multiplyEmployment, modeOfCalculation
	 * and remittance are enums. After the no-argument constructor an int field reads 0 and an enum
	 * field reads null.
	 */
	public int personGroup;
	public String occupationKey;
	public String occupationDescription;
	public String positionOfJob;
	public String education;
	public StatusCodeEnum statusCode;
	public String oidEuStateOfBirth;
	public int typeOfPension;
	public SpecialCategoryEnum specialCategoryOfPersons;
	public int duesGroupHI;
	public int duesGroupPI;
	public int duesGroupUI;
	public int duesGroupNI;
	public String oidHealthFund;
	public AssessmentDutyEnum assessmentDuty;
	/**
	 * The boolean flags default to false after the no-argument constructor, so an unset flag
	 * cannot be told apart from an explicit false.
	 */
	public boolean nIChildEducation;
	public MultiplyEmploymentEnum multiplyEmployment;
	public boolean privateHI;
	public boolean privateNI;
	public boolean voluntaryHI;
	public boolean voluntaryNI;
	public boolean kVDR;
	public String oidHealthFundKVdR;
	public String oidRecipient;
	public String insuranceNo;
	public String occupationLongKey;
	public String occupationLongDescription;
	public String schoolLeaving;
	public String professionalEducation;
	public boolean manPowerProvision;
	public int typeOfContract;
	public String groupKeyOfOther;
	public String placeOfBirth;
	public boolean mangingDirector;
	public boolean sIidCard;
	public String registrSIidCard;
	public ModeOfCalculationEnum modeOfCalculation;
	public RemittanceEnum remittance;

	/**
	 * Leaves every field at its Java default: null for references, 0 for ints and false for
	 * booleans.
	 */
	public RPCInsuranceStruct() {
	}

	/**
	 * Assigns each parameter to the field of the same name in declaration order, storing
	 * references as given without null checks or validation. Several neighbouring parameters share
	 * a type (the four int duesGroup values, the String oids, the boolean flags). Swapping two of
	 * them still compiles, so the argument order must follow the field order exactly.
	 */
	public RPCInsuranceStruct(String oidState, int personGroup, String occupationKey, String occupationDescription, String positionOfJob, String education, StatusCodeEnum statusCode, String oidEuStateOfBirth, int typeOfPension, SpecialCategoryEnum specialCategoryOfPersons, int duesGroupHI, int duesGroupPI, int duesGroupUI, int duesGroupNI, String oidHealthFund, AssessmentDutyEnum assessmentDuty, boolean nIChildEducation, MultiplyEmploymentEnum multiplyEmployment, boolean privateHI, boolean privateNI, boolean voluntaryHI, boolean voluntaryNI, boolean kVDR, String oidHealthFundKVdR, String oidRecipient, String insuranceNo, String occupationLongKey, String occupationLongDescription, String schoolLeaving, String professionalEducation, boolean manPowerProvision, int typeOfContract, String groupKeyOfOther, String placeOfBirth, boolean mangingDirector, boolean sIidCard, String registrSIidCard, ModeOfCalculationEnum modeOfCalculation, RemittanceEnum remittance) {
		this.oidState = oidState;
		this.personGroup = personGroup;
		this.occupationKey = occupationKey;
		this.occupationDescription = occupationDescription;
		this.positionOfJob = positionOfJob;
		this.education = education;
		this.statusCode = statusCode;
		this.oidEuStateOfBirth = oidEuStateOfBirth;
		this.typeOfPension = typeOfPension;
		this.specialCategoryOfPersons = specialCategoryOfPersons;
		this.duesGroupHI = duesGroupHI;
		this.duesGroupPI = duesGroupPI;
		this.duesGroupUI = duesGroupUI;
		this.duesGroupNI = duesGroupNI;
		this.oidHealthFund = oidHealthFund;
		this.assessmentDuty = assessmentDuty;
		this.nIChildEducation = nIChildEducation;
		this.multiplyEmployment = multiplyEmployment;
		this.privateHI = privateHI;
		this.privateNI = privateNI;
		this.voluntaryHI = voluntaryHI;
		this.voluntaryNI = voluntaryNI;
		this.kVDR = kVDR;
		this.oidHealthFundKVdR = oidHealthFundKVdR;
		this.oidRecipient = oidRecipient;
		this.insuranceNo = insuranceNo;
		this.occupationLongKey = occupationLongKey;
		this.occupationLongDescription = occupationLongDescription;
		this.schoolLeaving = schoolLeaving;
		this.professionalEducation = professionalEducation;
		this.manPowerProvision = manPowerProvision;
		this.typeOfContract = typeOfContract;
		this.groupKeyOfOther = groupKeyOfOther;
		this.placeOfBirth = placeOfBirth;
		this.mangingDirector = mangingDirector;
		this.sIidCard = sIidCard;
		this.registrSIidCard = registrSIidCard;
		this.modeOfCalculation = modeOfCalculation;
		this.remittance = remittance;
	}
}
