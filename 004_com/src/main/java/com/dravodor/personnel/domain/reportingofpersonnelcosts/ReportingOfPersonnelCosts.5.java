package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddressStruct;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.pcompany.allocation.assignment.mapper.AccountingSymbolEnumMapper;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.AssignmentCriteriaEnumMapper;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.TreatmentNegativeEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.CategoryEnumMapper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.mapper.TypeOfValueTypeEnumMapper;
import com.dravodor.personnel.persistency.company.compallocall.CompallocallContainer;
import com.dravodor.personnel.persistency.company.compallocall.ICompallocallDao;
import com.dravodor.personnel.persistency.company.compallocextend.CompallocextendContainer;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.CompallocfdtContainer;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.IPlantfoundallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.PlantfoundallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads plant, value type, company allocation and value type allocation records from the
 * persistency layer and turns them into report structures, grouped by their root object.
 */
public class ReportingOfPersonnelCosts {

  private static IPlantfoundallDao daoPlantfoundall = (IPlantfoundallDao)UtilitiesManager.getApplicationContext().getBean( "plantfoundallDao");

  private static IValuetypesallDao daoValuetypesall = (IValuetypesallDao)UtilitiesManager.getApplicationContext().getBean( "valuetypesallDao");

  private static ICompallocfdtDao daoCompallocfdt = (ICompallocfdtDao)UtilitiesManager.getApplicationContext().getBean( "compallocfdtDao");

  private static ICompallocallDao daoCompallocall = (ICompallocallDao)UtilitiesManager.getApplicationContext().getBean( "compallocallDao");

  private static ICompallocextendDao daoCompallocextend = (ICompallocextendDao)UtilitiesManager.getApplicationContext().getBean( "compallocextendDao");

  private List<RPCPlantStruct> getPlants(Criterion filters) {
    RPCPlantRoot rpcPlantRoot = null;
    RPCPlantRoot previousRPCplantRoot = null;
    RPCPlantRoot myRPCplantRoot = null;
    Map<String, RPCPlantRoot> plantRoots = new HashMap<>();

    RPCPlant rpcPlant = null;
    RPCPlant previousRPCplant = null;
    PersistencyContainer container;

    PersistencyDataSet datas = daoPlantfoundall.getDataSet(new Order[]{Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcPlantRoot = new RPCPlantRoot(((PlantfoundallContainer) container).objectidroot);
      // Rows are read ordered by objectidroot, so a root change is seen by comparing with the
      // previous row only; each new root restarts the content comparison by clearing
      // previousRPCplant.
      if (!rpcPlantRoot.equals(previousRPCplantRoot)) {
        previousRPCplantRoot = rpcPlantRoot;
        myRPCplantRoot = rpcPlantRoot;
        plantRoots.put(((PlantfoundallContainer) container).objectidroot, myRPCplantRoot);
        previousRPCplant = null;

      }

      rpcPlant = new RPCPlant(
          ((PlantfoundallContainer) container).objectidroot,
          ((PlantfoundallContainer) container).objecttsroot,
          ((PlantfoundallContainer) container).versionroot,
          ((PlantfoundallContainer) container).lastuseridroot,
          ((PlantfoundallContainer) container).validfrom,
          ((PlantfoundallContainer) container).validuntil,

          ((PlantfoundallContainer) container).oidheadcompany,
          ((PlantfoundallContainer) container).plantkey,
          ((PlantfoundallContainer) container).longdescription,
          ((PlantfoundallContainer) container).oidfederalstate,
          ((PlantfoundallContainer) container).oidworkingtime,
          ((PlantfoundallContainer) container).street,
          ((PlantfoundallContainer) container).postalcode,
          ((PlantfoundallContainer) container).city,
          ((PlantfoundallContainer) container).district,

          ((PlantfoundallContainer) container).pcodeofpigeonhole,
          ((PlantfoundallContainer) container).pigeonhole);

      // Consecutive rows whose content is unchanged are merged: only the first of a run adds its
      // validfrom, so the run is reported as one period.
      if (!rpcPlant.isEqualContent(previousRPCplant)) {
        myRPCplantRoot.addValidFrom(((PlantfoundallContainer) container).validfrom);
        myRPCplantRoot.addRPCplant(rpcPlant);
        previousRPCplant = rpcPlant;
      }
    }

    // Roots come from a HashMap key set, so the order of plants across roots is not defined;
    // within a root, periods follow the sorted validfrom dates.
    List<RPCPlantStruct> result = new LinkedList<>();
    Set<String> oidPlantRoots = plantRoots.keySet();
    RPCPlantStruct theStruct;
    Iterator<String> iterator = oidPlantRoots.iterator();
    while (iterator.hasNext()) {
      rpcPlantRoot = plantRoots.get(iterator.next());
      rpcPlantRoot.sortValidFroms();

      Date[] validFroms = rpcPlantRoot.getSortedValidFroms();
      Date[] validUntils = rpcPlantRoot.getSortedValidUntils();

      // validFroms and validUntils are read by the same index, so both arrays must have one entry
      // per stored version in matching order.
      for (int i = 0, length = validFroms.length; i < length; i++) {
        // Each output struct takes its version data from the stored version whose validfrom
        // matches that date.
        rpcPlant = rpcPlantRoot.getRPCplant(validFroms[i]);

        theStruct = new RPCPlantStruct(
            new ObjectStruct(
                rpcPlantRoot.getOidPlant(),
                rpcPlant.mVersion,
                TimestampMapper.toIdlString(rpcPlant.mObjectts),
                rpcPlant.mLastuserid),
            StringMapper.toString(rpcPlant.moidPcompany),
            rpcPlant.mKey,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcPlant.mDescription,
            StringMapper.toString(rpcPlant.mOidFstateRegion),
            StringMapper.toString(rpcPlant.mOidWorkingTime),
            new CompanyPlantPostalAddressStruct(
                StringMapper.toString(rpcPlant.mStreet),
                StringMapper.toString(rpcPlant.mPostalCode),
                StringMapper.toString(rpcPlant.mCity),
                StringMapper.toString(rpcPlant.mDistrict),
                StringMapper.toString(rpcPlant.mPigeonHole),
                StringMapper.toString(rpcPlant.mPostalCodeOfPigeonHole)));

        result.add(theStruct);
      }
    }
    return result;
  }

  private List<RPCValueTypeStruct> getValueTypes(Order[] sort, Criterion filters) {
    RPCValueTypeRoot rpcValueTypeRoot = null;
    RPCValueTypeRoot previousRPCvalueTypeRoot = null;
    RPCValueTypeRoot myRPCvalueTypeRoot = null;
    Map<String, RPCValueTypeRoot> valueTypeRoots = new HashMap<>();

    RPCValueType rpcValueType = null;
    RPCValueType previousRPCvalueType = null;
    PersistencyContainer container;

    // Merging of unchanged rows and the root change check rely on the caller's sort grouping rows
    // by objectidroot and ordering them by validfrom within a root.
    PersistencyDataSet datas = daoValuetypesall.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcValueTypeRoot = new RPCValueTypeRoot(((ValuetypesallContainer) container).objectidroot);
      // A new root clears previousRPCvalueType so the first row of every value type is always
      // recorded.
      if (!rpcValueTypeRoot.equals(previousRPCvalueTypeRoot)) {
        previousRPCvalueTypeRoot = rpcValueTypeRoot;
        myRPCvalueTypeRoot = rpcValueTypeRoot;
        valueTypeRoots.put(((ValuetypesallContainer) container).objectidroot, myRPCvalueTypeRoot);
        previousRPCvalueType = null;

      }

      rpcValueType = new RPCValueType(
          ((ValuetypesallContainer) container).objectidroot,
          ((ValuetypesallContainer) container).objecttsroot,
          ((ValuetypesallContainer) container).versionroot,
          ((ValuetypesallContainer) container).lastuseridroot,
          ((ValuetypesallContainer) container).validfrom,
          ((ValuetypesallContainer) container).validuntil,

          ((ValuetypesallContainer) container).valuetypenumber,
          ((ValuetypesallContainer) container).shortdescription,
          ((ValuetypesallContainer) container).category,
          ((ValuetypesallContainer) container).typeofvaluetype,

          ((ValuetypesallContainer) container).oidvaluetypegroup,
          ((ValuetypesallContainer) container).costjournalfactor1,
          ((ValuetypesallContainer) container).costjournalresult);

      // Consecutive rows with identical content are merged into one reported period.
      if (!rpcValueType.isEqualContent(previousRPCvalueType)) {
        myRPCvalueTypeRoot.addValidFrom(((ValuetypesallContainer) container).validfrom);
        myRPCvalueTypeRoot.addRPCvalueType(rpcValueType);
        previousRPCvalueType = rpcValueType;
      }
    }

    // Output order across value types follows the HashMap key set and is not defined.
    List<RPCValueTypeStruct> result = new LinkedList<>();
    Set<String> oidValueTypeRoots = valueTypeRoots.keySet();
    RPCValueTypeStruct theStruct;
    Iterator<String> iterator = oidValueTypeRoots.iterator();
    while (iterator.hasNext()) {
      rpcValueTypeRoot = valueTypeRoots.get(iterator.next());
      rpcValueTypeRoot.sortValidFroms();

      Date[] validFroms = rpcValueTypeRoot.getSortedValidFroms();
      Date[] validUntils = rpcValueTypeRoot.getSortedValidUntils();

      for (int i = 0, length = validFroms.length; i < length; i++) {
        rpcValueType = rpcValueTypeRoot.getRPCvalueType(validFroms[i]);

        theStruct = new RPCValueTypeStruct(
            new ObjectStruct(
                rpcValueTypeRoot.getOidValueType(),
                rpcValueType.mVersion,
                TimestampMapper.toIdlString(rpcValueType.mObjectts),
                rpcValueType.mLastuserid),
            rpcValueType.mValueTypeNumber,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcValueType.mDescription,
            CategoryEnumMapper.toCategoryEnum(rpcValueType.mCategory),
            TypeOfValueTypeEnumMapper.toTypeOfValueTypeEnum(rpcValueType.mTypeOfValueType),
            StringMapper.toString(rpcValueType.mOidValueTypeGroup),
            rpcValueType.mCostJournalFactor1,
            rpcValueType.mCostJournalResult
        );

        result.add(theStruct);
      }
    }
    return result;
  }

  private List<RPCCompanyAllocationStruct> getCompanyAllocations(String oidPcompany, String effectiveTimePoint, Order[] sort, Criterion filters) {
    // Loads the valuation periods for the company whose effective range contains
    // effectiveTimePoint, ordered by validfrom; each allocation row below looks up its
    // treatmentnegative value in this array by its own validfrom.
    CompallocfdtContainer[] compallocfdtContainers = daoCompallocfdt.getRows(new Order[]{Order.asc("validfrom")},
        Restrictions.conjunction(new Criterion[]{
            Restrictions.le("oidpcompany", oidPcompany),
            Restrictions.le("effectivefrom", effectiveTimePoint),
            Restrictions.ge("effectiveuntil", effectiveTimePoint)}));

    RPCCompanyAllocationRoot rpcCompanyAllocationRoot = null;
    RPCCompanyAllocationRoot previousRPCcompanyAllocationRoot = null;
    RPCCompanyAllocationRoot myRPCcompanyAllocationRoot = null;
    Map<String, RPCCompanyAllocationRoot> companyAllocationRoots = new HashMap<>();

    RPCCompanyAllocation rpcCompanyAllocation = null;
    RPCCompanyAllocation previousRPCcompanyAllocation = null;
    PersistencyContainer container;

    // The root change check and the merging of unchanged periods rely on the caller's sort
    // grouping rows by objectidroot and ordering them by validfrom.
    PersistencyDataSet datas = daoCompallocall.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      rpcCompanyAllocationRoot = new RPCCompanyAllocationRoot(((CompallocallContainer) container).objectidroot);
      // A new root clears previousRPCcompanyAllocation so its first row is always kept.
      if (!rpcCompanyAllocationRoot.equals(previousRPCcompanyAllocationRoot)) {
        previousRPCcompanyAllocationRoot = rpcCompanyAllocationRoot;
        myRPCcompanyAllocationRoot = rpcCompanyAllocationRoot;
        companyAllocationRoots.put(((CompallocallContainer) container).objectidroot, myRPCcompanyAllocationRoot);
        previousRPCcompanyAllocation = null;
      }
      // the assigned object's oid comes from the column that matches the assignment criteria
      AssignmentCriteriaEnum criteria = AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(((CompallocallContainer) container).assignmentcriteria);
      String oidAssignment = "";
      // Criteria values without a case leave oidAssignment as an empty string.
      switch (criteria.value()) {
        case 1: {
          oidAssignment = ((CompallocallContainer) container).oidemployeecircle;
          break;
        }
        case 2: {
          oidAssignment = ((CompallocallContainer) container).oidcostcenter;
          break;
        }
        case 3: {
          oidAssignment = ((CompallocallContainer) container).oidcostunit;
          break;
        }
        case 4: {
          oidAssignment = ((CompallocallContainer) container).oiddepartment;
          break;
        }
        case 5: {
          oidAssignment = ((CompallocallContainer) container).oidorgunit;
          break;
        }
        case 6: {
          oidAssignment = ((CompallocallContainer) container).oidpersonincharge1;
          break;
        }
        case 7: {
          oidAssignment = ((CompallocallContainer) container).oidpersonincharge2;
          break;
        }
      }

      String accountNumber = "";
      String accountShortDescription = "";
      // The nominal ledger proxy takes precedence; the accounting account designation is read only
      // when no proxy oid is set. With neither set, number and short description stay empty.
      if (!StringMapper.isNullString(((CompallocallContainer) container).oidnlaccountproxy)) {
        INLAccountCompanySetting nlAccountCompanySetting = NLAccountCompanySettingFactory.getFactory().getNLAccountCompanySetting(((CompallocallContainer) container).oidnlaccountproxy);
        accountNumber = nlAccountCompanySetting.getNominalLedgerItemCode();
        accountShortDescription = nlAccountCompanySetting.getNominalLedgerAccountInterface().getShortName();
      } else if (!StringMapper.isNullString(((CompallocallContainer) container).oidaccount)) {
        Designation account = Designation.getDesignation(((CompallocallContainer) container).oidaccount, TypeOfDesignationEnum.TODE_ACCOUNTINGACCOUNT);
        accountNumber = account.getDesignation();
        accountShortDescription = account.getActiveDesignationTP().getShortDescription();
      }

      int treatmentNegative;
      // Takes treatmentnegative from the fdt period that findTimePeriod picks for this row's
      // validfrom; whatever findTimePeriod returns is dereferenced directly, so a missing period
      // fails here.
      treatmentNegative = this.<CompallocfdtContainer>findTimePeriod(compallocfdtContainers, ((CompallocallContainer) container).validfrom).treatmentnegative;

      rpcCompanyAllocation = new RPCCompanyAllocation(
          ((CompallocallContainer) container).objectidroot,
          ((CompallocallContainer) container).objecttsroot,
          ((CompallocallContainer) container).versionroot,
          ((CompallocallContainer) container).lastuseridroot,
          ((CompallocallContainer) container).validfrom,
          ((CompallocallContainer) container).validuntil,

          ((CompallocallContainer) container).oidpcompany,

          ((CompallocallContainer) container).assignmentcriteria,
          oidAssignment,
          ((CompallocallContainer) container).allocationkey,

          ((CompallocallContainer) container).shortdescription,

          ((CompallocallContainer) container).accountingtext,
          ((CompallocallContainer) container).accountigsymbol,

          accountNumber,
          accountShortDescription,

          treatmentNegative);

      // Content comparison includes the derived assignment oid, account data and
      // treatmentNegative, so a change in any of them starts a new period.
      if (!rpcCompanyAllocation.isEqualContent(previousRPCcompanyAllocation)) {
        myRPCcompanyAllocationRoot.addValidFrom(((CompallocallContainer) container).validfrom);
        myRPCcompanyAllocationRoot.addRPCcompanyAllocation(rpcCompanyAllocation);
        previousRPCcompanyAllocation = rpcCompanyAllocation;
      }
    }

    // Output order across allocations follows the HashMap key set and is not defined.
    List<RPCCompanyAllocationStruct> result = new LinkedList<>();
    Set<String> oidCompanyAllocationRoots = companyAllocationRoots.keySet();
    RPCCompanyAllocationStruct theStruct;
    Iterator<String> iterator = oidCompanyAllocationRoots.iterator();
    while (iterator.hasNext()) {
      rpcCompanyAllocationRoot = companyAllocationRoots.get(iterator.next());
      rpcCompanyAllocationRoot.sortValidFroms();

      Date[] validFroms = rpcCompanyAllocationRoot.getSortedValidFroms();
      Date[] validUntils = rpcCompanyAllocationRoot.getSortedValidUntils();

      for (int i = 0, length = validFroms.length; i < length; i++) {
        rpcCompanyAllocation = rpcCompanyAllocationRoot.getRPCcompanyAllocation(validFroms[i]);

        theStruct = new RPCCompanyAllocationStruct(
            new ObjectStruct(
                rpcCompanyAllocationRoot.getOidCompanyAllocation(),
                rpcCompanyAllocation.mVersion,
                TimestampMapper.toIdlString(rpcCompanyAllocation.mObjectts),
                rpcCompanyAllocation.mLastuserid),
            StringMapper.toString(rpcCompanyAllocation.mOidPCompany),

            AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(rpcCompanyAllocation.mAssignmentCriteria),
            StringMapper.toString(rpcCompanyAllocation.mOidAssignment),
            StringMapper.toString(rpcCompanyAllocation.mAllocationKey),

            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            rpcCompanyAllocation.mDescription,

            StringMapper.toString(rpcCompanyAllocation.mAccountingText),
            AccountingSymbolEnumMapper.toAccountingSymbolEnum(rpcCompanyAllocation.mAccountingSymbol),

            StringMapper.toString(rpcCompanyAllocation.mAccountNumber),
            StringMapper.toString(rpcCompanyAllocation.mAccountShortDescription),

            TreatmentNegativeEnumMapper.toTreatmentNegativeEnum(rpcCompanyAllocation.mTreatmentNegative));

        result.add(theStruct);
      }
    }
    return result;
  }

  private List<RPCValueTypeAndAllocationStruct> getValueTypeAndAllocations(Order[] sort, Criterion filters) {
    Set<RPCCompanyAllocationValueTypeRoot> companyAllocationValueTypeRoots = new HashSet<>();
    RPCCompanyAllocationValueTypeRoot currentRPCcompanyAllocationValueTypeRoot = null;

    RPCCompanyAllocationValueType rpcCompanyAllocationValueType = null;
    RPCCompanyAllocationValueType previousRPCcompanyAllocationValueType = null;
    PersistencyContainer container;

    PersistencyDataSet datas = daoCompallocextend.getDataSet(sort, filters);
    while (datas.hasNext()) {
      container = datas.getNext();

      // A root here is the pair of company allocation oid and value type oid, not the allocation
      // alone.
      RPCCompanyAllocationValueTypeRoot rpcCompanyAllocationValueTypeRoot = new RPCCompanyAllocationValueTypeRoot(((CompallocextendContainer) container).objectidroot,
          ((CompallocextendContainer) container).oidvaluetype);
      // Roots are detected by comparing with the previous row only, so rows of one allocation and
      // value type pair must arrive together in the sort order; otherwise the pair is started
      // again and its history restarts.
      if (!rpcCompanyAllocationValueTypeRoot.equals(currentRPCcompanyAllocationValueTypeRoot)) {
        currentRPCcompanyAllocationValueTypeRoot = rpcCompanyAllocationValueTypeRoot;
        // Kept in a HashSet, so two roots that compare equal collapse into one entry and the
        // output order of roots is not defined.
        companyAllocationValueTypeRoots.add(currentRPCcompanyAllocationValueTypeRoot);
        previousRPCcompanyAllocationValueType = null;
      }
      // Overwritten on every row of the root, so it ends up as the validuntil of the last row read
      // for that allocation and value type, which is the latest one only when the data set is
      // sorted by validfrom.
      currentRPCcompanyAllocationValueTypeRoot.mMaxValidUntil = ((CompallocextendContainer) container).validuntil;

      rpcCompanyAllocationValueType = new RPCCompanyAllocationValueType(
          ((CompallocextendContainer) container).validfrom,
          ((CompallocextendContainer) container).validuntil,
          ((CompallocextendContainer) container).subtotal,
          ((CompallocextendContainer) container).accounting);

      // Uses equals rather than isEqualContent, so the comparison depends on how
      // RPCCompanyAllocationValueType defines equality over its period and values.
      if (!rpcCompanyAllocationValueType.equals(previousRPCcompanyAllocationValueType)) {
        currentRPCcompanyAllocationValueTypeRoot.addValidFrom(((CompallocextendContainer) container).validfrom);
        currentRPCcompanyAllocationValueTypeRoot.addRPCcompanyAllocationValueType(rpcCompanyAllocationValueType);
        // the previous period ends the day before the new one starts
        if (previousRPCcompanyAllocationValueType != null) {
          // Example: the previous period's validUntil becomes the day before the new validfrom, so
          // a new period from 2 March sets it to 1 March.
          previousRPCcompanyAllocationValueType.mValidUntil = DateHelper.yesterday(((CompallocextendContainer) container).validfrom);
        }
        previousRPCcompanyAllocationValueType = rpcCompanyAllocationValueType;
      }
    }

    List<RPCValueTypeAndAllocationStruct> result = new LinkedList<RPCValueTypeAndAllocationStruct>();
    RPCCompanyAllocationValueType valueType;
    for (RPCCompanyAllocationValueTypeRoot valueTypeRoot : companyAllocationValueTypeRoots) {
      // Sorting before reading the arrays keeps the dates in validfrom order, so validFroms and
      // validUntils line up by index.
      valueTypeRoot.sortValidFroms();

      java.util.Date[] validFroms = valueTypeRoot.getSortedValidFroms();
      java.util.Date[] validUntils = valueTypeRoot.getSortedValidUntils();

      for (int i = 0; i < validFroms.length; i++) {
        valueType = valueTypeRoot.getRPCcompanyAllocationValueType(validFroms[i]);

        result.add(new RPCValueTypeAndAllocationStruct(
            valueTypeRoot.mOidCompAlloc,
            valueTypeRoot.mOidValueType,
            new TimePeriodStruct(
                DateMapper.toString(validFroms[i]),
                DateMapper.toString(validUntils[i])),
            valueType.mSubtotal,
            valueType.mAccounting));
      }
    }

    return result;
  }

}
