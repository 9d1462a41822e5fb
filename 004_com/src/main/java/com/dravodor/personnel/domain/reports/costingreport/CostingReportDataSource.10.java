package com.dravodor.personnel.domain.reports.costingreport;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.AssignmentCriteriaEnumMapper;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.AllocationExceptionMapper;
import com.dravodor.personnel.persistency.company.compallocfdt.CompallocfdtContainer;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.IPartcostcenterDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.PartcostcenterContainer;
import com.dravodor.personnel.persistency.employee.partcostunit.IPartcostunitDao;
import com.dravodor.personnel.persistency.employee.partcostunit.PartcostunitContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * JasperReports data source for the costing report. It reads value positions, employments and cost
 * assignments, and keeps display rows grouped by key in mOidEmployeeHashMap.
 */
public class CostingReportDataSource implements JRDataSource {

   /**
    * The static DAOs are looked up once, when the class is initialised. The application context
    * must be available before this class is first loaded, or class initialisation fails.
    */
   private static ICostcenterallDao daoCostcenterall = (ICostcenterallDao) UtilitiesManager
         .getApplicationContext().getBean("costcenterallDao");
   private static ICostunitallDao daoCostunitall = (ICostunitallDao) UtilitiesManager
         .getApplicationContext().getBean("costunitallDao");
   private static IPartcostcenterDao daoPartcostcenter = (IPartcostcenterDao) UtilitiesManager
         .getApplicationContext().getBean("partcostcenterDao");
   private static IPartcostunitDao daoPartcostunit = (IPartcostunitDao) UtilitiesManager
         .getApplicationContext().getBean("partcostunitDao");
   private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager
         .getApplicationContext().getBean("valuepositionDao");
   /**
    * Unlike the other DAOs, this one is looked up separately for every instance, when the instance
    * is constructed.
    */
   private final IEmploymentallDao daoEmploymentall = (IEmploymentallDao) UtilitiesManager.getApplicationContext()
         .getBean("employmentallDao");
   private static ICompallocfdtDao daoCompallocfdt = (ICompallocfdtDao) UtilitiesManager.getApplicationContext()
         .getBean("compallocfdtDao");

   /**
    * Scale 2, so every sum started from it has a scale of at least 2. For example, 0.00 + 5 gives
    * 5.00, and a key with no entries yields 0.00 rather than 0.
    */
   private static final BigDecimal ZERO = BigDecimal.valueOf(0, 2);
   /**
    * Used as a single-day point in the validity range for the cost center, cost unit and
    * allocation lookups.
    */
   private final Date mForValidUntilDate;
   /**
    * Used as a single-day point in the effective range for the same lookups.
    */
   private final Date mForEffectiveDate;
   private final ReportValues mReportValues;
   private int mPersonnelNumberLength = 0;
   private final boolean mIsSuperiorForConsolidation;
   /**
    * Each key maps to every row collected for it. The getAmount, getQuantity and getPercentage
    * methods sum over one such list.
    */
   private Map<String, List<EmployeeForJournal>> mOidEmployeeHashMap = new HashMap<String, List<EmployeeForJournal>>();

   /**
    * Effective range: a position matches if it overlaps any day of effectiveDate's month. Validity
    * range: validfrom must be no later than the last day of returnCalculationDate's month, and
    * validuntil no earlier than returnCalculationDate itself.
    */
   private List<ValuepositionContainer> getReturnCalculationDatasNew(String oidEmployee, String oidValueType,
         Date returnCalculationDate, Date effectiveDate) {
      List<ValuepositionContainer> results = new ArrayList<ValuepositionContainer>();
      try {
         PersistencyDataSet rrValuePositionDatas = daoValueposition
               .getDataSet(null,
                     Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
                           Restrictions.eq("oidvaluetype", oidValueType),
                           Restrictions.le("effectivefrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(effectiveDate))),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper
                                 .getFirstDayOfMonth(effectiveDate))),
                           Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(returnCalculationDate))),
                           Restrictions.ge("validuntil", DateMapper.toString(returnCalculationDate)),
                           Restrictions.lt("valuetypenumber", "870000") }));
         while (rrValuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
            // Null containers are dropped, as are positions whose additionalamount2 is non-zero.
            // Only positions with additionalamount2 zero or null are returned.
            if (container != null && BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
               results.add(container);
            }

         }
      }
      catch (Exception e) {
         // Any failure in the query or the iteration reaches the caller as an application
         // exception.
         throw ExceptionMapper.makeApplicationException(e);
      }
      return results;
   }

   /**
    * Same as getReturnCalculationDatasNew, except that effectiveDate must lie inside the effective
    * range itself, not merely share a month with it. A position that ends on the 10th therefore
    * matches the New variant for a date on the 20th of that month, but not this one.
    */
   private List<ValuepositionContainer> getReturnCalculationDatasOld(String oidEmployee, String oidValueType,
         Date returnCalculationDate, Date effectiveDate) {
      List<ValuepositionContainer> results = new ArrayList<ValuepositionContainer>();
      try {
         PersistencyDataSet rrValuePositionDatas = daoValueposition
               .getDataSet(null,
                     Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
                           Restrictions.eq("oidvaluetype", oidValueType),
                           Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                           Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(returnCalculationDate))),
                           Restrictions.ge("validuntil", DateMapper.toString(returnCalculationDate)),
                           Restrictions.lt("valuetypenumber", "870000") }));
         while (rrValuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
            if (container != null && BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
               results.add(container);
            }

         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return results;
   }

   /**
    * Both dates are widened to their whole month. An employment matches if its valid range
    * overlaps validDate's month and its effective range overlaps effectiveDate's month.
    */
   private EmploymentallContainer getEmployment(String oidEmployee, Date effectiveDate, Date validDate) {
      EmploymentallContainer container = null;

      PersistencyDataSet employmentalDataSet = daoEmploymentall
            .getDataSet(
                  null,
                  Restrictions
                        .conjunction(new Criterion[] {
                              Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                    .getLastDayOfMonth(validDate))),
                              Restrictions.ge("validuntil", DateMapper.toString(DateHelper
                                    .getFirstDayOfMonth(validDate))), Restrictions.le("effectivefrom", DateMapper
                                    .toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                              Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper
                                    .getFirstDayOfMonth(effectiveDate))),
                              Restrictions.eq("oidemployee", oidEmployee) }));
      // Only the first row is used. If several employments overlap the months, which one is
      // returned depends on the data set order. There is no try block here, so exceptions from the
      // DAO reach the caller unwrapped.
      container = (EmploymentallContainer) employmentalDataSet.getNext();
      return container;
   }

   /**
    * Returns every part cost center of the employment, with no date restriction.
    */
   private List<PartcostcenterContainer> getPartCostCenter(String oidEmployment) {
      List<PartcostcenterContainer> partCostCenterList = new ArrayList<PartcostcenterContainer>();
      try {
         PersistencyDataSet partCostCenterAllDatas = daoPartcostcenter.getDataSet(null, Restrictions.eq("oidemployment",
               oidEmployment));
         while (partCostCenterAllDatas.hasNext()) {
            PartcostcenterContainer partcostcenterContainer = (PartcostcenterContainer) partCostCenterAllDatas.getNext();
            partCostCenterList.add(partcostcenterContainer);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return partCostCenterList;
   }

   /**
    * Returns every part cost unit of the employment, with no date restriction.
    */
   private List<PartcostunitContainer> getPartCostUnit(String oidEmployment) {
      List<PartcostunitContainer> partCostUnitList = new ArrayList<PartcostunitContainer>();
      try {
         PersistencyDataSet partCostUnitAllDatas = daoPartcostunit.getDataSet(null, Restrictions.eq("oidemployment",
               oidEmployment));
         while (partCostUnitAllDatas.hasNext()) {
            PartcostunitContainer partcostunitContainer = (PartcostunitContainer) partCostUnitAllDatas.getNext();
            partCostUnitList.add(partcostunitContainer);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return partCostUnitList;
   }

   /**
    * Matches on the exact report dates rather than whole months, and returns only the first row.
    */
   private CostcenterallContainer getCostCenter(String oidCostCenter) {
      CostcenterallContainer container = null;
      try {
         PersistencyDataSet costCenterAllDatas = daoCostcenterall
               .getDataSet(
                     null,
                     Restrictions.conjunction(new Criterion[] {
                           Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
                           Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
                           Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
                           Restrictions.eq("oidcostcenter", oidCostCenter) }));
         container = (CostcenterallContainer) costCenterAllDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return container;
   }

   /**
    * Matches on the exact report dates rather than whole months, and returns only the first row.
    */
   private CostunitallContainer getCostUnit(String oidCostUnit) {
      CostunitallContainer container = null;
      try {
         PersistencyDataSet costUnitAllDatas = daoCostunitall.getDataSet(null, Restrictions.conjunction(new Criterion[] {
               Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
               Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
               Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
               Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
               Restrictions.eq("oidcostunit", oidCostUnit) }));
         container = (CostunitallContainer) costUnitAllDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return container;
   }

   /**
    * Only the query itself is wrapped in the try block. The first matching row decides the
    * criteria. If there is no matching row, a business exception is thrown instead of returning a
    * default.
    */
   private AssignmentCriteriaEnum getAssignmentCriteriaEnum(String oidPCompany) throws BusinessDomainException {
      PersistencyDataSet compAllocfdtDatas;
      try {
         compAllocfdtDatas = daoCompallocfdt.getDataSet(null, Restrictions.conjunction(new Criterion[] {
               Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
               Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
               Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
               Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
               Restrictions.eq("oidpcompany", oidPCompany) }));
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      CompallocfdtContainer compAllocfdtContainer = (CompallocfdtContainer) compAllocfdtDatas.getNext();
      if (compAllocfdtContainer != null) {
         return AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(compAllocfdtContainer.assignmentcriteria);
      }
      else {
         throw AllocationExceptionMapper.makeNoAssignmentCriteriaForPCompanyException();
      }
   }

   /**
    * Every entry in the list must have a non-null amount, because BigDecimal.add throws
    * NullPointerException on null. Example: entries of 10.5 and 2.25 give 12.75.
    */
   private BigDecimal getAmount(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal amount = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            amount = amount.add(employeeForJournal.getAmount());
         }
      }
      return amount;
   }

   /**
    * Sums quantities the same way as getAmount. An unknown key yields 0.00.
    */
   private BigDecimal getQuantity(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal quantity = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            quantity = quantity.add(employeeForJournal.getQuantity());
         }
      }
      return quantity;
   }

   /**
    * Sums the percentages of all split entries for the key. For example, 60 and 40 give 100.00.
    */
   private BigDecimal getPercentage(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal percentage = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            percentage = percentage.add(employeeForJournal.getPercentage());
         }
      }
      return percentage;
   }

   /**
    * Looked up on every call, and protected so that subclasses can supply a different manager.
    */
   protected IEmployeePersistencyManager getIEmployeePM() {
      return (IEmployeePersistencyManager) UtilitiesManager.getBean("employeePersistencyManager",
            IEmployeePersistencyManager.class);
   }

   /**
    * Klasse, die die für Jasper benötigten Daten enthält.
    */
   class EmployeeForJournal {

      private CostingReportDataSource parent;
      private final String oidEmployee;
      private final String name;
      private String personnelNumber;
      private String personnelNumber_name;
      private final String account;
      private final String statisticalvalue;
      private final String valueType;
      private final String plant;
      private final String employeeCircle;
      private final String employeeGroup;
      private final String employeeFunction;
      private String costCenterKey;
      private String costCenterShortDescription;
      private String costUnit;
      private final String department;
      private final String orgUnit;
      private final String personInCharge1;
      private final String personInCharge2;
      private BigDecimal amount;
      private BigDecimal quantity;
      private final BigDecimal percentage;
      private final Date validDate;

      public EmployeeForJournal(EmployeeForReport employee, Date validDate, String account, String statisticalvalue,
            String valueType, BigDecimal amount, BigDecimal quantity, BigDecimal percentage)
            throws BusinessDomainException {
         this.oidEmployee = employee.getOidEmployee();
         // Always in the form "Surname, Firstname". If both are missing, the name is ", ".
         this.name = (StringMapper.isNullString(employee.getSurname()) ? "" : employee.getSurname()) + ", "
               + (StringMapper.isNullString(employee.getFirstname()) ? "" : employee.getFirstname());
         // Personnel numbers are expected to have 8 characters, with mPersonnelNumberLength
         // between 0 and 8. With "00012345" and a length of 5, the number becomes "12345". With
         // the default length of 0, it becomes empty. A length above 8, or a number shorter than 8
         // - mPersonnelNumberLength characters, throws StringIndexOutOfBoundsException.
         if (!StringMapper.isNullString(employee.getPersonnelNumber())) {
            // Reads report values from the enclosing instance, so rows can only be built from a
            // fully constructed data source.
            String pCompanyKey = mReportValues.getPCompanyKey(employee.getOidPCompany());
            // nur die letzten mPersonnelNumberLength Stellen der 8-stelligen Personalnummer
            this.personnelNumber = employee.getPersonnelNumber().substring(8 - mPersonnelNumberLength);
            // When consolidating, the number is prefixed with the company key, giving
            // "pCompanyKey/12345".
            this.personnelNumber = mIsSuperiorForConsolidation ? pCompanyKey + "/" + personnelNumber : personnelNumber;
            // Uses the possibly prefixed number. Without a personnel number this stays empty, even
            // when a name is known.
            this.personnelNumber_name = this.personnelNumber + " " + this.name;
         }
         else {
            this.personnelNumber = "";
            this.personnelNumber_name = "";
         }
         this.validDate = validDate;
         this.account = account;
         this.statisticalvalue = statisticalvalue;
         this.valueType = valueType;

         // The key and description are joined by a space. A missing key leaves a leading space,
         // and a missing description is replaced by a placeholder word. With neither present, the
         // result is " keine".
         this.plant = (StringMapper.isNullString(employee.getPlantKey()) ? "" : employee.getPlantKey()) + " "
               + (StringMapper.isNullString(employee.getPlantDescription()) ? "keine" : employee.getPlantDescription());
         this.employeeCircle = (StringMapper.isNullString(employee.getEmployeeCircleKey()) ? "" : employee
               .getEmployeeCircleKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeCircleDescription()) ? "keine" : employee
                     .getEmployeeCircleDescription());
         this.employeeGroup = (StringMapper.isNullString(employee.getEmployeeGroupKey()) ? "" : employee
               .getEmployeeGroupKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeGroupDescription()) ? "keine" : employee
                     .getEmployeeGroupDescription());
         this.employeeFunction = (StringMapper.isNullString(employee.getEmployeeFunctionKey()) ? "" : employee
               .getEmployeeFunctionKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeFunctionDescription()) ? "keine" : employee
                     .getEmployeeFunctionDescription());

         // The key and the description are kept separate here, unlike the other fields.
         // getCostCenter joins them, and the setters can replace either one after construction.
         this.costCenterKey = StringMapper.isNullString(employee.getCostCenterKey()) ? "" : employee.getCostCenterKey();
         this.costCenterShortDescription = StringMapper.isNullString(employee.getCostCenterDescription()) ? "keine"
               : employee.getCostCenterDescription();
         // Uses the placeholder "kein" instead of "keine". The persons in charge below do the
         // same.
         this.costUnit = (StringMapper.isNullString(employee.getCostUnitKey()) ? "" : employee.getCostUnitKey()) + " "
               + (StringMapper.isNullString(employee.getCostUnitDescription()) ? "kein" : employee
                     .getCostUnitDescription());

         this.department = (StringMapper.isNullString(employee.getDepartmentKey()) ? "" : employee.getDepartmentKey())
               + " "
               + (StringMapper.isNullString(employee.getDepartmentDescription()) ? "keine" : employee
                     .getDepartmentDescription());
         this.orgUnit = (StringMapper.isNullString(employee.getOrgUnitKey()) ? "" : employee.getOrgUnitKey()) + " "
               + (StringMapper.isNullString(employee.getOrgUnitDescription()) ? "keine" : employee
                     .getOrgUnitDescription());
         this.personInCharge1 = (StringMapper.isNullString(employee.getPersonInCharge1Key()) ? "" : employee
               .getPersonInCharge1Key())
               + " "
               + (StringMapper.isNullString(employee.getPersonInCharge1Description()) ? "kein" : employee
                     .getPersonInCharge1Description());
         this.personInCharge2 = (StringMapper.isNullString(employee.getPersonInCharge2Key()) ? "" : employee
               .getPersonInCharge2Key())
               + " "
               + (StringMapper.isNullString(employee.getPersonInCharge2Description()) ? "kein" : employee
                     .getPersonInCharge2Description());

         this.amount = amount;
         this.quantity = quantity;
         this.percentage = percentage;
      }

      /**
       * @return the amount
       */
      public BigDecimal getAmount() {
         return amount;
      }

      /**
       * Formatiert den Betrag im Waehrungsformat.
       */
      public String getAmountString() {
         return parent.toCurrencyFormat(amount);
      }

      /**
       * Always has a space between the key and the description, so an empty key gives " keine".
       */
      public String getCostCenter() {
         return costCenterKey + " " + costCenterShortDescription;
      }

      public String getCostCenterKey() {
         return costCenterKey;
      }

      public String getCostCenterShortDescription() {
         return costCenterShortDescription;
      }

      public String getCostUnit() {
         return costUnit;
      }

      public String getDepartment() {
         return department;
      }

      public String getEmployeeCircle() {
         return employeeCircle;
      }

      public String getEmployeeGroup() {
         return employeeGroup;
      }

      public String getEmployeeFunction() {
         return employeeFunction;
      }

      public String getName() {
         return name;
      }

      public String getOidEmployee() {
         return oidEmployee;
      }

      public String getOrgUnit() {
         return orgUnit;
      }

      public BigDecimal getPercentage() {
         return percentage;
      }

      public String getPersonInCharge1() {
         return personInCharge1;
      }

      public String getPersonInCharge2() {
         return personInCharge2;
      }

      public String getPlant() {
         return plant;
      }

      public BigDecimal getQuantity() {
         return quantity;
      }

      public String getQuantityString() {
         return parent.toCurrencyFormat(quantity);
      }

      /**
       * @return the account
       */
      public String getAccount() {
         return account;
      }

      /**
       * @return the statisticalvalue
       */
      public String getStatisticalvalue() {
         return statisticalvalue;
      }

      /**
       * @return the valueType
       */
      public String getValueType() {
         return valueType;
      }

      /**
       * @param amount
       *           the amount to set
       */
      public void setAmount(BigDecimal amount) {
         this.amount = amount;
      }

      /**
       * @param costCenterKey
       *           the costCenterKey to set
       */
      public void setCostCenterKey(String costCenterKey) {
         this.costCenterKey = costCenterKey;
      }

      /**
       * @param costCenterDescription
       *           the costCenterShortDescription to set
       */
      public void setCostCenterDescription(String costCenterDescription) {
         this.costCenterShortDescription = costCenterDescription;
      }

      /**
       * @param costUnit
       *           the costUnit to set
       */
      public void setCostUnit(String costUnit) {
         this.costUnit = costUnit;
      }

      /**
       * @param quantity
       *           the quantity to set
       */
      public void setQuantity(BigDecimal quantity) {
         this.quantity = quantity;
      }

      /**
       * @return the personnelNumber
       */
      public String getPersonnelNumber() {
         return personnelNumber;
      }

      public String getPersonnelNumber_name() {
         return personnelNumber_name;
      }

      /**
       * Drops the leading "dd." from the dd.MM.yyyy form, leaving "MM.yyyy".
       */
      public String getMonat() {
         return DateMapper.toDDMMYYYYPointSeparationString(validDate).substring(3);
      }

   }

   /**
    * Pairs a value type oid with a flag for reversing its sign. Both values are fixed at
    * construction.
    */
   class ValueTypeBean {

      private final String oidValueType;
      private final boolean vorzeichenUmkehr;

      public ValueTypeBean(String oidValueType, boolean vorzeichenUmkehr) {
         this.oidValueType = oidValueType;
         this.vorzeichenUmkehr = vorzeichenUmkehr;
      }

      /**
       * @return the oidValueType
       */
      public String getOidValueType() {
         return oidValueType;
      }

      /**
       * @return the vorzeichenUmkehr
       */
      public boolean isVorzeichenUmkehr() {
         return vorzeichenUmkehr;
      }
   }

}
