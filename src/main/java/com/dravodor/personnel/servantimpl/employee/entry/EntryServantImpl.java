/*
 * Creates new employees and answers the read-only queries that come before an entry. Each method
 * opens an update or query service context and closes it with endService in a finally block.
 * createEmployee checks access and the personnel company, then validates the optional retroactive
 * dates. It builds an Employee with one Employment and one Master, audits the entry, flushes and
 * returns the active master. createEmployeeCopy follows the same steps but takes data from a
 * reference employee, can first end that employee's employment the day before the new entry, and
 * then revalues the reference employee. The remaining methods search migration data, suggest
 * personnel numbers and check entry allowance.
 */
package com.dravodor.personnel.servantimpl.employee.entry;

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
import com.dravodor.personnel.framework.audit.IRequestAndAuditBc;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class EntryServantImpl extends AbstractApplicationService implements EntryServantService
{
    /**
     * Returns the new employee's active master, mapped after the flush; any failed check throws a
     * BusinessDomainException before anything is created.
     */
    public EEMasterStruct createEmployee(AuthorizationToken token, EntryStruct entry, boolean retroactivEntry, String journalizedUntil) throws BusinessDomainException
    {
        try
        {
            // The update-master right is checked for the target personnel company before the
            // update service is opened, so a refused token does no work.
            token.checkAccess(PersonnelRightList.getUpdateMasterRight(), entry.oidPCompany);
            beginUpdateService();
            try
            {
                // A lookup that does not yield exactly one personnel company raises Spring's
                // IncorrectResultSizeDataAccessException, which is rethrown below as the domain
                // error for a missing personnel company.
                PCompany pc = PCompanyPersistencyManager.getPCompany(entry.oidPCompany);
                pc.requireLoaded();
            }
            catch (IncorrectResultSizeDataAccessException e)
            {
                throw PCompanyExceptionMapper.makeNoPersonnelPCompanyDomainException();
            }

            // The entry date can be null here; it is only required when the entry is retroactive.
            Date dateOfEntry = DateMapper.toDate(entry.dateOfEntry);
            Date dateOfJournalizedUntil = null;
            if (retroactivEntry)
            {
                dateOfJournalizedUntil = DateMapper.toDate(journalizedUntil);
                if (dateOfJournalizedUntil == null)
                    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("journalisiert bis");
                // journalizedUntil must be the last day of its own month: the 30th of a 31-day
                // month fails this test, while the 31st passes.
                if (!DateHelper.equal(dateOfJournalizedUntil, DateHelper.getLastDayOfMonth(dateOfJournalizedUntil)))
                    throw EmployeeExceptionMapper.makeJournalizedUntilIsNotLastDayOfMonthDomainException();
                if (dateOfEntry == null)
                    throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
                // The journalized period must reach the entry month. For an entry on the 15th, a
                // journalizedUntil at the end of the previous month falls before the 1st and is
                // rejected; one at the end of the entry month passes.
                if (DateHelper.before(dateOfJournalizedUntil, DateHelper.getFirstDayOfMonth(dateOfEntry)))
                    throw EmployeeExceptionMapper.makeIsNotRetroactiveEntryDomainException();
            }

            Employee employee = IEmployeePersistencyManager.getInstance().createEmployee();
            IEmployeeShortMapper.getInstance().fillEmployee(employee, entry);
            Employment employment = IEmploymentPersistencyManager.getInstance().createEmployment(employee);
            // Both flags are cleared before the mapper fills the employment from the entry.
            employment.setSpecialChecks(false);
            employment.setWithDrawalDeath(false);
            IEmploymentMapper.getInstance().fillEmployment(employment, entry, true);
            employee.addEmploymentHistory(employment, true);
            // The plant and place check runs only after the employment has been filled and added
            // to the employee's history.
            employment.checkPlantPlace();
            Master master = IMasterPersistencyManager.getInstance().createMaster(employee);
            IMasterMapper.getInstance().fillMaster(master, entry);
            employee.addMasterHistory(master, true);
            // The audit receives the master and the employment together, after both are attached
            // to the employee.
            IRequestAndAuditBc.getInstance().auditEntry(master, employment);

            employee.setRetroactiveEntry(retroactivEntry);
            if (retroactivEntry)
            {
                employee.setJournalizedUntil(dateOfJournalizedUntil);
                // Effective processing starts the day after the journalized period, so a
                // journalizedUntil on the last day of a month gives the 1st of the next month.
                employee.setStartEffectiveFrom(DateHelper.tomorrow(employee.getJournalizedUntil()));
            }

            // Pending changes are flushed before the active master is read and mapped for the
            // reply.
            getContext().flush();
            return EEMasterMapper.toIdl(employee.getActiveMaster());
        }
        finally
        {
            // Runs on every exit, including exceptions from the access check or the validation.
            endService();
        }
    }


    /**
     * Same result as createEmployee, but employment data, private communication and service email
     * come from the employee identified by oidReferenceEmployee.
     */
    public EEMasterStruct createEmployeeCopy(AuthorizationToken token, EntryStruct entry, String oidReferenceEmployee, boolean retroactivEntry, String journalizedUntil, boolean withdrawalReference)
        throws BusinessDomainException
    {
        try
        {
            token.checkAccess(PersonnelRightList.getUpdateMasterRight(), entry.oidPCompany);
            beginUpdateService();
            // Unlike createEmployee, the entry date is required in every case, because the day
            // before entry is used below even without a retroactive entry.
            Date dateOfEntry = DateMapper.toDate(entry.dateOfEntry);
            if (dateOfEntry == null)
                throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
            try
            {
                PCompany pc = PCompanyPersistencyManager.getPCompany(entry.oidPCompany);
                pc.requireLoaded();
            }
            catch (IncorrectResultSizeDataAccessException e)
            {
                throw PCompanyExceptionMapper.makeNoPersonnelPCompanyDomainException();
            }

            Date dateOfJournalizedUntil = null;
            if (retroactivEntry)
            {
                dateOfJournalizedUntil = DateMapper.toDate(journalizedUntil);
                if (dateOfJournalizedUntil == null)
                    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("journalisiert bis");
                if (!DateHelper.equal(dateOfJournalizedUntil, DateHelper.getLastDayOfMonth(dateOfJournalizedUntil)))
                    throw EmployeeExceptionMapper.makeJournalizedUntilIsNotLastDayOfMonthDomainException();
                if (DateHelper.before(dateOfJournalizedUntil, DateHelper.getFirstDayOfMonth(dateOfEntry)))
                    throw EmployeeExceptionMapper.makeIsNotRetroactiveEntryDomainException();
            }

            Employee oldEmployee = IEmployeePersistencyManager.getInstance().getEmployee(oidReferenceEmployee);

            Date dayBeforeEntry = DateHelper.yesterday(dateOfEntry);
            // Picks the reference employment covering the span from the day after the reference
            // employee's journalizedUntil to the day before the new entry.
            Employment employmentOld = oldEmployee.getEmployment(DateHelper.tomorrow(oldEmployee.getJournalizedUntil()), dayBeforeEntry);
            Employment employmentNew = null;
            if (withdrawalReference)
            {
                // A reference employment that already has a withdrawal date cannot be ended again,
                // so the copy is refused.
                if (employmentOld.getDateOfWithDrawal() != null)
                    throw EmployeeExceptionMapper.makeCopyOfEmployeeNotPossibleDomainException();

                employmentNew = employmentOld.createNew();
                employmentNew.setEffectiveFrom(DateHelper.tomorrow(oldEmployee.getJournalizedUntil()));
                // validFrom is the later of the old entry date and the first of the month holding
                // dayBeforeEntry. For a new entry on the 1st of a month, dayBeforeEntry is the
                // last day of the previous month, so validFrom is that month's 1st unless the old
                // entry came later.
                employmentNew.setValidFrom(DateHelper.max(employmentOld.getDateOfEntry(), DateHelper.getFirstDayOfMonth(dayBeforeEntry)));
                // The reference employment ends on the day before the new entry, both for
                // withdrawal and for the SI withdrawal date.
                employmentNew.setDateOfWithDrawal(dayBeforeEntry);
                employmentNew.setDateOfWithDrawalSI(dayBeforeEntry);
                employmentNew.setCheckInsolvency(false);
                employmentNew.setSpecialChecks(false);
                employmentNew.specialCheckDateOfWithdrawal();
                oldEmployee.addEmploymentHistory(employmentNew, true);
                // The reference employee's new employment version is flushed before the new
                // employee is built.
                getContext().flush();
            }

            Employee employee = IEmployeePersistencyManager.getInstance().createEmployee();
            IEmployeeShortMapper.getInstance().fillEmployee(employee, entry);
            Employment employment = IEmploymentPersistencyManager.getInstance().createEmployment(employee);
            employment.setCheckInsolvency(false);
            employment.setSpecialChecks(false);
            // Unlike fillEmployment in createEmployee, this mapper also receives the reference
            // employment, so fields can come from it as well as from the entry.
            IEmploymentMapper.getInstance().fillEmploymentMore(employment, entry, employmentOld, true);
            employee.addEmploymentHistory(employment, true);
            employment.checkPlantPlace();
            Master master = IMasterPersistencyManager.getInstance().createMaster(employee);
            IMasterMapper.getInstance().fillMaster(master, entry);
            // Passing the maximum date for both arguments selects the reference employee's latest
            // master version, whose communication data is copied.
            Master oldMaster = oldEmployee.getMaster(VDate.getDateMax(), VDate.getDateMax());
            master.setPrivateCommunication(oldMaster.getPrivateCommunication());
            master.setServiceEmailAddress(oldMaster.getServiceEmailAddress());
            employee.addMasterHistory(master, true);

            employee.setRetroactiveEntry(retroactivEntry);
            if (retroactivEntry)
            {
                employee.setJournalizedUntil(dateOfJournalizedUntil);
                employee.setStartEffectiveFrom(DateHelper.tomorrow(employee.getJournalizedUntil()));
            }

            // Revaluation runs only when the reference employment was ended above, over the new
            // version's effective and valid dates.
            if (employmentNew != null)
                IValuationManager.getInstance().valuate(token, oldEmployee, employmentNew.getEffectiveFrom(), employmentNew.getValidFrom(), employmentNew.getClass().getName());

            getContext().flush();
            return EEMasterMapper.toIdl(employee.getActiveMaster());
        }
        finally
        {
            endService();
        }
    }

    /**
     * Read-only search: the loader filters migration employees by the given criteria, and the
     * array it returns is mapped to transfer structs.
     */
    public MigrationEmployeeStruct[] getMigrationEmployees(AuthorizationToken token, String pCompanyKey, String personnelNumber, String firstName, String lastName, String dateOfBirth) throws BusinessDomainException
    {
        try
        {
            beginQueryService();

            MigrationLoader loader = new MigrationLoader();
            MigrationEmployee[] mes = loader.getMigrationEmployees(pCompanyKey, personnelNumber, lastName, firstName, dateOfBirth);

            return MigrationEmployeeMapper.toIdl(mes);
        }
        finally
        {
            endService();
        }
    }

    public EntryStruct getMigrationEmployee(AuthorizationToken token, String migrationPCompanyKey, String migrationPersonnelNumber, String targetPCompanyKey) throws BusinessDomainException
    {
        try
        {
            beginQueryService();
            MigrationLoader ml = new MigrationLoader();
            // readEmployee must run before the getters, which then hand back the employee, master
            // and employment it built; these three are merged into one EntryStruct.
            ml.readEmployee(migrationPCompanyKey, migrationPersonnelNumber, targetPCompanyKey);
            Employee employee = ml.getEmployee();
            Master master = ml.getMaster();
            Employment employment = ml.getEmployment();

            return MigrationEmployeeMapper.toIdl(employee, master, employment);
        }
        finally
        {
            endService();
        }
    }

    /**
     * Read-only: the persistency manager works out the number from the company oid and the start
     * number.
     */
    public int getNextNotUsedPersonnelnumber(AuthorizationToken token, String oidPCompany, int startPersonnelNumber) throws BusinessDomainException
    {
        try
        {
            beginQueryService();
            return IEmployeePersistencyManager.getInstance().getNextNotUnsedPersonnelnumber(oidPCompany, startPersonnelNumber);
        }
        finally
        {
            endService();
        }
    }


    public EmployeeQuantityStruct checkEntryAllowance(AuthorizationToken token, String eeValue) throws BusinessDomainException
    {
        try
        {
            beginQueryService();
            // The checker is built from eeValue alone; its check returns the result struct
            // directly.
            EmployeeQuantityChecker checker = new EmployeeQuantityChecker(eeValue);
            return checker.check();
        }
        finally
        {
            endService();
        }
    }

}
