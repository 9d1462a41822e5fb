package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.community.Community;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.persistency.company.compallocall.ICompallocallDao;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.company.compfoundall.ICompfoundallDao;
import com.dravodor.personnel.persistency.designationtype.categoryall.CategoryallContainer;
import com.dravodor.personnel.persistency.designationtype.categoryall.ICategoryallDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.designationtype.departmentall.IDepartmentallDao;
import com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall.IDsmrgnrsnallDao;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.IEmployeecirclallDao;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.IEmployeegroupallDao;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.IEmploymentgroallDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.materialexpenall.IMaterialexpenallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.IOrgunitallDao;
import com.dravodor.personnel.persistency.designationtype.personinchargall.IPersoninchargallDao;
import com.dravodor.personnel.persistency.designationtype.smcriterionall.ISmcriterionallDao;
import com.dravodor.personnel.persistency.designationtype.smspecificityall.ISmspecificityallDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.IValuetypegrouallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eeaccidentinsall.IEeaccidentinsallDao;
import com.dravodor.personnel.persistency.employee.eeanalysiscodall.IEeanalysiscodallDao;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.IEebankdetailsallDao;
import com.dravodor.personnel.persistency.employee.eedisabilityall.IEedisabilityallDao;
import com.dravodor.personnel.persistency.employee.eeholidayyearall.IEeholidayyearallDao;
import com.dravodor.personnel.persistency.employee.eematerialexpall.IEematerialexpallDao;
import com.dravodor.personnel.persistency.employee.eepensschemeall.IEepensschemeallDao;
import com.dravodor.personnel.persistency.employee.eerelativeall.IEerelativeallDao;
import com.dravodor.personnel.persistency.employee.eevbluall.IEevbluallDao;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.IInsuranceallDao;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.partcostcentrall.IPartcostcentrallDao;
import com.dravodor.personnel.persistency.employee.partcostunitall.IPartcostunitallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.IScalepaymentallDao;
import com.dravodor.personnel.persistency.employee.smeeskillall.ISmeeskillallDao;
import com.dravodor.personnel.persistency.employee.taxall.ITaxallDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;
import com.dravodor.personnel.persistency.global.recipientall.IRecipientallDao;
import com.dravodor.personnel.persistency.global.stateall.IStateallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.IPlantfoundallDao;
import com.dravodor.personnel.persistency.plant.plantplaceall.IPlantplaceallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReportingOfPersonnelCosts {

    /**
     * The DAO beans are looked up once, when the class is initialised, and shared by every
     * instance. If the application context cannot return a bean at that moment, class
     * initialisation fails and the class cannot be used at all.
     */
    private static IEmployeecirclallDao daoEmployeecirclall =
            (IEmployeecirclallDao) UtilitiesManager.getApplicationContext().getBean("employeecirclallDao");

    private static IEmployeegroupallDao daoEmployeegroupall =
            (IEmployeegroupallDao) UtilitiesManager.getApplicationContext().getBean("employeegroupallDao");

    private static IEmploymentgroallDao daoEmploymentgroall =
            (IEmploymentgroallDao) UtilitiesManager.getApplicationContext().getBean("employmentgroallDao");

    private static ICostunitallDao daoCostunitall =
            (ICostunitallDao) UtilitiesManager.getApplicationContext().getBean("costunitallDao");

    private static IDepartmentallDao daoDepartmentall =
            (IDepartmentallDao) UtilitiesManager.getApplicationContext().getBean("departmentallDao");

    private static IOrgunitallDao daoOrgunitall =
            (IOrgunitallDao) UtilitiesManager.getApplicationContext().getBean("orgunitallDao");

    private static IPersoninchargallDao daoPersoninchargall =
            (IPersoninchargallDao) UtilitiesManager.getApplicationContext().getBean("personinchargallDao");

    private static IEntryrsnallDao daoEntryrsnall =
            (IEntryrsnallDao) UtilitiesManager.getApplicationContext().getBean("entryrsnallDao");

    private static IWithdrawalrsnallDao daoWithdrawalrsnall =
            (IWithdrawalrsnallDao) UtilitiesManager.getApplicationContext().getBean("withdrawalrsnallDao");

    private static IDsmrgnrsnallDao daoDsmrgnrsnall =
            (IDsmrgnrsnallDao) UtilitiesManager.getApplicationContext().getBean("dsmrgnrsnallDao");

    private static IRecipientallDao daoRecipientall =
            (IRecipientallDao) UtilitiesManager.getApplicationContext().getBean("recipientallDao");

    private static IValuetypegrouallDao daoValuetypegrouall =
            (IValuetypegrouallDao) UtilitiesManager.getApplicationContext().getBean("valuetypegrouallDao");

    private static ICostcenterallDao daoCostcenterall =
            (ICostcenterallDao) UtilitiesManager.getApplicationContext().getBean("costcenterallDao");

    private static IStateallDao daoStateall =
            (IStateallDao) UtilitiesManager.getApplicationContext().getBean("stateallDao");

    private static IHealthfundallDao daoHealthfundall =
            (IHealthfundallDao) UtilitiesManager.getApplicationContext().getBean("healthfundallDao");

    private static ICompfoundallDao daoCompfoundall =
            (ICompfoundallDao) UtilitiesManager.getApplicationContext().getBean("compfoundallDao");

    private static IPlantfoundallDao daoPlantfoundall =
            (IPlantfoundallDao) UtilitiesManager.getApplicationContext().getBean("plantfoundallDao");

    private static IValuetypesallDao daoValuetypesall =
            (IValuetypesallDao) UtilitiesManager.getApplicationContext().getBean("valuetypesallDao");

    private static ICompallocfdtDao daoCompallocfdt =
            (ICompallocfdtDao) UtilitiesManager.getApplicationContext().getBean("compallocfdtDao");

    private static ICompallocallDao daoCompallocall =
            (ICompallocallDao) UtilitiesManager.getApplicationContext().getBean("compallocallDao");

    private static ICompallocextendDao daoCompallocextend =
            (ICompallocextendDao) UtilitiesManager.getApplicationContext().getBean("compallocextendDao");

    private static IMasterallDao daoMasterall =
            (IMasterallDao) UtilitiesManager.getApplicationContext().getBean("masterallDao");

    private static IEmploymentallDao daoEmploymentall =
            (IEmploymentallDao) UtilitiesManager.getApplicationContext().getBean("employmentallDao");

    private static ITaxallDao daoTaxall =
            (ITaxallDao) UtilitiesManager.getApplicationContext().getBean("taxallDao");

    private static IInsuranceallDao daoInsuranceall =
            (IInsuranceallDao) UtilitiesManager.getApplicationContext().getBean("insuranceallDao");

    private static IEeworkallDao daoEeworkall =
            (IEeworkallDao) UtilitiesManager.getApplicationContext().getBean("eeworkallDao");

    private static IPartcostcentrallDao daoPartcostcentrall =
            (IPartcostcentrallDao) UtilitiesManager.getApplicationContext().getBean("partcostcentrallDao");

    private static IPartcostunitallDao daoPartcostunitall =
            (IPartcostunitallDao) UtilitiesManager.getApplicationContext().getBean("partcostunitallDao");

    private static IValuepositionDao daoValueposition =
            (IValuepositionDao) UtilitiesManager.getApplicationContext().getBean("valuepositionDao");

    private static IEeholidayyearallDao daoEeholidayyearall =
            (IEeholidayyearallDao) UtilitiesManager.getApplicationContext().getBean("eeholidayyearallDao");

    private static IEeanalysiscodallDao daoEeanalysecodeall =
            (IEeanalysiscodallDao) UtilitiesManager.getApplicationContext().getBean("eeanalysiscodallDao");

    private static IEeaccidentinsallDao daoEeaccidentinsall =
            (IEeaccidentinsallDao) UtilitiesManager.getApplicationContext().getBean("eeaccidentinsallDao");

    private static IMaterialexpenallDao daoMaterialexpenall =
            (IMaterialexpenallDao) UtilitiesManager.getApplicationContext().getBean("materialexpenallDao");

    private static ISmspecificityallDao daoSmspecificityall =
            (ISmspecificityallDao) UtilitiesManager.getApplicationContext().getBean("smspecificityallDao");

    private static ISmcriterionallDao daoSmcriterionall =
            (ISmcriterionallDao) UtilitiesManager.getApplicationContext().getBean("smcriterionallDao");

    private static IEedisabilityallDao daoEedisabilityall =
            (IEedisabilityallDao) UtilitiesManager.getApplicationContext().getBean("eedisabilityallDao");

    private static IEebankdetailsallDao daoEebankdetailsall =
            (IEebankdetailsallDao) UtilitiesManager.getApplicationContext().getBean("eebankdetailsallDao");

    private static IScalepaymentallDao daoScalepaymentall =
            (IScalepaymentallDao) UtilitiesManager.getApplicationContext().getBean("scalepaymentallDao");

    private static IEeabsenttimeallDao daoEeabsenttimeall =
            (IEeabsenttimeallDao) UtilitiesManager.getApplicationContext().getBean("eeabsenttimeallDao");

    private static IPaydeductionallDao daoPaydeductionall =
            (IPaydeductionallDao) UtilitiesManager.getApplicationContext().getBean("paydeductionallDao");

    private static ISmeeskillallDao daoSmeeskillall =
            (ISmeeskillallDao) UtilitiesManager.getApplicationContext().getBean("smeeskillallDao");

    private static IEematerialexpallDao daoEematerialexpall =
            (IEematerialexpallDao) UtilitiesManager.getApplicationContext().getBean("eematerialexpallDao");

    private static IEerelativeallDao daoEerelativeall =
            (IEerelativeallDao) UtilitiesManager.getApplicationContext().getBean("eerelativeallDao");

    private static ICategoryallDao daoCategoryall =
            (ICategoryallDao) UtilitiesManager.getApplicationContext().getBean("categoryallDao");

    private static IPlantplaceallDao daoPlantplaceall =
            (IPlantplaceallDao) UtilitiesManager.getApplicationContext().getBean("plantplaceallDao");

    private static IEevbluallDao daoEevbluall =
            (IEevbluallDao) UtilitiesManager.getApplicationContext().getBean("eevbluallDao");

    private static IEepensschemeallDao daoEepensschemeall =
            (IEepensschemeallDao) UtilitiesManager.getApplicationContext().getBean("eepensschemeallDao");

    Map<String, AccidentInsuranceFund> mAccidentInsuranceFundCache = new HashMap<String, AccidentInsuranceFund>();

    Map<String, Community> mCommunityCache = new HashMap<String, Community>();

    Map<String, TaxOffice> mTaxOfficeCache = new HashMap<String, TaxOffice>();

    Map<String, Occupation> mOccupationCache = new HashMap<String, Occupation>();

    Map<String, OccupationLong> mOccupationLongCache = new HashMap<String, OccupationLong>();

    /**
     * Collects the designations of every supported designation type into one flat array. The same
     * filter criterion is passed to each type's query, so it must only use columns that all of
     * those data sets share. Types appear in the order of the calls below, and within a type in
     * the order the query returns them.
     */
    public RPCDesignationStruct[] getRPCDesignations(Criterion filters) {
        RPCDesignationStruct[] ret = null;
        try {
            List<RPCDesignationStruct> allRPCDesignations = new LinkedList<RPCDesignationStruct>();
            List<RPCDesignationStruct> rpcDesignations = new LinkedList<RPCDesignationStruct>();
            // Every query sorts by object id and then by validity start. The merging inside each
            // getter compares neighbouring rows only, so it depends on this order: rows of one
            // object must be adjacent and in date order.
            rpcDesignations =
                    getEmployeeCircles(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getEmployeeGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getEmploymentGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getCostUnits(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getDepartments(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getOrgunits(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getPersonincharges(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getEntryReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getWithdrawalReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getDsmrgnReasons(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getRecipients(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getValueTypeGroups(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations =
                    getMaterialExpenses(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            rpcDesignations = getCategorys(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
            allRPCDesignations.addAll(rpcDesignations);
            // The result array has exactly as many entries as were collected. When no type yields
            // any rows, it is empty rather than null.
            ret = allRPCDesignations.toArray(new RPCDesignationStruct[allRPCDesignations.size()]);
        }
        catch (Exception e) {
            // Any failure while reading or converting rows, checked or unchecked, is rethrown as
            // the application exception built by ExceptionMapper. The partial list is discarded.
            // Because of this, ret is never returned as null.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return ret;
    }

    // Consecutive rows with the same key and description are merged into one validity period.
    private List<RPCDesignationStruct> getCategorys(Order[] sort, Criterion filters) {
        RPCDesignation rpcDesignation = null;
        RPCDesignation previousRPCDesignation = null;
        // Rows arrive sorted by object id and validity start, as passed in by the caller. The
        // whole data set is read in one pass, with no lookahead.
        PersistencyDataSet datas = daoCategoryall.getDataSet(sort, filters);
        List<RPCDesignationStruct> result = new LinkedList<RPCDesignationStruct>();
        List<RPCDesignation> designations = new LinkedList<RPCDesignation>();
        // The first row only seeds the pending period. It is compared with its successors in the
        // loop below.
        if ((datas.hasNext())) {
            CategoryallContainer container = ((CategoryallContainer) (Object) (datas.getNext()));
            previousRPCDesignation =
                    new RPCDesignation(container.objectidroot, container.objecttsroot, container.versionroot,
                            container.lastuseridroot, container.validfrom, container.validuntil,
                            container.categorykey, container.longdescription);
        }
        // An empty data set ends here with an empty list. This guard also makes sure the code
        // below never dereferences a null pending period.
        if ((previousRPCDesignation == null)) {
            return result;
        }
        // Each row is compared only with the pending period, not with the raw previous row. When a
        // row has the same key and the same description, nothing happens. The pending period then
        // keeps the object id, version, timestamp, user and validity start of the first row in the
        // run, and the merged row's own data are dropped. Example: key K has rows starting on day
        // 1 and day 50 with description D, then a row starting on day 90 with description E. This
        // yields two periods: D from day 1 to day 89, and E from day 90 to the maximum date.
        while ((datas.hasNext())) {
            CategoryallContainer container = ((CategoryallContainer) (Object) (datas.getNext()));
            rpcDesignation =
                    new RPCDesignation(container.objectidroot, container.objecttsroot, container.versionroot,
                            container.lastuseridroot, container.validfrom, container.validuntil,
                            container.categorykey, container.longdescription);
            // A new key means the pending period was the last one for its key. It is left
            // open-ended with the maximum date, whatever validuntil the database row carried. A
            // key that appears only once therefore always ends at the maximum date.
            if ((!(StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)))) {
                previousRPCDesignation.mValidUntil = VDate.getDateMax();
                designations.add(previousRPCDesignation);
                previousRPCDesignation = rpcDesignation;
            }
            else if ((!(StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)))) {
                previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
                designations.add(previousRPCDesignation);
                previousRPCDesignation = rpcDesignation;
            }
        }
        // After the loop, the pending period is the last one of the last key and is also made
        // open-ended. Every non-empty data set therefore produces at least one period.
        previousRPCDesignation.mValidUntil = VDate.getDateMax();
        designations.add(previousRPCDesignation);
        // Converts the merged periods into transport structs tagged with the category type.
        // Timestamps and dates are turned into strings by the shared mappers. The list order
        // follows the order of the data set.
        for (int i = 0; (i < designations.size()); i++) {
            rpcDesignation = designations.get(i);
            result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                    TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                    TypeOfRPCDesignationEnum.DTE_KATEGORIE, rpcDesignation.mKey,
                    new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),
                            DateMapper.toString(rpcDesignation.mValidUntil)), rpcDesignation.mDescription));
        }
        return result;
    }

}
