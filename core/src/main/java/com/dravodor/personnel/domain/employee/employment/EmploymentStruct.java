/*
 * Carries one employment period between server and client as plain public fields. The struct has
 * no checks or logic of its own. The no-argument constructor leaves every reference field null and
 * every boolean false, for a caller to fill field by field. The long constructor sets all fields
 * at once from its arguments. Nested shares use PartCostCenterStruct and PartCostUnitStruct, which
 * the part mappers build from and read back into the domain shares. Enum fields hold constants
 * whose numbers come from value() and from_int().
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.personnel.domain.employee.employment.EmploymentStructPackage.dbtAttributes;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenterStruct;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnitStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/** Transfer form of one employment period (IDL struct). */
public class EmploymentStruct {

	public ObjectStruct oidTs;
	public EETimePeriodStruct timePeriod;
	/**
	 * Object id of the employee the period belongs to; this and the other oid fields are plain
	 * strings, and nothing here checks that the object exists.
	 */
	public String oidEmployee;
	/**
	 * Dates travel as strings; the struct neither parses nor checks them, so converting and
	 * validating is left to the code that fills or reads it.
	 */
	public String dateOfEntry;
	public String dateOfWithDrawal;
	public String dateOfEntrySI;
	public String dateOfWithDrawalSI;
	public String oidPlant;
	public String oidEmployeeCircle;
	public String oidCostCenter;
	public String oidCostUnit;
	public String oidOrgUnit;
	public String oidDepartment;
	public String oidPersonInCharge1;
	public String oidPersonInCharge2;
	public String inHouseAddress;
	public String debitorCode;
	public String creditorCode;
	public String employeeIdCard;
	public String contractStart;
	public String probationStart;
	public String probationEnd;
	public String allowableEntryDate;
	public String entryDateBranche;
	public String oidEntryReason;
	/**
	 * No boolean field can be absent: a struct from the no-argument constructor has this and the
	 * other booleans false, so an unfilled struct cannot be told apart from one explicitly set to
	 * false.
	 */
	public boolean limitedEmployment;
	public String employmentLtdBy;
	public String limitedWorkPermit;
	public String workPermitLtdBy;
	public String ltdResidencePermit;
	public String residPermitLtdBy;
	public String passportValidTo;
	public String oidOccupationPriorER;
	public String oidOccupationGroupPriorER;
	public String oidOccupationReEntry;
	public String oidOccupationGroupReEntry;
	public String dateDsmRgn;
	public String dsmRgnBy;
	public String oidDsmRgnReason;
	public String oidWithDrawalReason;
	public DsmRgnOnPartOfEnum dsmRgnOnPartOf;
	/**
	 * Amounts are strings as well, with no number format enforced here.
	 */
	public String amountCompensation;
	/**
	 * Built by PartCostCenterMapper.map, which gives an empty array rather than null when the
	 * shares are null, and writes "" as the id of a share without costCenter.
	 */
	public PartCostCenterStruct[] partCostCenters;
	/**
	 * Built the same way by PartCostUnitMapper.map: an empty array for null input, and "" for a
	 * share without costUnit.
	 */
	public PartCostUnitStruct[] partCostUnits;
	public EmploymentCategoryEnum employmentCategory;
	/**
	 * GroupOfPerformanceEnum, the insolvency enums and the TypeOf enums number their constants by
	 * ordinal through value() and from_int(). For example, GOPE_keine_Zuordnung is 5 and
	 * from_int(5) returns it. Reordering constants changes their numbers, and a number outside the
	 * range makes from_int throw ArrayIndexOutOfBoundsException.
	 */
	public GroupOfPerformanceEnum groupOfPerformance;
	public String personnelnumberOld;
	public String oidEmployeeGroup;
	public String oidEmployeeFunction;
	public String oidScaleRule;
	public String paymentGroup;
	/**
	 * TypeOfEmploymentEnum has a single constant, so value() is always 0 and from_int accepts only
	 * 0.
	 */
	public TypeOfEmploymentEnum typeOfEmployment;
	public String diffWorkplacePostalcode;
	public String diffWorkplaceDomicile;
	public String diffWorkplaceOidState;
	public String earnedIncome;
	/**
	 * TypeOfEarnedIncomEnumMapper.toInt turns this into its number, e.g. TOEIE_AKKORDLOHN to 1,
	 * and throws NullPointerException while the field is still null.
	 */
	public TypeOfEarnedIncomEnum typeOfEarnedIncome;
	public String netIncome;
	public String reasonForTransferU1;
	public String reasonForTransferU2BT;
	public String reasonForTransferU2ZU;
	public String automaticPersonInCharge1;
	public String automaticPersonInCharge2;
	public boolean earnedIncomeRelevantForCalculation;
	/**
	 * TypeOfTimeOffEnumMapper.toInt gives 0, 1 or 2 for the three constants, TOTOE_ARBEITSSTUNDEN
	 * being 2, and it likewise fails on a null field.
	 */
	public TypeOfTimeOffEnum typeOfTimeOff;
	/**
	 * Left null by the no-argument constructor. A new dbtAttributes has readOnly and deletable
	 * both false until __default() sets readOnly false and deletable true, and neither constructor
	 * here calls __default().
	 */
	public dbtAttributes attributes;
	public String carriedForwardMonthlyNetZU;
	public String carriedForwardDailyNetZU;
	public boolean assignment;
	public String maternityBenefit;
	public String averageMonthlyGrossPay;
	public String averageMonthlyNetPay;
	public String calendarDailyNetPay;
	public String presumableDateofdelivery;
	public String allowanceLtdBy;
	public String oidPlantPlace;
	/**
	 * Numbering is by position, so IERE_E0 is 3, not 0, and in the next field IDRRE_A0 is 4; the
	 * digit in a constant's name is not its number.
	 */
	public InsolvencyEntryReasonEnum insolvencyEntryReason;
	public InsolvencyDsmRgnReasonEnum insolvencyDsmRgnReason;
	public boolean noExportAsciiInfo;

	public EmploymentStruct() {
	}

	/**
	 * Takes the values in field declaration order. Since most parameters are Strings, the compiler
	 * cannot catch two swapped arguments, so a call must follow that order exactly.
	 */
	public EmploymentStruct(ObjectStruct oidTs,
			Object timePeriod,
			String oidEmployee,
			String dateOfEntry,
			String dateOfWithDrawal,
			String dateOfEntrySI,
			String dateOfWithDrawalSI,
			String oidPlant,
			String oidEmployeeCircle,
			String oidCostCenter,
			String oidCostUnit,
			String oidOrgUnit,
			String oidDepartment,
			String oidPersonInCharge1,
			String oidPersonInCharge2,
			String inHouseAddress,
			String debitorCode,
			String creditorCode,
			String employeeIdCard,
			String contractStart,
			String probationStart,
			String probationEnd,
			String allowableEntryDate,
			String entryDateBranche,
			String oidEntryReason,
			boolean limitedEmployment,
			String employmentLtdBy,
			String limitedWorkPermit,
			String workPermitLtdBy,
			String ltdResidencePermit,
			String residPermitLtdBy,
			String passportValidTo,
			String oidOccupationPriorER,
			String oidOccupationGroupPriorER,
			String oidOccupationReEntry,
			String oidOccupationGroupReEntry,
			String dateDsmRgn,
			String dsmRgnBy,
			String oidDsmRgnReason,
			String oidWithDrawalReason,
			DsmRgnOnPartOfEnum dsmRgnOnPartOf,
			String amountCompensation,
			PartCostCenterStruct[] partCostCenters,
			PartCostUnitStruct[] partCostUnits,
			EmploymentCategoryEnum employmentCategory,
			GroupOfPerformanceEnum groupOfPerformance,
			String personnelnumberOld,
			String oidEmployeeGroup,
			String oidEmployeeFunction,
			String oidScaleRule,
			String paymentGroup,
			TypeOfEmploymentEnum typeOfEmployment,
			String diffWorkplacePostalcode,
			String diffWorkplaceDomicile,
			String diffWorkplaceOidState,
			String earnedIncome,
			TypeOfEarnedIncomEnum typeOfEarnedIncome,
			String netIncome,
			String reasonForTransferU1,
			String reasonForTransferU2BT,
			String reasonForTransferU2ZU,
			String automaticPersonInCharge1,
			String automaticPersonInCharge2,
			boolean earnedIncomeRelevantForCalculation,
			TypeOfTimeOffEnum typeOfTimeOff,
			dbtAttributes attributes,
			String carriedForwardMonthlyNetZU,
			String carriedForwardDailyNetZU,
			boolean assignment,
			String maternityBenefit,
			String averageMonthlyGrossPay,
			String averageMonthlyNetPay,
			String calendarDailyNetPay,
			String presumableDateofdelivery,
			String allowanceLtdBy,
			String oidPlantPlace,
			InsolvencyEntryReasonEnum insolvencyEntryReason,
			InsolvencyDsmRgnReasonEnum insolvencyDsmRgnReason,
			boolean noExportAsciiInfo) {
		this.oidTs = oidTs;
		// The parameter is declared as Object, so any other type fails here with
		// ClassCastException, while null passes the cast and leaves the field null.
		this.timePeriod = (EETimePeriodStruct) timePeriod;
		this.oidEmployee = oidEmployee;
		this.dateOfEntry = dateOfEntry;
		this.dateOfWithDrawal = dateOfWithDrawal;
		this.dateOfEntrySI = dateOfEntrySI;
		this.dateOfWithDrawalSI = dateOfWithDrawalSI;
		this.oidPlant = oidPlant;
		this.oidEmployeeCircle = oidEmployeeCircle;
		this.oidCostCenter = oidCostCenter;
		this.oidCostUnit = oidCostUnit;
		this.oidOrgUnit = oidOrgUnit;
		this.oidDepartment = oidDepartment;
		this.oidPersonInCharge1 = oidPersonInCharge1;
		this.oidPersonInCharge2 = oidPersonInCharge2;
		this.inHouseAddress = inHouseAddress;
		this.debitorCode = debitorCode;
		this.creditorCode = creditorCode;
		this.employeeIdCard = employeeIdCard;
		this.contractStart = contractStart;
		this.probationStart = probationStart;
		this.probationEnd = probationEnd;
		this.allowableEntryDate = allowableEntryDate;
		this.entryDateBranche = entryDateBranche;
		this.oidEntryReason = oidEntryReason;
		this.limitedEmployment = limitedEmployment;
		this.employmentLtdBy = employmentLtdBy;
		this.limitedWorkPermit = limitedWorkPermit;
		this.workPermitLtdBy = workPermitLtdBy;
		this.ltdResidencePermit = ltdResidencePermit;
		this.residPermitLtdBy = residPermitLtdBy;
		this.passportValidTo = passportValidTo;
		this.oidOccupationPriorER = oidOccupationPriorER;
		this.oidOccupationGroupPriorER = oidOccupationGroupPriorER;
		this.oidOccupationReEntry = oidOccupationReEntry;
		this.oidOccupationGroupReEntry = oidOccupationGroupReEntry;
		this.dateDsmRgn = dateDsmRgn;
		this.dsmRgnBy = dsmRgnBy;
		this.oidDsmRgnReason = oidDsmRgnReason;
		this.oidWithDrawalReason = oidWithDrawalReason;
		this.dsmRgnOnPartOf = dsmRgnOnPartOf;
		this.amountCompensation = amountCompensation;
		// The arrays are kept as the very objects passed in, not copies, so later changes to them
		// by the caller show in this struct.
		this.partCostCenters = partCostCenters;
		this.partCostUnits = partCostUnits;
		this.employmentCategory = employmentCategory;
		this.groupOfPerformance = groupOfPerformance;
		this.personnelnumberOld = personnelnumberOld;
		this.oidEmployeeGroup = oidEmployeeGroup;
		this.oidEmployeeFunction = oidEmployeeFunction;
		this.oidScaleRule = oidScaleRule;
		this.paymentGroup = paymentGroup;
		this.typeOfEmployment = typeOfEmployment;
		this.diffWorkplacePostalcode = diffWorkplacePostalcode;
		this.diffWorkplaceDomicile = diffWorkplaceDomicile;
		this.diffWorkplaceOidState = diffWorkplaceOidState;
		this.earnedIncome = earnedIncome;
		this.typeOfEarnedIncome = typeOfEarnedIncome;
		this.netIncome = netIncome;
		this.reasonForTransferU1 = reasonForTransferU1;
		this.reasonForTransferU2BT = reasonForTransferU2BT;
		this.reasonForTransferU2ZU = reasonForTransferU2ZU;
		this.automaticPersonInCharge1 = automaticPersonInCharge1;
		this.automaticPersonInCharge2 = automaticPersonInCharge2;
		this.earnedIncomeRelevantForCalculation = earnedIncomeRelevantForCalculation;
		this.typeOfTimeOff = typeOfTimeOff;
		this.attributes = attributes;
		this.carriedForwardMonthlyNetZU = carriedForwardMonthlyNetZU;
		this.carriedForwardDailyNetZU = carriedForwardDailyNetZU;
		this.assignment = assignment;
		this.maternityBenefit = maternityBenefit;
		this.averageMonthlyGrossPay = averageMonthlyGrossPay;
		this.averageMonthlyNetPay = averageMonthlyNetPay;
		this.calendarDailyNetPay = calendarDailyNetPay;
		this.presumableDateofdelivery = presumableDateofdelivery;
		this.allowanceLtdBy = allowanceLtdBy;
		this.oidPlantPlace = oidPlantPlace;
		this.insolvencyEntryReason = insolvencyEntryReason;
		this.insolvencyDsmRgnReason = insolvencyDsmRgnReason;
		this.noExportAsciiInfo = noExportAsciiInfo;
	}
}
