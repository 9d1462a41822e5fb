/*
 * Application service for personnel entries: it creates a new employee with a first employment and
 * master record, and it can create one modelled on a reference employee whose employment it closes
 * on the day before the new entry. It also offers read-only queries over migration data, the next
 * free personnel number and whether an entry is allowed. Each public method opens an update or
 * query service and calls endService in a finally block, so the service is ended even when a check
 * throws. Collaborators are looked up by bean name from UtilitiesManager on every call. The write
 * methods validate the company and the retroactive dates before creating anything, then flush the
 * context before mapping the result.
 */
package com.dravodor.personnel.servantimpl.employee.entry;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.eequantity.EmployeeQuantityChecker;
import com.dravodor.personnel.domain.employee.eequantity.EmployeeQuantityStruct;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.mapper.IEmploymentMapper;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.entry.MigrationEmployeeStruct;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.mapper.IEmployeeShortMapper;
import com.dravodor.personnel.domain.employee.master.EEMasterStruct;
import com.dravodor.personnel.domain.employee.master.IMasterPersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.master.mapper.EEMasterMapper;
import com.dravodor.personnel.domain.employee.master.mapper.IMasterMapper;
import com.dravodor.personnel.domain.employee.migration.MigrationEmployee;
import com.dravodor.personnel.domain.employee.migration.MigrationLoader;
import com.dravodor.personnel.domain.employee.migration.mapper.MigrationEmployeeMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.access.PersonnelRightList;
import com.dravodor.personnel.framework.audit.RequestAndAuditBc;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class EntryServantImpl extends AbstractApplicationService implements EntryServantService {


    /**
     * Builds the employee in a fixed order: access check, company check, optional retroactive
     * checks, then employment, then master, then audit. The result is the employee's active
     * master, mapped after the flush.
     */
    public EEMasterStruct createEmployee(AuthorizationToken token, EntryStruct entry, boolean retroactivEntry, String journalizedUntil)
	throws BusinessDomainException {

	try {
	    token.checkAccess(PersonnelRightList.getUpdateMasterRight(), entry.oidPCompany);
	    // Service starten
	    beginUpdateService();

	    // PCompany pruefen
	    try {
		// A lookup that finds no single company raises IncorrectResultSizeDataAccessException,
		// which is turned into the domain error for a missing personnel company below.
		PCompany pc = PCompanyPersistencyManager.getPCompany(entry.oidPCompany);
		pc.requireLoaded();
	    } catch (IncorrectResultSizeDataAccessException e) {
		throw PCompanyExceptionMapper.makeNoPersonnelPCompanyDomainException();
	    }

	    // Retroactive rules: journalizedUntil must be given, must be the last day of its month,
	    // and must not lie before the first day of the entry month. Example: an entry on 15 March
	    // with journalizedUntil 28 February fails, because 28 February is before 1 March; 31 March
	    // passes.
	    if (retroactivEntry) {
		Date dateOfJournalizedUntil = DateMapper.toDate(journalizedUntil);
		if (dateOfJournalizedUntil == null) {
		    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("journalisiert bis");
		}
		// The date must equal its own month end: 30 April passes, 15 April throws.
		if (!DateHelper.equal(dateOfJournalizedUntil, DateHelper.getLastDayOfMonth(dateOfJournalizedUntil))) {
		    throw EmployeeExceptionMapper.makeJournalizedUntilIsNotLastDayOfMonthDomainException();
		}
		if (DateMapper.toDate(entry.dateOfEntry) == null) {
		    throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
		}
		if (DateHelper.before(dateOfJournalizedUntil, DateHelper.getFirstDayOfMonth(DateMapper.toDate(entry.dateOfEntry)))) {
		    throw EmployeeExceptionMapper.makeIsNotRetroactiveEntryDomainException();
		}
	    }

	    // Anlegen
	    Employee employee = getIEmployeePM().createEmployee();
	    getIEmployeeShortMapper().fillEmployee(employee, entry);
	    Employment employment = getIEmploymentPM().createEmployment(employee);
	    // Both flags are set on the fresh employment before the mapper fills it from the entry.
	    employment.setCheckInsolvency(false);
            employment.setSpecialChecks(false);	    
	    getEmploymentMapper().fillEmployment(employment, entry, true);
	    employee.addEmploymentHistory(employment, true);
	    // The plant place is checked only after the employment has been filled and attached to the
	    // employee's history.
	    employment.checkPlantPlace();
    
	    Master master = getIMasterPM().createMaster(employee);
	    ((IMasterMapper) UtilitiesManager.getBean("masterIdlMapper", IMasterMapper.class)).fillMaster(master, entry);
	    employee.addMasterHistory(master, true);

	    // The audit runs once both the master and the employment have been built and attached.
	    new RequestAndAuditBc().auditEntry(master, employment);

	    employee.setRetroactiveEntry(retroactivEntry);
	    if (retroactivEntry) {
		employee.setJournalizedUntil(DateMapper.toDate(journalizedUntil));
		// Work starts on the day after the journalized period. Example: journalizedUntil 31 March
		// gives startEffectiveFrom 1 April.
		employee.setStartEffectiveFrom((new VDate(employee.getJournalizedUntil())).addDays(1).getDate());
	    }

	    // The flush writes the new objects before the active master is read and converted to the
	    // returned struct.
	    getContext().flush();
	    return EEMasterMapper.toIdl(employee.getActiveMaster());
	} finally {
	    endService();
	}
    }


    /**
     * Closes the reference employee's employment on the day before the new entry, saves that, then
     * creates the new employee from the entry, taking employment data and contact details from the
     * old records, and finally starts a valuation for the old employee.
     */
    public EEMasterStruct createEmployeeCopy(AuthorizationToken token, EntryStruct entry, String oidReferenceEmployee, boolean retroactivEntry, String journalizedUntil)
	throws BusinessDomainException {

	try {
	    token.checkAccess(PersonnelRightList.getUpdateMasterRight(), entry.oidPCompany);
	    // Service starten  
	    beginUpdateService();
	    
            // Eintrittsdatum pruefen
    	    if (DateMapper.toDate(entry.dateOfEntry) == null) {
    		// The entry date is required here whether or not the entry is retroactive, because
    		// every later step derives the old employment's end from it.
    		throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
    	    }
    	    
	    // PCompany pruefen
	    try {
		PCompany pc = PCompanyPersistencyManager.getPCompany(entry.oidPCompany);
		pc.requireLoaded();
	    } catch (IncorrectResultSizeDataAccessException e) {
		throw PCompanyExceptionMapper.makeNoPersonnelPCompanyDomainException();
	    }
 
	    if (retroactivEntry) {
		Date dateOfJournalizedUntil = DateMapper.toDate(journalizedUntil);
		if (dateOfJournalizedUntil == null) {
		    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("journalisiert bis");
		}
		if (!DateHelper.equal(dateOfJournalizedUntil, DateHelper.getLastDayOfMonth(dateOfJournalizedUntil))) {
		    throw EmployeeExceptionMapper.makeJournalizedUntilIsNotLastDayOfMonthDomainException();
		}
		if (DateMapper.toDate(entry.dateOfEntry) == null) {
		    throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
		}
		if (DateHelper.before(dateOfJournalizedUntil, DateHelper.getFirstDayOfMonth(DateMapper.toDate(entry.dateOfEntry)))) {
		    throw EmployeeExceptionMapper.makeIsNotRetroactiveEntryDomainException();
		}
	    }

	    // alte EE laden
	    Employee oldEmployee = getIEmployeePM().getEmployee(oidReferenceEmployee);
	    
	    
	    // alte Beschäftigung laden
	    Employment emplold = oldEmployee.getEmployment(
							   DateHelper.tomorrow(oldEmployee.getJournalizedUntil()),
		DateHelper.yesterday(DateMapper.toDate(entry.dateOfEntry)));
	    
	    // The closing employment is a new history entry derived from the old one and effective
	    // from the day after the old journalized period.
	    Employment emplNew = emplold.createNew();
	    emplNew.setEffectiveFrom(DateHelper.tomorrow(oldEmployee.getJournalizedUntil()));
	    
	    
	    // ValidFrom der abgehenden Beschäftigung ermitteln: Eintrittsdatum der alten
	    // Beschäftigung, falls es nach dem Monatsersten des Austrittstags liegt
	    if (DateHelper.after(
				 emplold.getDateOfEntry(),
				 DateHelper.getFirstDayOfMonth(
							       DateHelper.yesterday(
										    DateMapper.toDate(entry.dateOfEntry))))) {
		emplNew.setValidFrom(emplold.getDateOfEntry());
	    } else {
		emplNew.setValidFrom(DateHelper.getFirstDayOfMonth(
								   DateHelper.yesterday(DateMapper.toDate(entry.dateOfEntry))));
	    }		
	    // Both withdrawal dates are set to the day before the new entry, so the old and new
	    // employments do not overlap.
	    emplNew.setDateOfWithDrawal(DateHelper.yesterday(DateMapper.toDate(entry.dateOfEntry)));
	    emplNew.setDateOfWithDrawalSI(DateHelper.yesterday(DateMapper.toDate(entry.dateOfEntry)));
	    emplNew.setCheckInsolvency(false);
            emplNew.setSpecialChecks(false);
	    emplNew.specialCheckDateOfWithdrawal();
	    oldEmployee.addEmploymentHistory(emplNew, true);

	    // The old employee's closed employment is written before the new employee is created.
	    getContext().flush();

	    // neue EE anlegen
	    Employee employee = getIEmployeePM().createEmployee();
	    getIEmployeeShortMapper().fillEmployee(employee, entry);
	    Employment employment = getIEmploymentPM().createEmployment(employee);
	    employment.setCheckInsolvency(false);
            employment.setSpecialChecks(false);
	    // Unlike createEmployee, the employment is filled from both the entry and the old
	    // employment.
	    getEmploymentMapper().fillEmploymentMore(employment, entry, emplold, true);
	    employee.addEmploymentHistory(employment, true);
	    employment.checkPlantPlace();
	    
	    Master master = getIMasterPM().createMaster(employee);
	    ((IMasterMapper) UtilitiesManager.getBean("masterIdlMapper", IMasterMapper.class)).fillMaster(master, entry);
	    // private Kommunikation und Serviceemailadresse vom alten Employee übernehmen
	    Master oldMaster = oldEmployee.getMaster(VDate.getDateMax(), VDate.getDateMax());
	    master.setPrivateCommunication(oldMaster.getPrivateCommunication());
	    master.setServiceEmailAddress(oldMaster.getServiceEmailAddress());
	    employee.addMasterHistory(master, true);

	    employee.setRetroactiveEntry(retroactivEntry);
	    if (retroactivEntry) {
		employee.setJournalizedUntil(DateMapper.toDate(journalizedUntil));
		employee.setStartEffectiveFrom((new VDate(employee.getJournalizedUntil())).addDays(1).getDate());
	    }

	    getContext().flush();
	    
	    // Bewertung für den alten Employee anstoßen
	    IValuationManager valuationManager = (IValuationManager) UtilitiesManager.getBean("valuationManager", IValuationManager.class);
	    // The valuation runs after the flush, over the closing employment's effective and valid
	    // dates, and it passes the employment's class name.
	    valuationManager.valuate(
				    token,
				    oldEmployee, 
				    emplNew.getEffectiveFrom(),
				    emplNew.getValidFrom(), 
				    emplNew.getClass().getName());	    
	    
	    return EEMasterMapper.toIdl(employee.getActiveMaster());
	} finally {
	    endService();
	}
    }

    /**
     * This is a read-only search over migration data. The loader call passes lastName before
     * firstName, the reverse of this method's own parameter order.
     */
    public MigrationEmployeeStruct[] getMigrationEmployees(AuthorizationToken token, String pCompanyKey, String personnelNumber, String firstName, String lastName, String dateOfBirth)
	throws BusinessDomainException {
	try {
	    beginQueryService();
	    // Migrationsloader generieren und Suche anstossen;
	    MigrationLoader loader = new MigrationLoader();

	    MigrationEmployee[] mes = loader.getMigrationEmployees(pCompanyKey, personnelNumber, lastName, firstName, dateOfBirth);
	    return MigrationEmployeeMapper.toIdl(mes);
	} finally {
	    endService();
	}
    }

    public EntryStruct getMigrationEmployee(AuthorizationToken token, String migrationPCompanyKey, String migrationPersonnelNumber, String targetPCompanyKey)
	throws BusinessDomainException {

	try {
	    beginQueryService();
	    MigrationLoader ml = new MigrationLoader();
	    // The employee is read first; employee, master and employment are then taken from the same
	    // loader and mapped together into one EntryStruct.
	    ml.readEmployee(migrationPCompanyKey, migrationPersonnelNumber, targetPCompanyKey);
	    final Employee employee = ml.getEmployee();
	    final Master master = ml.getMaster();
	    final Employment employment = ml.getEmployment();
	    return MigrationEmployeeMapper.toIdl(employee, master, employment);
	} finally {
	    endService();
	}
    }

    /**
     * Each getter looks the bean up again on every call instead of keeping it in a field.
     */
    private IEmployeeShortMapper getIEmployeeShortMapper() {
	return (IEmployeeShortMapper) UtilitiesManager.getBean("employeeIdlShortMapper", IEmployeeShortMapper.class);
    }

    private IMasterPersistencyManager getIMasterPM() {
	return (IMasterPersistencyManager) UtilitiesManager.getBean("masterPersistencyManager", IMasterPersistencyManager.class);
    }

    private IEmployeePersistencyManager getIEmployeePM() {
	return (IEmployeePersistencyManager) UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

    private IEmploymentMapper getEmploymentMapper() {
	return (IEmploymentMapper) UtilitiesManager.getBean("employmentIdlMapper", IEmploymentMapper.class);
    }

    private IEmploymentPersistencyManager getIEmploymentPM() {
	// This lookup goes through the generic accessor, unlike the other getters.
	return (IEmploymentPersistencyManager) UtilitiesManager.getGenericAccessor().getBean("employmentPersistencyManager", IEmploymentPersistencyManager.class);
    }

    public int getNextNotUsedPersonnelnumber(AuthorizationToken token, String oidPCompany, int startPersonnelNumber)
	throws BusinessDomainException {
	try {
	    beginQueryService();
	    // The persistency manager searches for a free number starting from startPersonnelNumber
	    // within the given company.
	    return getIEmployeePM().getNextNotUnsedPersonnelnumber(oidPCompany, startPersonnelNumber);
	} finally {
	    endService();
	}
    }

    /**
     * Stellt fest, ob ein Eintritt für den angegebenen Eekey erlaubt ist.
     */
    public EmployeeQuantityStruct checkEntryAllowance(AuthorizationToken token, String eeValue)
	throws BusinessDomainException {
	try {
	    beginQueryService();
	    // The checker is built from eeValue, and its check result is returned to the caller
	    // unchanged.
	    EmployeeQuantityChecker checker = new EmployeeQuantityChecker(eeValue);
	    return checker.check();
	} finally {
	    endService();
	}
    }
}
