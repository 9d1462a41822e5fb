/*
 * Stores and reads Employment objects as EmploymentContainer rows, together with the cost centre
 * and cost unit share rows that refer to each employment by oidemployment. Reads run from query or
 * load through fillEmployment, which turns every stored oid into an object by a lookup and every
 * coded column back into a Java value. Writes run from save through fillContainer, an insert or
 * update, the copy-back of id and version, and then writeParts. The class keeps no state beyond
 * DAO handles, and every write takes the user code from the current session. In both mapping
 * methods, booleans are stored as "T"/"F", enumerations as their ordinal with -1 for none, and
 * references as an oid or null.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.personnel.domain.plant.place.IPlantPlacePersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.IPartcostcenterDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.PartcostcenterContainer;
import com.dravodor.personnel.persistency.employee.partcostunit.IPartcostunitDao;
import com.dravodor.personnel.persistency.employee.partcostunit.PartcostunitContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps Employment objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EmploymentPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEmploymentDao dao =
		UtilitiesManager.getApplicationContext().getBean("employmentDao", IEmploymentDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static Employment[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passing null as the employee makes fillEmployment look up the owning employee by each
		// row's oidemployee, which is one lookup per row.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static Employment[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		// The DAO read and the per-row filling share this try, so a failing reference lookup
		// inside fillEmployment also becomes an application exception, and no partly built array
		// is returned.
		try {
			EmploymentContainer[] containers = dao.getRows(sort, filters);
			Employment[] result = new Employment[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The readOnly flag is fixed at construction before any column is copied, and it
				// is the same for every row of one call.
				result[i] = new Employment(readOnly);
				fillEmployment(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static Employment[] queryByEmployee(Employee employee) {
		// The database sorts by validfrom and only then by effectivefrom, which is the reverse key
		// order of EmploymentComparator, so re-sorting the result with that comparator can change
		// it. The employee itself is passed on, so every row gets this same instance without a
		// fresh lookup, and readOnly follows the employee's flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(Employment x) {
		EmploymentContainer container = null;
		try {
			// Only the DAO call is wrapped; a failure inside fillEmployment below propagates
			// exactly as thrown.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null row means no row carries this objectid, and it is reported with that id rather
		// than as a generic application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// No employee is passed, so it is resolved from the row's oidemployee; all mapped fields
		// of x, including its version, are overwritten with the stored values.
		fillEmployment(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(Employment x) {
		// Starting from a fresh DAO instance means no column keeps a value from another row before
		// fillContainer sets every mapped column from x.
		EmploymentContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew decides between insert and update; the container already carries x's objectid
			// and version, which update receives.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These values come from the container the DAO returns, not the one sent, so a new object
		// gets the id the insert assigned and a stored one the version the update produced; a
		// later save or delete of the same object sends these values.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
		// This runs after the id is copied, because the share rows of a new employment must point
		// at the id the insert just returned. It sits outside the try above but wraps its own
		// failures.
		writeParts(x);
	}

	/** Deletes the row and its parts, checking its version. */
	public static void delete(Employment x) {
		try {
			// Share rows are removed before the employment row, so no PARTCOSTCENTER_T or
			// PARTCOSTUNIT_T row is left pointing at a removed employment. Both steps share this
			// try, so a failure in either becomes an application exception.
			deleteParts(x.getObjectid());
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows matching the filters without building any Employment objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies one row into x. Every oid column becomes null or the looked-up object, a "T" column
	 * becomes true and anything else (null included) false, and a negative enumeration code
	 * becomes null. Example: employmentcategory 3 gives ECE_beide through from_int, -1 gives null,
	 * and 5 or more throws ArrayIndexOutOfBoundsException because EmploymentCategoryEnum has five
	 * constants.
	 */
	private static void fillEmployment(Employment x, EmploymentContainer c, Employee employee) {
		x.setPlantPlace(c.oidplantplace == null ? null : getPlantPlacePM().getPlantPlace(c.oidplantplace));
		x.setPlant(c.oidplant == null ? null : getPlantPM().getPlant(c.oidplant));
		x.setDiffWorkplaceState(c.oiddiffworkplacestate == null ? null : StatePersistencyManager.getState(c.oiddiffworkplacestate));
		x.setOccupationGroupReEntry(c.oidoccupationgroupreentry == null ? null : OccupationGroup.getOccupationGroup(c.oidoccupationgroupreentry));
		x.setOccupationGroupPriorER(c.oidoccupationgrouppriorer == null ? null : OccupationGroup.getOccupationGroup(c.oidoccupationgrouppriorer));
		x.setOccupationReEntry(c.oidoccupationreentry == null ? null : Occupation.getOccupation(c.oidoccupationreentry));
		x.setOccupationPriorER(c.oidoccupationpriorer == null ? null : Occupation.getOccupation(c.oidoccupationpriorer));
		x.setPersonInCharge3(c.oidpersonincharge3 == null ? null : PersonInCharge.getPersonInCharge(c.oidpersonincharge3));
		x.setPersonInCharge2(c.oidpersonincharge2 == null ? null : PersonInCharge.getPersonInCharge(c.oidpersonincharge2));
		x.setPersonInCharge1(c.oidpersonincharge1 == null ? null : PersonInCharge.getPersonInCharge(c.oidpersonincharge1));
		// Most designations are looked up together with the type they must have; office and
		// location pass null as the type.
		x.setDepartment(c.oiddepartment == null ? null : Designation.getDesignation(c.oiddepartment, TypeOfDesignationEnum.TODE_DEPARTMENT));
		x.setOffice(c.oidoffice == null ? null : Designation.getDesignation(c.oidoffice, null));
		x.setLocation(c.oidlocation == null ? null : Designation.getDesignation(c.oidlocation, null));
		x.setWithDrawalReason(c.oidwithdrawalrsn == null ? null : Designation.getDesignation(c.oidwithdrawalrsn, TypeOfDesignationEnum.TODE_WITHDRAWALREASON));
		x.setScaleRule(c.oidscalerule == null ? null : Designation.getDesignation(c.oidscalerule, TypeOfDesignationEnum.TODE_SCALERULE));
		x.setOrgUnit(c.oidorgunit == null ? null : Designation.getDesignation(c.oidorgunit, TypeOfDesignationEnum.TODE_ORGUNIT));
		x.setEntryReason(c.oidentryreason == null ? null : Designation.getDesignation(c.oidentryreason, TypeOfDesignationEnum.TODE_ENTRYREASON));
		x.setEmployeeGroup(c.oidemployeegroup == null ? null : Designation.getDesignation(c.oidemployeegroup, TypeOfDesignationEnum.TODE_EMPLOYEEGROUP));
		x.setEmployeeFunction(c.oidemployeefunction == null ? null : Designation.getDesignation(c.oidemployeefunction, TypeOfDesignationEnum.TODE_EMPLOYEEFUNCTION));
		x.setEmployeeCircle(c.oidemployeecircle == null ? null : Designation.getDesignation(c.oidemployeecircle, TypeOfDesignationEnum.TODE_EMPLOYEECIRCLE));
		x.setDsmRgnReason(c.oiddsmrgnreason == null ? null : Designation.getDesignation(c.oiddsmrgnreason, TypeOfDesignationEnum.TODE_DISMISSALRESIGNATIONREASON));
		// The bookkeeping values are copied too, so a later save or delete sends the version that
		// was read.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAllowableEntryDate(c.allowableentrydate);
		x.setAllowanceLtdBy(c.allowanceltdby);
		x.setAmountCompensation(c.amountcompensation);
		// Only the exact string "T" gives true; "F", a lowercase "t" or a null column all read as
		// false.
		x.setAssignment("T".equals(c.assignment));
		x.setAuCertificateFrom(c.aucertificatefrom);
		x.setAutomaticPersonInCharge1(c.automaticpersonincharge1);
		x.setAutomaticPersonInCharge2(c.automaticpersonincharge2);
		x.setAverageMonthlyGrossPay(c.averagemonthlygrosspay);
		x.setAverageMonthlyNetPay(c.averagemonthlynetpay);
		x.setCalendarDailyNetPay(c.calendardailynetpay);
		x.setCarriedForwardDailyNetZU(c.carriedforwarddailynetzu);
		x.setCarriedForwardMonthlyNetZU(c.carriedforwardmonthlynetzu);
		x.setCheckInsolvency("T".equals(c.checkinsolvency));
		x.setContractStart(c.contractstart);
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setCreditorCode(c.creditorcode);
		x.setDateDsmRgn(c.datedsmrgn);
		x.setDateOfEntry(c.dateofentry);
		x.setDateOfEntrySI(c.dateofentrysi);
		x.setDateOfWithDrawal(c.dateofwithdrawal);
		x.setDateOfWithDrawalSI(c.dateofwithdrawalsi);
		x.setDebitorCode(c.debitorcode);
		x.setDiffWorkplaceDomicile(c.diffworkplacedomicile);
		x.setDiffWorkplacePostalcode(c.diffworkplacepostalcode);
		x.setDsmRgnBy(c.dsmrgnby);
		// Codes below zero mean no value; from_int indexes values() by ordinal, so any stored code
		// must be below the constant count.
		x.setDsmRgnOnPartOf(c.dsmrgnonpartof < 0 ? null : DsmRgnOnPartOfEnum.from_int(c.dsmrgnonpartof));
		x.setEarnedIncome(c.earnedincome);
		x.setEarnedIncomeRelevantForCalculation("T".equals(c.earnedincomerelevantforcalculation));
		// An employee passed in by the caller wins over the row's oidemployee, which is looked up
		// only when none was given.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEmployeeIdCard(c.employeeidcard);
		x.setEmploymentCategory(c.employmentcategory < 0 ? null : EmploymentCategoryEnum.from_int(c.employmentcategory));
		x.setEmploymentLtdBy(c.employmentltdby);
		x.setEntryDateBranche(c.entrydatebranche);
		x.setGroupOfPerformance(c.groupofperformance < 0 ? null : GroupOfPerformanceEnum.from_int(c.groupofperformance));
		x.setInHouseAddress(c.inhouseaddress);
		x.setInsolvencyDsmRgnReason(c.insolvencydsmrgnreason < 0 ? null : InsolvencyDsmRgnReasonEnum.from_int(c.insolvencydsmrgnreason));
		x.setInsolvencyEntryReason(c.insolvencyentryreason < 0 ? null : InsolvencyEntryReasonEnum.from_int(c.insolvencyentryreason));
		x.setLimitedByPurpose("T".equals(c.limitedbypurpose));
		x.setLimitedEmployment("T".equals(c.limitedemployment));
		x.setLimitedWorkPermit(c.limitedworkpermit);
		x.setLtdResidencePermit(c.ltdresidencepermit);
		x.setMaternityBenefit(c.maternitybenefit);
		x.setNetIncome(c.netincome);
		x.setNoExportAsciiInfoSystem("T".equals(c.noexportasciiinfosystem));
		x.setPCompanyKeyOfMigration(c.pcompanykeyofmigration);
		x.setPassportValidTo(c.passportvalidto);
		x.setPaymentGroup(c.paymentgroup);
		x.setPersonnelnumberOfMigration(c.personnelnumberofmigration);
		x.setPersonnelnumberOld(c.personnelnumberold);
		x.setPresumableDateOfDelivery(c.presumabledateofdelivery);
		x.setProbationEnd(c.probationend);
		x.setProbationStart(c.probationstart);
		x.setReasonForTransferU1(c.reasonfortransferu1);
		x.setReasonForTransferU2BT(c.reasonfortransferu2bt);
		x.setReasonForTransferU2ZU(c.reasonfortransferu2zu);
		x.setResidPermitLtdBy(c.residpermitltdby);
		x.setSpecialChecks("T".equals(c.specialchecks));
		x.setTypeOfEarnedIncome(c.typeofearnedincome < 0 ? null : TypeOfEarnedIncomEnum.from_int(c.typeofearnedincome));
		x.setTypeOfEmployment(c.typeofemployment < 0 ? null : TypeOfEmploymentEnum.from_int(c.typeofemployment));
		x.setTypeOfTimeOff(c.typeoftimeoff < 0 ? null : TypeOfTimeOffEnum.from_int(c.typeoftimeoff));
		x.setWithDrawalDeath("T".equals(c.withdrawaldeath));
		x.setWorkPermitLtdBy(c.workpermitltdby);
		x.setmAutomaticPersonInCharge1(c.mautomaticpersonincharge1);
		x.setmAutomaticPersonInCharge2(c.mautomaticpersonincharge2);
		// The four period bounds are copied unchanged; EmploymentComparator orders by
		// effectiveFrom and then by validFrom.
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Mirrors fillEmployment: each reference becomes its objectid or null, each boolean becomes
	 * "T" or "F", and each enumeration becomes its value() or -1. A row that is read and written
	 * back keeps its values, except that any boolean column other than "T" is stored as "F".
	 */
	private static void fillContainer(EmploymentContainer c, Employment x) {
		c.oidplantplace = x.getPlantPlace() == null ? null : x.getPlantPlace().getObjectid();
		c.oidplant = x.getPlant() == null ? null : x.getPlant().getObjectid();
		c.oiddiffworkplacestate = x.getDiffWorkplaceState() == null ? null : x.getDiffWorkplaceState().getObjectid();
		c.oidoccupationgroupreentry = x.getOccupationGroupReEntry() == null ? null : x.getOccupationGroupReEntry().getObjectid();
		c.oidoccupationgrouppriorer = x.getOccupationGroupPriorER() == null ? null : x.getOccupationGroupPriorER().getObjectid();
		c.oidoccupationreentry = x.getOccupationReEntry() == null ? null : x.getOccupationReEntry().getObjectid();
		c.oidoccupationpriorer = x.getOccupationPriorER() == null ? null : x.getOccupationPriorER().getObjectid();
		c.oidpersonincharge3 = x.getPersonInCharge3() == null ? null : x.getPersonInCharge3().getObjectid();
		c.oidpersonincharge2 = x.getPersonInCharge2() == null ? null : x.getPersonInCharge2().getObjectid();
		c.oidpersonincharge1 = x.getPersonInCharge1() == null ? null : x.getPersonInCharge1().getObjectid();
		c.oiddepartment = x.getDepartment() == null ? null : x.getDepartment().getObjectid();
		c.oidoffice = x.getOffice() == null ? null : x.getOffice().getObjectid();
		c.oidlocation = x.getLocation() == null ? null : x.getLocation().getObjectid();
		c.oidwithdrawalrsn = x.getWithDrawalReason() == null ? null : x.getWithDrawalReason().getObjectid();
		c.oidscalerule = x.getScaleRule() == null ? null : x.getScaleRule().getObjectid();
		c.oidorgunit = x.getOrgUnit() == null ? null : x.getOrgUnit().getObjectid();
		c.oidentryreason = x.getEntryReason() == null ? null : x.getEntryReason().getObjectid();
		c.oidemployeegroup = x.getEmployeeGroup() == null ? null : x.getEmployeeGroup().getObjectid();
		c.oidemployeefunction = x.getEmployeeFunction() == null ? null : x.getEmployeeFunction().getObjectid();
		c.oidemployeecircle = x.getEmployeeCircle() == null ? null : x.getEmployeeCircle().getObjectid();
		c.oiddsmrgnreason = x.getDsmRgnReason() == null ? null : x.getDsmRgnReason().getObjectid();
		// The objectid and version travel with the container, so update acts on the row x was read
		// from; for a new object they are whatever x currently holds.
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.allowableentrydate = x.getAllowableEntryDate();
		c.allowanceltdby = x.getAllowanceLtdBy();
		c.amountcompensation = x.getAmountCompensation();
		// The conditional always writes "T" or "F", never null, whatever the column held before.
		c.assignment = x.getAssignment() ? "T" : "F";
		c.aucertificatefrom = x.getAuCertificateFrom();
		c.automaticpersonincharge1 = x.getAutomaticPersonInCharge1();
		c.automaticpersonincharge2 = x.getAutomaticPersonInCharge2();
		c.averagemonthlygrosspay = x.getAverageMonthlyGrossPay();
		c.averagemonthlynetpay = x.getAverageMonthlyNetPay();
		c.calendardailynetpay = x.getCalendarDailyNetPay();
		c.carriedforwarddailynetzu = x.getCarriedForwardDailyNetZU();
		c.carriedforwardmonthlynetzu = x.getCarriedForwardMonthlyNetZU();
		c.checkinsolvency = x.isCheckInsolvency() ? "T" : "F";
		c.contractstart = x.getContractStart();
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.creditorcode = x.getCreditorCode();
		c.datedsmrgn = x.getDateDsmRgn();
		c.dateofentry = x.getDateOfEntry();
		c.dateofentrysi = x.getDateOfEntrySI();
		c.dateofwithdrawal = x.getDateOfWithDrawal();
		c.dateofwithdrawalsi = x.getDateOfWithDrawalSI();
		c.debitorcode = x.getDebitorCode();
		c.diffworkplacedomicile = x.getDiffWorkplaceDomicile();
		c.diffworkplacepostalcode = x.getDiffWorkplacePostalcode();
		c.dsmrgnby = x.getDsmRgnBy();
		// Null becomes -1, which fillEmployment reads back as null; otherwise the ordinal is
		// stored, so reordering an enumeration's constants changes what existing codes mean.
		c.dsmrgnonpartof = x.getDsmRgnOnPartOf() == null ? -1 : x.getDsmRgnOnPartOf().value();
		c.earnedincome = x.getEarnedIncome();
		c.earnedincomerelevantforcalculation = x.getEarnedIncomeRelevantForCalculation() ? "T" : "F";
		// Only the employee's objectid is stored; the Employee object itself is not saved here.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.employeeidcard = x.getEmployeeIdCard();
		// Example: ECE_Verdiensterhebung_monatlich is stored as 2 and read back by from_int(2),
		// and no category is stored as -1.
		c.employmentcategory = x.getEmploymentCategory() == null ? -1 : x.getEmploymentCategory().value();
		c.employmentltdby = x.getEmploymentLtdBy();
		c.entrydatebranche = x.getEntryDateBranche();
		c.groupofperformance = x.getGroupOfPerformance() == null ? -1 : x.getGroupOfPerformance().value();
		c.inhouseaddress = x.getInHouseAddress();
		c.insolvencydsmrgnreason = x.getInsolvencyDsmRgnReason() == null ? -1 : x.getInsolvencyDsmRgnReason().value();
		c.insolvencyentryreason = x.getInsolvencyEntryReason() == null ? -1 : x.getInsolvencyEntryReason().value();
		c.limitedbypurpose = x.getLimitedByPurpose() ? "T" : "F";
		c.limitedemployment = x.getLimitedEmployment() ? "T" : "F";
		c.limitedworkpermit = x.getLimitedWorkPermit();
		c.ltdresidencepermit = x.getLtdResidencePermit();
		c.maternitybenefit = x.getMaternityBenefit();
		c.netincome = x.getNetIncome();
		c.noexportasciiinfosystem = x.getNoExportAsciiInfoSystem() ? "T" : "F";
		c.pcompanykeyofmigration = x.getPCompanyKeyOfMigration();
		c.passportvalidto = x.getPassportValidTo();
		c.paymentgroup = x.getPaymentGroup();
		c.personnelnumberofmigration = x.getPersonnelnumberOfMigration();
		c.personnelnumberold = x.getPersonnelnumberOld();
		c.presumabledateofdelivery = x.getPresumableDateOfDelivery();
		c.probationend = x.getProbationEnd();
		c.probationstart = x.getProbationStart();
		c.reasonfortransferu1 = x.getReasonForTransferU1();
		c.reasonfortransferu2bt = x.getReasonForTransferU2BT();
		c.reasonfortransferu2zu = x.getReasonForTransferU2ZU();
		c.residpermitltdby = x.getResidPermitLtdBy();
		c.specialchecks = x.isSpecialChecks() ? "T" : "F";
		c.typeofearnedincome = x.getTypeOfEarnedIncome() == null ? -1 : x.getTypeOfEarnedIncome().value();
		c.typeofemployment = x.getTypeOfEmployment() == null ? -1 : x.getTypeOfEmployment().value();
		c.typeoftimeoff = x.getTypeOfTimeOff() == null ? -1 : x.getTypeOfTimeOff().value();
		c.withdrawaldeath = x.getWithDrawalDeath() ? "T" : "F";
		c.workpermitltdby = x.getWorkPermitLtdBy();
		c.mautomaticpersonincharge1 = x.getmAutomaticPersonInCharge1();
		c.mautomaticpersonincharge2 = x.getmAutomaticPersonInCharge2();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/** the cost centre shares of the stored employment (PARTCOSTCENTER_T by oidemployment); a new one has none */
	static PartCostCenter[] readPartCostCenters(Employment x) {
		// A new employment gets an empty array without any query.
		if (x.isNew()) {
			return new PartCostCenter[0];
		}
		// A null sort leaves the row order to the DAO. This call is not inside a try, so a DAO
		// failure reaches the caller unwrapped.
		PartcostcenterContainer[] rows = partCostCenterDao().getRows(null, Restrictions.eq("oidemployment", x.getObjectid()));
		PartCostCenter[] parts = new PartCostCenter[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each share is built with x as its employment; only the cost centre and the
			// percentage come from the row, and a null oid gives a share with no cost centre.
			parts[i] = new PartCostCenter(x);
			parts[i].setCostCenter(rows[i].oidcostcenter == null ? null : CostCenter.getCostCenter(rows[i].oidcostcenter));
			parts[i].setPercentage(rows[i].percentage);
		}
		return parts;
	}

	/** the cost unit shares of the stored employment (PARTCOSTUNIT_T by oidemployment); a new one has none */
	static PartCostUnit[] readPartCostUnits(Employment x) {
		// Same rules as readPartCostCenters, applied to cost unit rows: a new employment gets an
		// empty array, rows are read unsorted and unwrapped, and each share gets x as its
		// employment.
		if (x.isNew()) {
			return new PartCostUnit[0];
		}
		PartcostunitContainer[] rows = partCostUnitDao().getRows(null, Restrictions.eq("oidemployment", x.getObjectid()));
		PartCostUnit[] parts = new PartCostUnit[rows.length];
		for (int i = 0; i < rows.length; i++) {
			parts[i] = new PartCostUnit(x);
			// A null oidcostunit gives a share without a cost unit; the percentage is copied
			// unchanged, with no check that the shares add up.
			parts[i].setCostUnit(rows[i].oidcostunit == null ? null : CostUnit.getCostUnit(rows[i].oidcostunit));
			parts[i].setPercentage(rows[i].percentage);
		}
		return parts;
	}

	/** replaces the stored shares of the employment by its current ones, where they were read or set */
	private static void writeParts(Employment x) {
		// One user code is fetched for all inserts below; the delete helpers fetch it again
		// themselves.
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// A null list means the shares were neither read nor set, so the stored rows stay as
			// they are; an empty array instead deletes every stored share and inserts none.
			if (x.getPartCostCentersIfRead() != null) {
				// Replacement is delete-all then insert-all, so each inserted share is a new row
				// and share rows do not keep their objectids across saves. Example: two stored
				// shares and three current ones give two deletes and three inserts.
				deletePartCostCenters(x.getObjectid());
				for (PartCostCenter part : x.getPartCostCentersIfRead()) {
					PartcostcenterContainer c = partCostCenterDao().getInitializedInstance();
					c.oidemployment = x.getObjectid();
					c.oidcostcenter = part.getCostCenter() == null ? null : part.getCostCenter().getObjectid();
					c.percentage = part.getPercentage();
					partCostCenterDao().insert(user, c);
				}
			}
			// The cost unit list follows the same rule independently, so one kind of share can be
			// replaced while the other is left alone.
			if (x.getPartCostUnitsIfRead() != null) {
				deletePartCostUnits(x.getObjectid());
				for (PartCostUnit part : x.getPartCostUnitsIfRead()) {
					PartcostunitContainer c = partCostUnitDao().getInitializedInstance();
					c.oidemployment = x.getObjectid();
					c.oidcostunit = part.getCostUnit() == null ? null : part.getCostUnit().getObjectid();
					c.percentage = part.getPercentage();
					partCostUnitDao().insert(user, c);
				}
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Used by delete to remove both kinds of share row for one employment.
	 */
	private static void deleteParts(String oidEmployment) {
		deletePartCostCenters(oidEmployment);
		deletePartCostUnits(oidEmployment);
	}

	private static void deletePartCostCenters(String oidEmployment) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		// The current rows are read first so that each delete can pass that row's own objectid and
		// version. Exceptions are not wrapped here but by the calling method's try.
		for (PartcostcenterContainer old : partCostCenterDao().getRows(null, Restrictions.eq("oidemployment", oidEmployment))) {
			partCostCenterDao().delete(user, old.getObjectid(), old.getVersion());
		}
	}

	private static void deletePartCostUnits(String oidEmployment) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		// Same pattern for cost unit rows, with the same reliance on the caller to wrap failures.
		for (PartcostunitContainer old : partCostUnitDao().getRows(null, Restrictions.eq("oidemployment", oidEmployment))) {
			partCostUnitDao().delete(user, old.getObjectid(), old.getVersion());
		}
	}

	/**
	 * The DAO is fetched from the application context on every call, unlike the employment DAO
	 * held in a static field. It is cast without a type check, so a bean of another type fails
	 * with ClassCastException here.
	 */
	private static IPartcostcenterDao partCostCenterDao() {
		return (IPartcostcenterDao) UtilitiesManager.getApplicationContext().getBean("partcostcenterDao");
	}

	private static IPartcostunitDao partCostUnitDao() {
		return (IPartcostunitDao) UtilitiesManager.getApplicationContext().getBean("partcostunitDao");
	}

	/**
	 * Resolved on each call through UtilitiesManager.getBean with the expected type;
	 * fillEmployment calls it once for each row that has an oidplant.
	 */
	private static IPlantPersistencyManager getPlantPM() {
		return UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);
	}

	/**
	 * Same per-call lookup, used once for each row that has an oidplantplace.
	 */
	private static IPlantPlacePersistencyManager getPlantPlacePM() {
		return UtilitiesManager.getBean("plantPlacePersManager", IPlantPlacePersistencyManager.class);
	}
}
