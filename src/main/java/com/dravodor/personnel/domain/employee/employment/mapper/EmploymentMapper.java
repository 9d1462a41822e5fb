/*
 * Converts employment records between the domain Employment object and the EmploymentStruct
 * transfer structure, and fills an Employment from the narrower EntryStruct. map flattens each
 * optional reference to its object id, or "" when it is null, and passes scalars through the
 * serverbase Date, String and BigDecimal mappers. The EmploymentStruct variant of fillEmployment
 * reverses this: it turns each id back into an object through Designation, Occupation,
 * OccupationGroup, CostCenter, CostUnit, PersonInCharge, StatePersistencyManager or the two static
 * persistency managers. The EntryStruct variant sets only entry-related fields and resets the rest
 * to defaults when asked. fillEmploymentMore runs it and then copies pay figures from another
 * Employment, and clearEndOfEmployment blanks the withdrawal and dismissal data.
 */
package com.dravodor.personnel.domain.employee.employment.mapper;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.domain.employee.employment.DsmRgnOnPartOfEnum;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentCategoryEnum;
import com.dravodor.personnel.domain.employee.employment.EmploymentStruct;
import com.dravodor.personnel.domain.employee.employment.EmploymentStructPackage.dbtAttributes;
import com.dravodor.personnel.domain.employee.employment.GroupOfPerformanceEnum;
import com.dravodor.personnel.domain.employee.employment.InsolvencyDsmRgnReasonEnum;
import com.dravodor.personnel.domain.employee.employment.InsolvencyEntryReasonEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfEarnedIncomEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfEmploymentEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfTimeOffEnum;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.mapper.IPartCostCenterMapper;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.employment.partcostunit.mapper.IPartCostUnitMapper;
import com.dravodor.personnel.domain.employee.employment.partemployeegroup.PartEmployeeGroup;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.place.IPlantPlacePersistencyManager;
import com.dravodor.personnel.framework.mapper.TimePeriodMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Holds no per-instance state; the only shared state is the two static persistency managers, and
 * the part mappers are fetched from UtilitiesManager when needed.
 */
public class EmploymentMapper
    implements IEmploymentMapper
{
    /**
     * Looked up once, when the class is first initialized, rather than per call as the part
     * mappers below are; both fillEmployment variants use it to resolve oidPlant into a plant.
     */
    private static IPlantPersistencyManager pm = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);

    /**
     * Resolved once at class initialization like pm; both fillEmployment variants use it to turn
     * oidPlantPlace into a plant place.
     */
    private static IPlantPlacePersistencyManager ppm = UtilitiesManager.getBean("plantPlacePersManager", IPlantPlacePersistencyManager.class);

    /**
     * Protected, so instances can be created only from this package or from a subclass.
     */
    protected EmploymentMapper()
    {
    }

    /**
     * Builds the struct in a single positional constructor call, with no copying back into et. The
     * employee reference is read without a null check, so et must have an employee. Every other
     * reference may be null and then becomes "".
     */
    @Override
    public EmploymentStruct map(Employment et)
    {
        // The attribute block is set up through __default() and passed as-is in the att position;
        // nothing from et goes into it.
        dbtAttributes att = new dbtAttributes();
        att.__default();
        // Arguments are matched to EmploymentStruct's constructor by position only, so a new field
        // must be inserted at exactly the matching place. Neighbouring String ids or date strings
        // that are swapped still compile but land in the wrong fields. Part cost centers and part
        // cost units are mapped as whole arrays by the part mappers.
        return new EmploymentStruct(
            ObjectMapper.toIdl(et),
            TimePeriodMapper.toIdl(et),
            et.getEmployee().getObjectid(), 
            DateMapper.toString(et.getDateOfEntry()), 
            DateMapper.toString(et.getDateOfWithDrawal()),
            DateMapper.toString(et.getDateOfEntrySI()),
            DateMapper.toString(et.getDateOfWithDrawalSI()),
            (et.getPlant() == null ? "" : et.getPlant().getObjectid()), 
            (et.getEmployeeCircle() == null ? "" : et.getEmployeeCircle().getObjectid()),
            (et.getCostCenter() == null ? "" : et.getCostCenter().getObjectid()),  
            (et.getCostUnit() == null ? "" : et.getCostUnit().getObjectid()),
            (et.getOrgUnit() == null ? "" : et.getOrgUnit().getObjectid()), 
            (et.getDepartment() == null ? "" : et.getDepartment().getObjectid()),
            (et.getPersonInCharge1() == null ? "" : et.getPersonInCharge1().getObjectid()),
            (et.getPersonInCharge2() == null ? "" : et.getPersonInCharge2().getObjectid()),
            StringMapper.toString(et.getInHouseAddress()), 
            StringMapper.toString(et.getDebitorCode()), 
            StringMapper.toString(et.getCreditorCode()), 
            StringMapper.toString(et.getEmployeeIdCard()),
            DateMapper.toString(et.getContractStart()),
            DateMapper.toString(et.getProbationStart()),
            DateMapper.toString(et.getProbationEnd()),
            DateMapper.toString(et.getAllowableEntryDate()),
            DateMapper.toString(et.getEntryDateBranche()),
            (et.getEntryReason() == null ? "" : et.getEntryReason().getObjectid()),
            et.getLimitedEmployment(),
            DateMapper.toString(et.getEmploymentLtdBy()), 
            et.getLimitedWorkPermit(), 
            DateMapper.toString(et.getWorkPermitLtdBy()),
            et.getLtdResidencePermit(),
            DateMapper.toString(et.getResidPermitLtdBy()),
            DateMapper.toString(et.getPassportValidTo()),
            (et.getOccupationPriorER() == null ? "" : et.getOccupationPriorER().getObjectid()), 
            (et.getOccupationGroupPriorER() == null ? "" : et.getOccupationGroupPriorER().getObjectid()), 
            (et.getOccupationReEntry() == null ? "" : et.getOccupationReEntry().getObjectid()), 
            (et.getOccupationGroupReEntry() == null ? "" : et.getOccupationGroupReEntry().getObjectid()),
            DateMapper.toString(et.getDateDsmRgn()),
            DateMapper.toString(et.getDsmRgnBy()),
            (et.getDsmRgnReason() == null ? "" : et.getDsmRgnReason().getObjectid()),
            (et.getWithDrawalReason() == null ? "" : et.getWithDrawalReason().getObjectid()),
            et.getDsmRgnOnPartOf(),
            BigDecimalMapper.toString(et.getAmountCompensation()),
            getPartCostCenterMapper().map(et.getPartCostCenters()),
            getPartCostUnitMapper().map(et.getPartCostUnits()),
            et.getEmploymentCategory(),
            et.getGroupOfPerformance(),
            StringMapper.toString(et.getPersonnelnumberOld()),
            (et.getEmployeeGroup() == null ? "" : et.getEmployeeGroup().getObjectid()), 
            (et.getEmployeeFunction() == null ? "" : et.getEmployeeFunction().getObjectid()),
            (et.getScaleRule() == null ? "" : et.getScaleRule().getObjectid()),
            StringMapper.toString(et.getPaymentGroup()),
            et.getTypeOfEmployment(),
            StringMapper.toString(et.getDiffWorkplacePostalcode()),
            StringMapper.toString(et.getDiffWorkplaceDomicile()),
            ( et.getDiffWorkplaceState() == null ? "" : et.getDiffWorkplaceState().getObjectid()),
            BigDecimalMapper.toString(et.getEarnedIncome()),
            et.getTypeOfEarnedIncome(),
            BigDecimalMapper.toString(et.getNetIncome()),
            StringMapper.toString(et.getReasonForTransferU1()),
            StringMapper.toString(et.getReasonForTransferU2BT()),
            StringMapper.toString(et.getReasonForTransferU2ZU()),
            et.getAutomaticPersonInCharge1(),
            et.getAutomaticPersonInCharge2(),
            et.getEarnedIncomeRelevantForCalculation(),
            et.getTypeOfTimeOff(),
            att,
            BigDecimalMapper.toString(et.getCarriedForwardMonthlyNetZU()),
            BigDecimalMapper.toString(et.getCarriedForwardDailyNetZU()),
            et.getAssignment(),
            BigDecimalMapper.toString(et.getMaternityBenefit()),
            BigDecimalMapper.toString(et.getAverageMonthlyGrossPay()),
            BigDecimalMapper.toString(et.getAverageMonthlyNetPay()),
            BigDecimalMapper.toString(et.getCalendarDailyNetPay()),
            DateMapper.toString(et.getPresumableDateOfDelivery()),
            DateMapper.toString(et.getAllowanceLtdBy()),
            (et.getPlantPlace() == null ? "" : et.getPlantPlace().getObjectid()),
            et.getInsolvencyEntryReason(),
            et.getInsolvencyDsmRgnReason(),
            et.getNoExportAsciiInfoSystem()
        );
    }

    /**
     * Maps element by element into an array of the same length and order, so three employments
     * yield three structs with index i matching index i.
     */
    @Override
    public EmploymentStruct[] map(Employment[] et)
    {
        // A null input gives an empty array rather than null, so callers can loop over the result
        // without a null check.
        if(et == null) return new EmploymentStruct[0];
        EmploymentStruct[] result = new EmploymentStruct[et.length];
        for(int i=0;i<result.length;i++)
        {
            // Each element goes through map(Employment), which reads getEmployee() at once, so the
            // array must not contain null entries.
            result[i] = this.map(et[i]);
        }
        return  result;
    }

    /**
     * Overwrites every mapped field of the existing et from the struct. Fields absent from the
     * struct are either cleared or left as they are. The employee id that map writes is not read
     * back, so et keeps its employee. For each reference, an id that StringMapper.isNullString
     * reports as absent sets the field to null; any other id is looked up.
     */
    @Override
    public void fillEmployment(Employment et, EmploymentStruct ets)
    {
        et.setDateOfEntry(DateMapper.toDate(ets.dateOfEntry));
        et.setDateOfWithDrawal(DateMapper.toDate(ets.dateOfWithDrawal));
        et.setDateOfEntrySI(DateMapper.toDate(ets.dateOfEntrySI));
        et.setDateOfWithDrawalSI(DateMapper.toDate(ets.dateOfWithDrawalSI));
        et.setContractStart(DateMapper.toDate(ets.contractStart));
        et.setProbationStart(DateMapper.toDate(ets.probationStart));
        et.setProbationEnd(DateMapper.toDate(ets.probationEnd));
        et.setAllowableEntryDate(DateMapper.toDate(ets.allowableEntryDate));
        et.setEntryDateBranche(DateMapper.toDate(ets.entryDateBranche));
        // Designation lookups take both the id and a TypeOfDesignationEnum, so each reference
        // below is resolved within its own designation type, here TODE_ENTRYREASON.
        if(StringMapper.isNullString(ets.oidEntryReason))
            et.setEntryReason(null);
        else
            et.setEntryReason(Designation.getDesignation(ets.oidEntryReason, TypeOfDesignationEnum.TODE_ENTRYREASON));
        // The limited-employment, work-permit and residence-permit flags are copied directly; only
        // their dates go through DateMapper.
        et.setLimitedEmployment(ets.limitedEmployment);
        et.setEmploymentLtdBy(DateMapper.toDate(ets.employmentLtdBy));
        et.setLimitedWorkPermit(ets.limitedWorkPermit);
        et.setWorkPermitLtdBy(DateMapper.toDate(ets.workPermitLtdBy));
        et.setLtdResidencePermit(ets.ltdResidencePermit);
        et.setResidPermitLtdBy(DateMapper.toDate(ets.residPermitLtdBy));
        et.setPassportValidTo(DateMapper.toDate(ets.passportValidTo));
        // Prior-employer and re-entry occupations and occupation groups use the same
        // absent-id-means-null rule as the designations.
        if(StringMapper.isNullString(ets.oidOccupationPriorER))
            et.setOccupationPriorER(null);
        else
            et.setOccupationPriorER(Occupation.getOccupation(ets.oidOccupationPriorER));
        if(StringMapper.isNullString(ets.oidOccupationGroupPriorER))
            et.setOccupationGroupPriorER(null);
        else
            et.setOccupationGroupPriorER(OccupationGroup.getOccupationGroup(ets.oidOccupationGroupPriorER));
        if(StringMapper.isNullString(ets.oidOccupationReEntry))
            et.setOccupationReEntry(null);
        else
            et.setOccupationReEntry(Occupation.getOccupation(ets.oidOccupationReEntry));
        if(StringMapper.isNullString(ets.oidOccupationGroupReEntry))
            et.setOccupationGroupReEntry(null);
        else
            et.setOccupationGroupReEntry(OccupationGroup.getOccupationGroup(ets.oidOccupationGroupReEntry));
        // The dismissal/resignation dates and the reasons below make up the end-of-employment
        // block that clearEndOfEmployment later resets.
        et.setDateDsmRgn(DateMapper.toDate(ets.dateDsmRgn));
        et.setDsmRgnBy(DateMapper.toDate(ets.dsmRgnBy));
        // Dismissal and withdrawal reasons are looked up under different designation types,
        // TODE_DISMISSALRESIGNATIONREASON and TODE_WITHDRAWALREASON.
        if(StringMapper.isNullString(ets.oidDsmRgnReason))
            et.setDsmRgnReason(null);
        else
            et.setDsmRgnReason(Designation.getDesignation(ets.oidDsmRgnReason, TypeOfDesignationEnum.TODE_DISMISSALRESIGNATIONREASON));
        if(StringMapper.isNullString(ets.oidWithDrawalReason))
            et.setWithDrawalReason(null);
        else
            et.setWithDrawalReason(Designation.getDesignation(ets.oidWithDrawalReason, TypeOfDesignationEnum.TODE_WITHDRAWALREASON));
        et.setDsmRgnOnPartOf(ets.dsmRgnOnPartOf);
        et.setAmountCompensation(BigDecimalMapper.toBigDecimal(ets.amountCompensation));
        // The plant is resolved through the static pm rather than a static lookup on a domain
        // class.
        if(StringMapper.isNullString(ets.oidPlant))
            et.setPlant(null);
        else
            et.setPlant(pm.getPlant(ets.oidPlant));
        // The employee circle, org unit, department, employee group, employee function and scale
        // rule are all Designations, each resolved under its own TypeOfDesignationEnum.
        if(StringMapper.isNullString(ets.oidEmployeeCircle))
            et.setEmployeeCircle(null);
        else
            et.setEmployeeCircle(Designation.getDesignation(ets.oidEmployeeCircle, TypeOfDesignationEnum.TODE_EMPLOYEECIRCLE));
        if(StringMapper.isNullString(ets.oidCostCenter))
            et.setCostCenter(null);
        else
            et.setCostCenter(CostCenter.getCostCenter(ets.oidCostCenter));
        if(StringMapper.isNullString(ets.oidCostUnit))
            et.setCostUnit(null);
        else
            et.setCostUnit(CostUnit.getCostUnit(ets.oidCostUnit));
        if(StringMapper.isNullString(ets.oidOrgUnit))
            et.setOrgUnit(null);
        else
            et.setOrgUnit(Designation.getDesignation(ets.oidOrgUnit, TypeOfDesignationEnum.TODE_ORGUNIT));
        // The first and second persons in charge are resolved separately; the third person in
        // charge is cleared below.
        if(StringMapper.isNullString(ets.oidPersonInCharge1))
            et.setPersonInCharge1(null);
        else
            et.setPersonInCharge1(PersonInCharge.getPersonInCharge(ets.oidPersonInCharge1));
        if(StringMapper.isNullString(ets.oidPersonInCharge2))
            et.setPersonInCharge2(null);
        else
            et.setPersonInCharge2(PersonInCharge.getPersonInCharge(ets.oidPersonInCharge2));
        if(StringMapper.isNullString(ets.oidDepartment))
            et.setDepartment(null);
        else
            et.setDepartment(Designation.getDesignation(ets.oidDepartment, TypeOfDesignationEnum.TODE_DEPARTMENT));

        // Location, office and the third person in charge are set to null on every call because no
        // struct field is read for them.
        et.setLocation(null);
        et.setOffice(null);
        et.setPersonInCharge3(null);
        // These four strings go through StringMapper.toStringOrNull, while personnelnumberOld and
        // paymentGroup further down use StringMapper.toString, so keep each field's mapper when
        // editing.
        et.setInHouseAddress(StringMapper.toStringOrNull(ets.inHouseAddress));
        et.setDebitorCode(StringMapper.toStringOrNull(ets.debitorCode));
        et.setCreditorCode(StringMapper.toStringOrNull(ets.creditorCode));
        et.setEmployeeIdCard(StringMapper.toStringOrNull(ets.employeeIdCard));
        // Validity period data comes from ets.timePeriod through TimePeriodMapper, the counterpart
        // of TimePeriodMapper.toIdl in map.
        TimePeriodMapper.fillTimedPersistenceObject(et, ets.timePeriod);
        // Part cost centers are rebuilt rather than merged. Each struct entry gets a new
        // PartCostCenter owned by et, which the part mapper then fills. A struct with two entries
        // leaves et with exactly two new part cost centers whatever it held before.
        // ets.partCostCenters must not be null because its length is read.
        PartCostCenter[] partCostCenters = new PartCostCenter[ets.partCostCenters.length];
        for(int i = 0;i < ets.partCostCenters.length;i++)
        {
            partCostCenters[i] = new PartCostCenter(et);
            // The part mapper bean is fetched again on each pass of this loop.
            this.getPartCostCenterMapper().fillPartCostCenter(partCostCenters[i], ets.partCostCenters[i]);
        }
        et.setPartCostCenters(partCostCenters);
        // Part employee groups are replaced with an empty array every time; map does not write any
        // either.
        et.setPartEmployeeGroups(new PartEmployeeGroup[0]);
        // Part cost units follow the same rebuild-and-replace rule as part cost centers, each new
        // PartCostUnit being owned by et.
        PartCostUnit[] partCostUnits = new PartCostUnit[ets.partCostUnits.length];
        for(int i = 0;i < ets.partCostUnits.length;i++)
        {
            partCostUnits[i] = new PartCostUnit(et);
            this.getPartCostUnitMapper().fillPartCostUnit(partCostUnits[i], ets.partCostUnits[i]);
        }
        et.setPartCostUnits(partCostUnits);
        // Enum values from the struct are assigned directly, with no conversion or check.
        et.setEmploymentCategory(ets.employmentCategory);
        et.setGroupOfPerformance(ets.groupOfPerformance); 
        et.setPersonnelnumberOld(StringMapper.toString(ets.personnelnumberOld));
        if(StringMapper.isNullString(ets.oidEmployeeGroup))
            et.setEmployeeGroup(null);
        else
            et.setEmployeeGroup(Designation.getDesignation(ets.oidEmployeeGroup, TypeOfDesignationEnum.TODE_EMPLOYEEGROUP));
        if(StringMapper.isNullString(ets.oidEmployeeFunction))
            et.setEmployeeFunction(null);
        else
            et.setEmployeeFunction(Designation.getDesignation(ets.oidEmployeeFunction, TypeOfDesignationEnum.TODE_EMPLOYEEFUNCTION));
        if(StringMapper.isNullString(ets.oidScaleRule))
            et.setScaleRule(null);
        else
            et.setScaleRule(Designation.getDesignation(ets.oidScaleRule, TypeOfDesignationEnum.TODE_SCALERULE));
        et.setPaymentGroup(StringMapper.toString(ets.paymentGroup));
        et.setTypeOfEmployment(ets.typeOfEmployment);
        // Postal code and domicile are set from the struct as they are, while map wraps them in
        // StringMapper.toString on the way out.
        et.setDiffWorkplacePostalcode(ets.diffWorkplacePostalcode);
        et.setDiffWorkplaceDomicile(ets.diffWorkplaceDomicile);
        // The differing workplace state is resolved through the static
        // StatePersistencyManager.getState.
        if(StringMapper.isNullString(ets.diffWorkplaceOidState))
            et.setDiffWorkplaceState(null);
        else
            et.setDiffWorkplaceState(StatePersistencyManager.getState(ets.diffWorkplaceOidState));
        et.setEarnedIncome(BigDecimalMapper.toBigDecimal(ets.earnedIncome));
        et.setTypeOfEarnedIncome(ets.typeOfEarnedIncome);
        et.setNetIncome(BigDecimalMapper.toBigDecimal(ets.netIncome));
        et.setReasonForTransferU1(ets.reasonForTransferU1);
        et.setReasonForTransferU2BT(ets.reasonForTransferU2BT);
        et.setReasonForTransferU2ZU(ets.reasonForTransferU2ZU);
        // The automatic person-in-charge flags go through the setters named
        // setmAutomaticPersonInCharge1 and setmAutomaticPersonInCharge2.
        et.setmAutomaticPersonInCharge1(ets.automaticPersonInCharge1);
        et.setmAutomaticPersonInCharge2(ets.automaticPersonInCharge2);
        et.setEarnedIncomeRelevantForCalculation(ets.earnedIncomeRelevantForCalculation);
        et.setTypeOfTimeOff(ets.typeOfTimeOff);
        // Carried-forward amounts and the maternity and average-pay figures come from decimal
        // strings through BigDecimalMapper.toBigDecimal, the reverse of BigDecimalMapper.toString
        // in map.
        et.setCarriedForwardMonthlyNetZU(BigDecimalMapper.toBigDecimal(ets.carriedForwardMonthlyNetZU));
        et.setCarriedForwardDailyNetZU(BigDecimalMapper.toBigDecimal(ets.carriedForwardDailyNetZU));
        et.setAssignment(ets.assignment);
        et.setMaternityBenefit(BigDecimalMapper.toBigDecimal(ets.maternityBenefit));
        et.setAverageMonthlyGrossPay(BigDecimalMapper.toBigDecimal(ets.averageMonthlyGrossPay));
        et.setAverageMonthlyNetPay(BigDecimalMapper.toBigDecimal(ets.averageMonthlyNetPay));
        et.setCalendarDailyNetPay(BigDecimalMapper.toBigDecimal(ets.calendarDailyNetPay));
        // The struct field is spelled presumableDateofdelivery, unlike the getter name used in
        // map.
        et.setPresumableDateOfDelivery(DateMapper.toDate(ets.presumableDateofdelivery));
        et.setAllowanceLtdBy(DateMapper.toDate(ets.allowanceLtdBy));
        if(StringMapper.isNullString(ets.oidPlantPlace))
            et.setPlantPlace(null);
        else
            et.setPlantPlace(ppm.getPlantPlace(ets.oidPlantPlace));
        et.setInsolvencyEntryReason(ets.insolvencyEntryReason);
        et.setInsolvencyDsmRgnReason(ets.insolvencyDsmRgnReason);
        // The struct field noExportAsciiInfo feeds the entity's NoExportAsciiInfoSystem property.
        et.setNoExportAsciiInfoSystem(ets.noExportAsciiInfo); 
    }
    
    /**
     * Delegates to fillEmployment(Employment, EntryStruct, boolean) first and then takes the
     * earnings and pay values from etOrigin, which must not be null. The order matters: with
     * initialize true the delegate sets TypeOfEarnedIncome, EarnedIncomeRelevantForCalculation,
     * TypeOfTimeOff and Assignment to defaults. The copies below run afterwards and so replace
     * those defaults with etOrigin's values.
     */
    @Override
    public void fillEmploymentMore(Employment et, EntryStruct struct, Employment etOrigin, boolean initialize)
    {
        this.fillEmployment(et, struct, initialize);
        // Each value is taken straight from the matching etOrigin getter and passed to the setter,
        // with no conversion.
        et.setEarnedIncome(etOrigin.getEarnedIncome());
        et.setTypeOfEarnedIncome(etOrigin.getTypeOfEarnedIncome());
        et.setTypeOfTimeOff(etOrigin.getTypeOfTimeOff());
        et.setNetIncome(etOrigin.getNetIncome());
        et.setMaternityBenefit(etOrigin.getMaternityBenefit());
        et.setReasonForTransferU1(etOrigin.getReasonForTransferU1());
        et.setReasonForTransferU2BT(etOrigin.getReasonForTransferU2BT());
        et.setReasonForTransferU2ZU(etOrigin.getReasonForTransferU2ZU());
        et.setAssignment(etOrigin.getAssignment());
        et.setAverageMonthlyGrossPay(etOrigin.getAverageMonthlyGrossPay());
        et.setAverageMonthlyNetPay(etOrigin.getAverageMonthlyNetPay());
        et.setCalendarDailyNetPay(etOrigin.getCalendarDailyNetPay());
        et.setEarnedIncomeRelevantForCalculation(etOrigin.getEarnedIncomeRelevantForCalculation());
    }
    
    /**
     * Sets only the fields an EntryStruct carries: entry dates, permits, occupations,
     * organisational references, persons in charge, plant place and migration keys. Withdrawal,
     * dismissal and pay fields keep their current values unless initialize is true. Designation
     * references go through the private getDesignation helper, which applies the same
     * absent-id-means-null rule as the inline checks elsewhere.
     */
    @Override
    public void fillEmployment(Employment et, EntryStruct struct, boolean initialize)
    {
        et.setDateOfEntry(DateMapper.toDate(struct.dateOfEntry));
        et.setDateOfEntrySI(DateMapper.toDate(struct.dateOfEntrySI));
        et.setContractStart(DateMapper.toDate(struct.contractStart));
        et.setProbationStart(DateMapper.toDate(struct.probationStart));
        et.setProbationEnd(DateMapper.toDate(struct.probationEnd));
        et.setAllowableEntryDate(DateMapper.toDate(struct.allowableEntryDate));
        et.setEntryDateBranche(DateMapper.toDate(struct.entryDateBranche));
        // getDesignation returns null for an absent id, so the entry reason is cleared instead of
        // being looked up.
        et.setEntryReason(getDesignation(struct.oidEntryReason, TypeOfDesignationEnum.TODE_ENTRYREASON));
        et.setLimitedEmployment(struct.limitedEmployment);
        et.setEmploymentLtdBy(DateMapper.toDate(struct.employmentLtdBy));
        et.setLimitedWorkPermit(struct.limitedWorkPermit);
        et.setWorkPermitLtdBy(DateMapper.toDate(struct.workPermitLtdBy));
        et.setLtdResidencePermit(struct.ltdResidencePermit);
        et.setResidPermitLtdBy(DateMapper.toDate(struct.residPermitLtdBy));
        et.setPassportValidTo(DateMapper.toDate(struct.passportValidTo));
        if(StringMapper.isNullString(struct.oidOccupationPriorER))
            et.setOccupationPriorER(null);
        else
            et.setOccupationPriorER(Occupation.getOccupation(struct.oidOccupationPriorER));
        if(StringMapper.isNullString(struct.oidOccupationGroupPriorER))
            et.setOccupationGroupPriorER(null);
        else
            et.setOccupationGroupPriorER(OccupationGroup.getOccupationGroup(struct.oidOccupationGroupPriorER));
        if(StringMapper.isNullString(struct.oidOccupationReEntry))
            et.setOccupationReEntry(null);
        else
            et.setOccupationReEntry(Occupation.getOccupation(struct.oidOccupationReEntry));
        if(StringMapper.isNullString(struct.oidOccupationGroupReEntry))
            et.setOccupationGroupReEntry(null);
        else
            et.setOccupationGroupReEntry(OccupationGroup.getOccupationGroup(struct.oidOccupationGroupReEntry));
        if(StringMapper.isNullString(struct.oidPlant))
            et.setPlant(null);
        else
            et.setPlant(pm.getPlant(struct.oidPlant));
        // Employee circle, department and org unit use the helper; cost center, cost unit and the
        // persons in charge keep the inline null checks, with the same effect.
        et.setEmployeeCircle(getDesignation(struct.oidEmployeeCircle, TypeOfDesignationEnum.TODE_EMPLOYEECIRCLE));
        et.setDepartment(getDesignation(struct.oidDepartment, TypeOfDesignationEnum.TODE_DEPARTMENT));
        et.setOrgUnit(getDesignation(struct.oidOrgUnit, TypeOfDesignationEnum.TODE_ORGUNIT));
        if(StringMapper.isNullString(struct.oidCostCenter))
            et.setCostCenter(null);
        else
            et.setCostCenter(CostCenter.getCostCenter(struct.oidCostCenter));
        if(StringMapper.isNullString(struct.oidCostUnit))
            et.setCostUnit(null);
        else
            et.setCostUnit(CostUnit.getCostUnit(struct.oidCostUnit));
        if(StringMapper.isNullString(struct.oidPersonInCharge1))
            et.setPersonInCharge1(null);
        else
            et.setPersonInCharge1(PersonInCharge.getPersonInCharge(struct.oidPersonInCharge1));
        if(StringMapper.isNullString(struct.oidPersonInCharge2))
            et.setPersonInCharge2(null);
        else
            et.setPersonInCharge2(PersonInCharge.getPersonInCharge(struct.oidPersonInCharge2));
        // The validity start is taken from the entry date, so the record is valid from the day of
        // entry.
        et.setValidFrom(DateMapper.toDate(struct.dateOfEntry));
        et.setEmployeeGroup(getDesignation(struct.oidEmployeeGroup, TypeOfDesignationEnum.TODE_EMPLOYEEGROUP));
        et.setEmployeeFunction(getDesignation(struct.oidEmployeeFunction, TypeOfDesignationEnum.TODE_EMPLOYEEFUNCTION));
        if(StringMapper.isNullString(struct.oidPlantPlace))
            et.setPlantPlace(null);
        else
            et.setPlantPlace(ppm.getPlantPlace(struct.oidPlantPlace));
        // The migration company key and personnel number are copied only by this EntryStruct
        // variant; the EmploymentStruct variant does not touch them.
        et.setPCompanyKeyOfMigration(struct.pCompanyKeyOfMigration);
        et.setPersonnelnumberOfMigration(struct.personnelnumberOfMigration);
        et.setmAutomaticPersonInCharge1(struct.automaticPersonInCharge1);
        et.setmAutomaticPersonInCharge2(struct.automaticPersonInCharge2);
        // With initialize true the fields an EntryStruct does not carry are set to fixed starting
        // values, as for a new record. With false they keep what et already holds.
        if(initialize)
        {
            et.setLocation(null);
            et.setOffice(null);
            et.setPersonInCharge3(null);
            // DROTPOE_ohne_Angabe and IDRRE_A0 are also the values clearEndOfEmployment restores,
            // so a freshly initialized record and a cleared one agree on these two fields.
            et.setDsmRgnOnPartOf(DsmRgnOnPartOfEnum.DROTPOE_ohne_Angabe);
            et.setEmploymentCategory(EmploymentCategoryEnum.ECE_keine_Zuordnung);
            et.setGroupOfPerformance(GroupOfPerformanceEnum.GOPE_keine_Zuordnung);
            et.setEffectiveFrom(DateMapper.toDate(""));
            et.setEffectiveUntil(DateMapper.toDate(""));
            et.setValidUntil(DateMapper.toDate(""));
            et.setPersonnelnumberOld("");
            et.setScaleRule(null);
            et.setPaymentGroup("");
            et.setTypeOfEmployment(TypeOfEmploymentEnum.TOE_ELENA_BESCHAEFTUNG);
            et.setTypeOfEarnedIncome(TypeOfEarnedIncomEnum.TOEIE_MONATSLOHN);
            et.setEarnedIncomeRelevantForCalculation(false);
            et.setTypeOfTimeOff(TypeOfTimeOffEnum.TOTOE_KALENDERTAGE);
            et.setAssignment(false);
            et.setInsolvencyEntryReason(InsolvencyEntryReasonEnum.IERE_E0);
            et.setInsolvencyDsmRgnReason(InsolvencyDsmRgnReasonEnum.IDRRE_A0);
            et.setNoExportAsciiInfoSystem(false);
        }
    }
    
    /**
     * Returns null when StringMapper.isNullString reports the id as absent; otherwise it looks the
     * id up as a Designation of the given type.
     */
    private static Designation getDesignation(String objectid, TypeOfDesignationEnum typeOfDesignation)
    {
        return StringMapper.isNullString(objectid) ? null : Designation.getDesignation(objectid, typeOfDesignation);
    }
    
    /**
     * Undoes only the end of employment: withdrawal dates, dismissal date and notice, both reasons
     * and the compensation amount become null. The dismissal-side enum and the insolvency
     * dismissal reason return to their starting values. Entry data, organisational references and
     * pay figures are left unchanged.
     */
    @Override
    public void clearEndOfEmployment(Employment employment)
    {
        employment.setDateOfWithDrawal(null);
        employment.setDateOfWithDrawalSI(null);
        employment.setDateDsmRgn(null);
        employment.setDsmRgnBy(null);
        employment.setDsmRgnReason(null);
        employment.setWithDrawalReason(null);
        employment.setDsmRgnOnPartOf(DsmRgnOnPartOfEnum.DROTPOE_ohne_Angabe);
        employment.setAmountCompensation(null);
        employment.setInsolvencyDsmRgnReason(InsolvencyDsmRgnReasonEnum.IDRRE_A0);
    }

    @Override
    public void fillMigratedValues(EmploymentStruct existing, Employment migrated)
    {
    }
    
    /**
     * Fetched from UtilitiesManager on each call rather than cached, so map fetches it once per
     * employment and fillEmployment once per part entry.
     */
    private IPartCostCenterMapper getPartCostCenterMapper()
    {
        return UtilitiesManager.getBean("partCostCenterIdlMapper", IPartCostCenterMapper.class);
    }

    /**
     * Fetched on each call like the cost-center mapper; it maps part cost units out in map and
     * fills each new PartCostUnit in fillEmployment.
     */
    private IPartCostUnitMapper getPartCostUnitMapper()
    {
        return UtilitiesManager.getBean("partCostUnitIdlMapper", IPartCostUnitMapper.class);
    }
}
