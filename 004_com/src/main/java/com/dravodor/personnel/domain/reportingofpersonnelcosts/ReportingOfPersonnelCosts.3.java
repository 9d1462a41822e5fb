package com.dravodor.personnel.domain.reportingofpersonnelcosts;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.designationtype.departmentall.DepartmentallContainer;
import com.dravodor.personnel.persistency.designationtype.departmentall.IDepartmentallDao;
import com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall.DsmrgnrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall.IDsmrgnrsnallDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.EntryrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.IOrgunitallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.designationtype.personinchargall.IPersoninchargallDao;
import com.dravodor.personnel.persistency.designationtype.personinchargall.PersoninchargallContainer;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.WithdrawalrsnallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.LinkedList;
import java.util.List;

public class ReportingOfPersonnelCosts {

    // Declarations
    private static ICostunitallDao daoCostunitall = (ICostunitallDao) UtilitiesManager.getApplicationContext().getBean("costunitallDao");
    private static IDepartmentallDao daoDepartmentall = (IDepartmentallDao) UtilitiesManager.getApplicationContext().getBean("departmentallDao");
    private static IOrgunitallDao daoOrgunitall = (IOrgunitallDao) UtilitiesManager.getApplicationContext().getBean("orgunitallDao");
    private static IPersoninchargallDao daoPersoninchargall = (IPersoninchargallDao) UtilitiesManager.getApplicationContext().getBean("personinchargallDao");
    private static IEntryrsnallDao daoEntryrsnall = (IEntryrsnallDao) UtilitiesManager.getApplicationContext().getBean("entryrsnallDao");
    private static IWithdrawalrsnallDao daoWithdrawalrsnall = (IWithdrawalrsnallDao) UtilitiesManager.getApplicationContext().getBean("withdrawalrsnallDao");
    private static IDsmrgnrsnallDao daoDsmrgnrsnall = (IDsmrgnrsnallDao) UtilitiesManager.getApplicationContext().getBean("dsmrgnrsnallDao");

    /**
     * Reads cost unit rows and folds them into validity periods per key: one entry per run of
     * equal descriptions, with the last run per key open to the maximum date. The returned list is
     * never null.
     */
    private List<RPCDesignationStruct> getCostUnits(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        CostunitallContainer costUnitContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoCostunitall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            costUnitContainer = (CostunitallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(costUnitContainer.objectidroot,
                    costUnitContainer.objecttsroot,
                    costUnitContainer.versionroot,
                    costUnitContainer.lastuseridroot,
                    costUnitContainer.validfrom,
                    costUnitContainer.validuntil,
                    costUnitContainer.costunitkey,
                    costUnitContainer.longdescription);
        }

        // No rows: an empty list is returned, and the closing step after the loop is skipped,
        // which would otherwise fail on a null entry.
        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            costUnitContainer = ((CostunitallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(costUnitContainer.objectidroot,
                    costUnitContainer.objecttsroot,
                    costUnitContainer.versionroot,
                    costUnitContainer.lastuseridroot,
                    costUnitContainer.validfrom,
                    costUnitContainer.validuntil,
                    costUnitContainer.costunitkey,
                    costUnitContainer.longdescription);

            // A change of key closes the current key's last period as open-ended (maximum date),
            // ignoring the stored valid-until; the new row starts the next key. This assumes rows
            // arrive grouped by key, so sort must order by key first and then by valid-from;
            // otherwise one key yields several open-ended entries.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Within one key, consecutive rows with the same description are merged into the
            // earlier row, which keeps its own valid-from and identity. Example: rows "A" from
            // 01.01., "A" from 01.03., "B" from 01.06. give "A" 01.01.–31.05. and "B" 01.06.–max.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                // The merged period ends the day before the row whose description differs, so
                // periods of one key touch without overlap. This relies on valid-from ascending
                // within a key.
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(costUnitContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        // The last pending entry is never closed inside the loop; it is always open-ended, even
        // when its stored valid-until is earlier.
        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            // Object id, version, timestamp and last user are those of the first row of each
            // merged run, not of later rows folded into it.
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KOSTENTRAEGER,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding as for cost units, applied to department rows keyed by department key. Callers
     * must sort by key, then valid-from, for the periods to be correct.
     */
    private List<RPCDesignationStruct> getDepartments(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        DepartmentallContainer departmentContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoDepartmentall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            departmentContainer = (DepartmentallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(departmentContainer.objectidroot,
                    departmentContainer.objecttsroot,
                    departmentContainer.versionroot,
                    departmentContainer.lastuseridroot,
                    departmentContainer.validfrom,
                    departmentContainer.validuntil,
                    departmentContainer.departmentkey,
                    departmentContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            departmentContainer = ((DepartmentallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(departmentContainer.objectidroot,
                    departmentContainer.objecttsroot,
                    departmentContainer.versionroot,
                    departmentContainer.lastuseridroot,
                    departmentContainer.validfrom,
                    departmentContainer.validuntil,
                    departmentContainer.departmentkey,
                    departmentContainer.longdescription);

            // Key change: close the previous department's last run at the maximum date.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Same key, new description: end the previous run the day before this row starts.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(departmentContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_ABTEILUNG,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding applied to organizational unit rows; the key is the organizational unit value
     * itself.
     */
    private List<RPCDesignationStruct> getOrgunits(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        OrgunitallContainer orgUnitContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoOrgunitall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            orgUnitContainer = (OrgunitallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(orgUnitContainer.objectidroot,
                    orgUnitContainer.objecttsroot,
                    orgUnitContainer.versionroot,
                    orgUnitContainer.lastuseridroot,
                    orgUnitContainer.validfrom,
                    orgUnitContainer.validuntil,
                    orgUnitContainer.organizationalunit,
                    orgUnitContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            orgUnitContainer = ((OrgunitallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(orgUnitContainer.objectidroot,
                    orgUnitContainer.objecttsroot,
                    orgUnitContainer.versionroot,
                    orgUnitContainer.lastuseridroot,
                    orgUnitContainer.validfrom,
                    orgUnitContainer.validuntil,
                    orgUnitContainer.organizationalunit,
                    orgUnitContainer.longdescription);

            // Key change: the previous unit's last run becomes open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Description change within one unit: the previous run ends the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(orgUnitContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_ORGANISATIONSEINHEIT,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding applied to person-in-charge rows keyed by the person-in-charge key.
     */
    private List<RPCDesignationStruct> getPersonincharges(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        PersoninchargallContainer personinchargeContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoPersoninchargall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            personinchargeContainer = (PersoninchargallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(personinchargeContainer.objectidroot,
                    personinchargeContainer.objecttsroot,
                    personinchargeContainer.versionroot,
                    personinchargeContainer.lastuseridroot,
                    personinchargeContainer.validfrom,
                    personinchargeContainer.validuntil,
                    personinchargeContainer.personinchargekey,
                    personinchargeContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            personinchargeContainer = ((PersoninchargallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(personinchargeContainer.objectidroot,
                    personinchargeContainer.objecttsroot,
                    personinchargeContainer.versionroot,
                    personinchargeContainer.lastuseridroot,
                    personinchargeContainer.validfrom,
                    personinchargeContainer.validuntil,
                    personinchargeContainer.personinchargekey,
                    personinchargeContainer.longdescription);

            // Key change: the previous entry's last run becomes open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Description change within one key: the previous run ends the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(personinchargeContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_SACHBEARBEITER,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding applied to entry reason rows keyed by the entry reason key.
     */
    private List<RPCDesignationStruct> getEntryReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        EntryrsnallContainer entryReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoEntryrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            entryReasonContainer = (EntryrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(entryReasonContainer.objectidroot,
                    entryReasonContainer.objecttsroot,
                    entryReasonContainer.versionroot,
                    entryReasonContainer.lastuseridroot,
                    entryReasonContainer.validfrom,
                    entryReasonContainer.validuntil,
                    entryReasonContainer.entryreasonkey,
                    entryReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            entryReasonContainer = ((EntryrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(entryReasonContainer.objectidroot,
                    entryReasonContainer.objecttsroot,
                    entryReasonContainer.versionroot,
                    entryReasonContainer.lastuseridroot,
                    entryReasonContainer.validfrom,
                    entryReasonContainer.validuntil,
                    entryReasonContainer.entryreasonkey,
                    entryReasonContainer.longdescription);

            // Key change: the previous reason's last run becomes open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Description change within one reason: the previous run ends the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(entryReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_EINTRITTSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding applied to withdrawal reason rows keyed by the withdrawal reason key.
     */
    private List<RPCDesignationStruct> getWithdrawalReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        WithdrawalrsnallContainer withdrawalReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoWithdrawalrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            withdrawalReasonContainer = (WithdrawalrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(withdrawalReasonContainer.objectidroot,
                    withdrawalReasonContainer.objecttsroot,
                    withdrawalReasonContainer.versionroot,
                    withdrawalReasonContainer.lastuseridroot,
                    withdrawalReasonContainer.validfrom,
                    withdrawalReasonContainer.validuntil,
                    withdrawalReasonContainer.withdrawalrsnkey,
                    withdrawalReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            withdrawalReasonContainer = ((WithdrawalrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(withdrawalReasonContainer.objectidroot,
                    withdrawalReasonContainer.objecttsroot,
                    withdrawalReasonContainer.versionroot,
                    withdrawalReasonContainer.lastuseridroot,
                    withdrawalReasonContainer.validfrom,
                    withdrawalReasonContainer.validuntil,
                    withdrawalReasonContainer.withdrawalrsnkey,
                    withdrawalReasonContainer.longdescription);

            // Key change: the previous reason's last run becomes open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Description change within one reason: the previous run ends the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(withdrawalReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_AUSTRITTSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

    /**
     * Same folding applied to dsmrgn reason rows keyed by the dsmrgn reason key.
     */
    private List<RPCDesignationStruct> getDsmrgnReasons(Order[] sort, Criterion filters) {

        PersistencyDataSet datas = null;
        DsmrgnrsnallContainer dsmgnReasonContainer = null;

        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;

        datas = daoDsmrgnrsnall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();

        // read the first DataSetContainer
        if (datas.hasNext()) {
            dsmgnReasonContainer = (DsmrgnrsnallContainer) datas.getNext();

            previousRPCDesignation = new RPCDesignation(dsmgnReasonContainer.objectidroot,
                    dsmgnReasonContainer.objecttsroot,
                    dsmgnReasonContainer.versionroot,
                    dsmgnReasonContainer.lastuseridroot,
                    dsmgnReasonContainer.validfrom,
                    dsmgnReasonContainer.validuntil,
                    dsmgnReasonContainer.dsmrgnreasonkey,
                    dsmgnReasonContainer.longdescription);
        }

        if (previousRPCDesignation == null) {
            return result;
        }

        // read all remaining DataSetContainers from the domain
        while (datas.hasNext()) {
            dsmgnReasonContainer = ((DsmrgnrsnallContainer) datas.getNext());

            rpcDesignation = new RPCDesignation(dsmgnReasonContainer.objectidroot,
                    dsmgnReasonContainer.objecttsroot,
                    dsmgnReasonContainer.versionroot,
                    dsmgnReasonContainer.lastuseridroot,
                    dsmgnReasonContainer.validfrom,
                    dsmgnReasonContainer.validuntil,
                    dsmgnReasonContainer.dsmrgnreasonkey,
                    dsmgnReasonContainer.longdescription);

            // Key change: the previous reason's last run becomes open-ended.
            if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
                continue;
            }

            // Description change within one reason: the previous run ends the day before.
            if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(dsmgnReasonContainer.validfrom);
                designations.add(previousRPCDesignation);

                previousRPCDesignation = rpcDesignation;
            }
        }

        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);

        // build IDL types
        for (int i = 0; i < designations.size(); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,
                            rpcDesignation.mVersion,
                            TimestampMapper.toIdlString(rpcDesignation.mObjectts),
                            rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KUENDIGUNGSGRUND,
                    rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)),
                    rpcDesignation.mDescription));
        }

        return result;
    }

}
