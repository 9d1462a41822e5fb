package com.dravodor.personnel.domain.reportingofpersonnelcosts;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.IEmployeecirclallDao;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.IEmployeegroupallDao;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.IEmploymentgroallDao;
import com.dravodor.personnel.persistency.designationtype.materialexpenall.IMaterialexpenallDao;
import com.dravodor.personnel.persistency.designationtype.materialexpenall.MaterialexpenallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ReportingOfPersonnelCosts {

   private static IEmployeecirclallDao  daoEmployeecirclall  = (IEmployeecirclallDao)  UtilitiesManager.getApplicationContext().getBean("employeecirclallDao");
   private static IEmployeegroupallDao  daoEmployeegroupall  = (IEmployeegroupallDao)  UtilitiesManager.getApplicationContext().getBean("employeegroupallDao");
   private static IEmploymentgroallDao  daoEmploymentgroall  = (IEmploymentgroallDao)  UtilitiesManager.getApplicationContext().getBean("employmentgroallDao");
   private static IMaterialexpenallDao  daoMaterialexpenall  = (IMaterialexpenallDao)  UtilitiesManager.getApplicationContext().getBean("materialexpenallDao");

   /**
    * Builds the material-expense designations by collapsing consecutive DAO rows into one entry
    * per key and description. Merging is only correct when the rows arrive grouped by key and
    * ordered by validfrom within a key. Take key A with description X from day 1, X again from day
    * 50, Y from day 100, then key B with Z. This yields A/X from day 1 to day 99, A/Y from day 100
    * to the maximum date, and B/Z to the maximum date.
    */
   private List<RPCDesignationStruct> getMaterialExpenses(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoMaterialexpenall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      // The first row seeds the run. Everything after it is compared against the run held in
      // previousRPCDesignation.
      if (datas.hasNext()) {
         MaterialexpenallContainer container = (MaterialexpenallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.materialexpenkey, container.longdescription);
      }
      // An empty data set yields an empty list, never null. It also keeps the final flush below
      // from dereferencing null.
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         // Rows with the same key and description as the current run fall through both branches
         // and are dropped. The run keeps the first row's object data and validfrom.
         MaterialexpenallContainer container = (MaterialexpenallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.materialexpenkey, container.longdescription);
         // A key change ends the run for the previous key. Its period is stretched to the maximum
         // date, because each key's last description stays open-ended, whatever validuntil was
         // stored.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // A description change for the same key closes the earlier period on the day before
            // the new row starts, so the two periods never overlap. For example, a row valid from
            // day 10 ends on day 9 of the period before it.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The loop adds a run only when the next row differs, so the last run is always flushed
      // here. Being the last run of its key, it is open-ended.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      // Every merged run becomes one struct of type DTE_SACHMITTEL. Its period is converted to
      // strings, and its object data comes from the run's first row.
      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_SACHMITTEL,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * The public getRPC* methods share one pattern. Each fetches a list with a fixed sort order,
    * copies it into an array, and wraps any exception through ExceptionMapper so callers see a
    * single exception type. The sort orders objectidroot then validfrom keep each object's
    * versions together in time order.
    */
   public RPCCostCenterStruct[] getRPCCostCenters(Criterion filters) {
      try {
         List<RPCCostCenterStruct> rpcCostCenters = new LinkedList<RPCCostCenterStruct>();

         rpcCostCenters = getCostCenters(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCostCenters.toArray(new RPCCostCenterStruct[rpcCostCenters.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   public RPCStateStruct[] getRPCStates(Criterion filters) {
      try {
         List<RPCStateStruct> rpcStates = new LinkedList<RPCStateStruct>();

         rpcStates = getStates(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcStates.toArray(new RPCStateStruct[rpcStates.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   public RPCHealthFundStruct[] getRPCHealthFunds(Criterion filters) {
      try {
         List<RPCHealthFundStruct> rpcHealthFunds = new LinkedList<RPCHealthFundStruct>();

         rpcHealthFunds = getHealthFunds(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcHealthFunds.toArray(new RPCHealthFundStruct[rpcHealthFunds.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   public RPCCompanyStruct[] getRPCCompanys(Criterion filters) {
      try {
         List<RPCCompanyStruct> rpcCompanys = new LinkedList<RPCCompanyStruct>();

         rpcCompanys = getCompanys(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCompanys.toArray(new RPCCompanyStruct[rpcCompanys.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * No sort order is passed here, unlike the other getters.
    */
   public RPCPlantStruct[] getRPCPlants(Criterion filters) {
      try {
         List<RPCPlantStruct> rpcPlants = new LinkedList<RPCPlantStruct>();

         rpcPlants = getPlants(filters);
         return rpcPlants.toArray(new RPCPlantStruct[rpcPlants.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   public RPCValueTypeStruct[] getRPCValueTypes(Criterion filters) {
      try {
         List<RPCValueTypeStruct> rpcValueTypes = new LinkedList<RPCValueTypeStruct>();

         rpcValueTypes = getValueTypes(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcValueTypes.toArray(new RPCValueTypeStruct[rpcValueTypes.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * oidPcompany and effectiveTimePoint are passed through unchanged together with the usual
    * objectidroot/validfrom order.
    */
   public RPCCompanyAllocationStruct[] getRPCCompanyAllocations(String oidPcompany, String effectiveTimePoint, Criterion filters) {
      try {
         List<RPCCompanyAllocationStruct> rpcCompanyAllocations = new LinkedList<RPCCompanyAllocationStruct>();

         rpcCompanyAllocations = getCompanyAllocations(oidPcompany, effectiveTimePoint, new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcCompanyAllocations.toArray(new RPCCompanyAllocationStruct[rpcCompanyAllocations.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Sorting on oidvaluetype between objectidroot and validfrom keeps each value type's rows
    * together and time-ordered within one object.
    */
   public RPCValueTypeAndAllocationStruct[] getRPCValueTypeAndAllocations(Criterion filters) {
      try {
         List<RPCValueTypeAndAllocationStruct> rpcValueTypeAndAllocations = new LinkedList<RPCValueTypeAndAllocationStruct>();

         rpcValueTypeAndAllocations = getValueTypeAndAllocations(new Order[] { Order.asc("objectidroot"), Order.asc("oidvaluetype"), Order.asc("validfrom") }, filters);
         return rpcValueTypeAndAllocations.toArray(new RPCValueTypeAndAllocationStruct[rpcValueTypeAndAllocations.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Employee data is ordered by oidemployee rather than objectidroot, so all rows of one employee
    * are adjacent and time-ordered.
    */
   public RPCEmployeeStruct[] getRPCEmployees(Criterion filters, Date effectiveTimePoint) {
      try {
         List<RPCEmployeeStruct> rpcEmployees = new LinkedList<RPCEmployeeStruct>();

         rpcEmployees = getEmployees(new Order[] { Order.asc("oidemployee"), Order.asc("validfrom") }, filters, effectiveTimePoint);
         return rpcEmployees.toArray(new RPCEmployeeStruct[rpcEmployees.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * The part cost centres are grouped by employee, then by cost centre, then ordered by
    * validfrom.
    */
   public RPCEEPartCostCenterStruct[] getRPCPartCostCenters(Criterion filters) {
      try {
         List<RPCEEPartCostCenterStruct> rpcPartCostCenters = new LinkedList<RPCEEPartCostCenterStruct>();

         rpcPartCostCenters = getPartCostCenters(new Order[] { Order.asc("oidemployee"), Order.asc("oidcostcenter"), Order.asc("validfrom") }, filters);
         return rpcPartCostCenters.toArray(new RPCEEPartCostCenterStruct[rpcPartCostCenters.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * The part cost units are grouped by employee, then by cost unit, then ordered by validfrom.
    */
   public RPCEEPartCostUnitStruct[] getRPCPartCostUnits(Criterion filters) {
      try {
         List<RPCEEPartCostUnitStruct> rpcPartCostUnits = new LinkedList<RPCEEPartCostUnitStruct>();

         rpcPartCostUnits = getPartCostUnits(new Order[] { Order.asc("oidemployee"), Order.asc("oidcostunit"), Order.asc("validfrom") }, filters);
         return rpcPartCostUnits.toArray(new RPCEEPartCostUnitStruct[rpcPartCostUnits.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * The value positions are ordered by employee, value type and effectivefrom before validfrom.
    * Rows sharing an effectivefrom are therefore ordered by their validity start.
    */
   public RPCEEValuePositionStruct[] getRPCEEValuePositions(Criterion filters) {
      try {
         List<RPCEEValuePositionStruct> rpcValuePositions = new LinkedList<RPCEEValuePositionStruct>();

         rpcValuePositions = getValuePositions(new Order[] { Order.asc("oidemployee"), Order.asc("oidvaluetype"), Order.asc("effectivefrom"), Order.asc("validfrom") }, filters);
         return rpcValuePositions.toArray(new RPCEEValuePositionStruct[rpcValuePositions.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   public RPCEEHolidayStruct[] getRPCEEHolidays(Criterion filters) {
      try {
         List<RPCEEHolidayStruct> rpcHolidays = new LinkedList<RPCEEHolidayStruct>();

         rpcHolidays = getHolidays(new Order[] { Order.asc("objectidroot"), Order.asc("validfrom") }, filters);
         return rpcHolidays.toArray(new RPCEEHolidayStruct[rpcHolidays.size()]);
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * This merges employee-circle designations the same way as the material expenses and tags them
    * DTE_MITARBEITERKREIS. Because sort is supplied by the caller, it must group rows by key and
    * order them by validfrom, or runs split or merge wrongly. An empty result is an empty list.
    */
   public List<RPCDesignationStruct> getEmployeeCircles(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmployeecirclall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      if (datas.hasNext()) {
         EmployeecirclallContainer container = (EmployeecirclallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employeecirclekey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmployeecirclallContainer container = (EmployeecirclallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employeecirclekey, container.longdescription);
         // A new key closes the previous key's run at the maximum date.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // The same key with a new description ends the earlier run the day before this row's
            // validfrom.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The last run is always flushed and left open-ended.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERKREIS,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * This merges employee-group designations like the other designation readers and tags them
    * DTE_MITARBEITERGRUPPE. The caller-supplied sort must order rows by key, then by validfrom.
    */
   public List<RPCDesignationStruct> getEmployeeGroups(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmployeegroupall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      if (datas.hasNext()) {
         EmployeegroupallContainer container = (EmployeegroupallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employeegroupkey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmployeegroupallContainer container = (EmployeegroupallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employeegroupkey, container.longdescription);
         // A new key closes the previous key's run at the maximum date.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // The same key with a new description ends the earlier run the day before this row's
            // validfrom.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The last run is always flushed and left open-ended.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERGRUPPE,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
      
   /**
    * This merges employment-group designations like the other designation readers, tagging them
    * DTE_MITARBEITERFUNKTION. The sort must order rows by key, then by validfrom.
    */
   private List<RPCDesignationStruct> getEmploymentGroups(Order[] sort, Criterion filters) {
      RPCDesignation          rpcDesignation = null;
      RPCDesignation          previousRPCDesignation = null;
      PersistencyDataSet      datas = daoEmploymentgroall.getDataSet(sort, filters);
      List<RPCDesignationStruct>  result = new LinkedList<RPCDesignationStruct>();
      List<RPCDesignation>    designations = new LinkedList<RPCDesignation>();

      if (datas.hasNext()) {
         EmploymentgroallContainer container = (EmploymentgroallContainer) datas.getNext();
         previousRPCDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                                     container.versionroot, container.lastuseridroot,
                                                     container.validfrom, container.validuntil,
                                                     container.employmentgroupkey, container.longdescription);
      }
      if (previousRPCDesignation == null) {
         return result;
      }

      // rows with the same key and description are merged into one validity period
      while (datas.hasNext()) {
         EmploymentgroallContainer container = (EmploymentgroallContainer) datas.getNext();

         rpcDesignation = new RPCDesignation(container.objectidroot, container.objecttsroot,
                                             container.versionroot, container.lastuseridroot,
                                             container.validfrom, container.validuntil,
                                             container.employmentgroupkey, container.longdescription);
         // A new key closes the previous key's run at the maximum date.
         if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
            previousRPCDesignation.mValidUntil = VDate.getDateMax();
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         } else if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)) {
            // The same key with a new description ends the earlier run the day before this row's
            // validfrom.
            previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
            designations.add(previousRPCDesignation);
            previousRPCDesignation = rpcDesignation;
         }
      }
      // The last run is always flushed and left open-ended.
      previousRPCDesignation.mValidUntil = VDate.getDateMax();
      designations.add(previousRPCDesignation);

      for (int i = 0; i < designations.size(); i++) {
         rpcDesignation = designations.get(i);
         result.add(new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid, rpcDesignation.mVersion,
                                                              TimestampMapper.toIdlString(rpcDesignation.mObjectts), rpcDesignation.mLastuserid),
                                             TypeOfRPCDesignationEnum.DTE_MITARBEITERFUNKTION,
                                             rpcDesignation.mKey,
                                             new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom), DateMapper.toString(rpcDesignation.mValidUntil)),
                                             rpcDesignation.mDescription));
       }
      return result;
   }
}
