package com.dravodor.personnel.domain.reports.wageaccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.persistency.deuv.deuvaccount.DeuvaccountContainer;
import com.dravodor.personnel.persistency.deuv.deuvaccount.IDeuvaccountDao;
import com.dravodor.personnel.persistency.employee.cfofentryall.CfofentryallContainer;
import com.dravodor.personnel.persistency.employee.cfofentryall.ICfofentryallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.CfofsystemcomallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.ICfofsystemcomallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.CfofsystemsiallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.ICfofsystemsiallDao;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.CfpartclassriskContainer;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.ICfpartclassriskDao;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.accidentinsall.AccidentinsallContainer;
import com.dravodor.personnel.persistency.global.accidentinsall.IAccidentinsallDao;
import com.dravodor.personnel.persistency.global.parttimemodelall.IParttimemodelallDao;
import com.dravodor.personnel.persistency.global.parttimemodelall.ParttimemodelallContainer;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Data source for the wage account report.
 */
public class WageAccountReportDataSource implements JRDataSource {

   /**
    * The DAOs are resolved once, when the class loads, and shared by all instances.
    */
   private static IDeuvaccountDao daoDeuvaccount = (IDeuvaccountDao) UtilitiesManager.getBean("deuvaccountDao", IDeuvaccountDao.class);

   private static ICfofentryallDao daoCfofentryall = (ICfofentryallDao) UtilitiesManager.getBean("cfofentryallDao", ICfofentryallDao.class);

   private static ICfofsystemcomallDao daoCfofsystemcomall = (ICfofsystemcomallDao) UtilitiesManager.getBean("cfofsystemcomallDao", ICfofsystemcomallDao.class);

   private static ICfofsystemsiallDao daoCfofsystemsiall = (ICfofsystemsiallDao) UtilitiesManager.getBean("cfofsystemsiallDao", ICfofsystemsiallDao.class);

   private static ICfpartclassriskDao daoCfpartclassrisk = (ICfpartclassriskDao) UtilitiesManager.getBean("cfpartclassriskDao", ICfpartclassriskDao.class);

   private static IAccidentinsallDao daoAccidentinsall = (IAccidentinsallDao) UtilitiesManager.getBean("accidentinsallDao", IAccidentinsallDao.class);

   private static IEeabsenttimeallDao daoEeabsenttimeall = (IEeabsenttimeallDao) UtilitiesManager.getBean("eeabsenttimeallDao", IEeabsenttimeallDao.class);

   private static IEmploymentDao daoEmployment = (IEmploymentDao) UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);

   private static IInsuranceDao daoInsurance = (IInsuranceDao) UtilitiesManager.getBean("insuranceDao", IInsuranceDao.class);

   private static IParttimemodelallDao daoParttimemodelall = (IParttimemodelallDao) UtilitiesManager.getBean("parttimemodelallDao", IParttimemodelallDao.class);

   private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);

   private final Date mForEffectiveDate;
   private final Date mForValidDate;
   private final Date mForYearFrom;

   /**
    * Must be set before getValuePositions runs, because it is split into chunks there.
    */
   private String[] mOidValueTypes;

   /**
    * Returns the day before validfrom of a matching employment row, or null when none matches. If
    * several rows match, each one overwrites the result. The last row the data set yields wins,
    * and with no order given, that row is whichever the query returns last.
    */
   private static Date getOldPersonnelNumberUntil(Date effectiveDate, Date validDate, String oidEmployee, String oldPersonnelNumber) {
      Date validUntil = null;

      try {
         // Both windows are widened to whole months around the given dates. A row qualifies if its
         // ranges overlap those months. For example, an effective date of 15 March matches rows
         // overlapping 1 to 31 March.
         PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
                         Restrictions.eq("oidemployee", oidEmployee),
                         Restrictions.eq("personnelnumberold", oldPersonnelNumber)
                 })
         );

         while (employmentDatas.hasNext()) {
            EmploymentContainer employmentContainer = (EmploymentContainer) (Object) employmentDatas.getNext();
            validUntil = DateHelper.yesterday(employmentContainer.validfrom);
         }
      }
      catch (Exception e) {
         // Every failure, including a failed lookup, reaches the caller as an application
         // exception. Each query method wraps errors the same way.
         throw ExceptionMapper.makeApplicationException(e);
      }

      return validUntil;
   }

   /**
    * The effective date is widened to its whole month. The validity range is used as given, and
    * rows overlapping it match.
    */
   private List<ValuepositionContainer> getValuePositions(Date effectiveDate, Date beginValidDate, Date endValidDate, String currentOidEmployee) {
      List<ValuepositionContainer> vpList = new ArrayList<>();

      try {
         List<String[]> arrayList = ReportHelper.createArrayListByMaxNumbers(mOidValueTypes, 500);

         for (String[] selecteds : arrayList) {
            PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
                    Restrictions.conjunction(new Criterion[]{
                            Restrictions.in("oidvaluetype", selecteds),
                            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                            Restrictions.le("validfrom", DateMapper.toString(endValidDate)),
                            Restrictions.ge("validuntil", DateMapper.toString(beginValidDate)),
                            Restrictions.eq("oidemployee", currentOidEmployee)
                    })
            );

            while (valuePositionDatas.hasNext()) {
               ValuepositionContainer container = (ValuepositionContainer) (Object) valuePositionDatas.getNext();

               // Rows numbered 890000 and above are dropped here. Of those, only 890000 and 890100
               // come back, through getNetPays, which uses a whole-year window. Any other number
               // from 890000 upward never reaches the report.
               if (container.valuetypenumber < 890000)
                  vpList.add(container);
            }
         }

         // Net pays are appended after all regular positions. They ignore the effective date and
         // the value type filter and cover whole calendar years. For example, a range from 1 March
         // to 30 June 2023 reads net pays from 1 Jan to 31 Dec 2023.
         vpList.addAll(getNetPays(beginValidDate, endValidDate, currentOidEmployee));
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return vpList;
   }

   /**
    * Both bounds are widened to calendar years: endYearDate to its last day, beginYearDate to its
    * first. No effective date is applied.
    */
   private static List<ValuepositionContainer> getNetPays(Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<ValuepositionContainer> vpList = new ArrayList<>();

      try {
         PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfYear(endYearDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(beginYearDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(endYearDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(beginYearDate))),
                         Restrictions.in("valuetypenumber", new String[]{"890000", "890100"}),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (valuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) (Object) valuePositionDatas.getNext();

            vpList.add(container);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return vpList;
   }

   /**
    * Returns the employment versions effective in the month of effectiveDate whose validity
    * overlaps the range, sorted by validfrom. An empty list means none.
    */
   private static List<EmploymentContainer> getEntries(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<EmploymentContainer> entryList = new ArrayList<>();

      try {
         PersistencyDataSet emloymentDatas = daoEmployment.getDataSet(new Order[]{Order.asc("validfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (emloymentDatas.hasNext()) {
            EmploymentContainer container = (EmploymentContainer) (Object) emloymentDatas.getNext();

            entryList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return entryList;
   }

   /**
    * A row needs its validity and its age part-time period to overlap the range. It must also be
    * effective in the month of effectiveDate. Rows come sorted by validfrom.
    */
   private static List<InsuranceContainer> getAgePartTimes(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<InsuranceContainer> agePartTimeList = new ArrayList<>();

      try {
         PersistencyDataSet agePartTimeDatas = daoInsurance.getDataSet(new Order[]{Order.asc("validfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.le("beginageparttime", DateMapper.toString(endYearDate)),
                         Restrictions.ge("endageparttime", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (agePartTimeDatas.hasNext()) {
            InsuranceContainer container = (InsuranceContainer) (Object) agePartTimeDatas.getNext();

            agePartTimeList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return agePartTimeList;
   }

   /**
    * Returns only the first matching model, with no order given, or null when none matches.
    */
   private static ParttimemodelallContainer getAgePartTimeModel(Date effectiveDate, Date beginYearDate, Date endYearDate, String oidAgePartTimeModel) {

      try {
         PersistencyDataSet agePartTimeModelDatas = daoParttimemodelall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidparttimemodel", oidAgePartTimeModel)
                 })
         );

         // No matching model is reported as null, not as an exception.
         if (!agePartTimeModelDatas.hasNext())
            return null;

         return (ParttimemodelallContainer) (Object) agePartTimeModelDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   private List<DeuvaccountContainer> getDeuvAccounts(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<DeuvaccountContainer> deuvAccountList = new ArrayList<>();

      try {
         // Only transmitted, non-manual accounts are read. Unlike the other queries, validfrom
         // itself must lie inside the range. An overlapping row that starts before beginYearDate
         // is excluded. Rows come sorted by validfrom, then reasonofdelivery.
         PersistencyDataSet deuvAccountDatas = daoDeuvaccount.getDataSet(
                 new Order[]{Order.asc("validfrom"), Order.asc("reasonofdelivery")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("validfrom", DateMapper.toString(beginYearDate)),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.eq("transmitted", BooleanMapper.toString(true)),
                         Restrictions.eq("manually", BooleanMapper.toString(false)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (deuvAccountDatas.hasNext()) {
            DeuvaccountContainer container = (DeuvaccountContainer) (Object) deuvAccountDatas.getNext();
            deuvAccountList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return deuvAccountList;
   }

   private static List<EeabsenttimeallContainer> getEEAbsenttimes(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<EeabsenttimeallContainer> senttimeList = new ArrayList<>();

      try {
         // Two alternatives are OR-ed. The first keeps rows effective on the exact effective date,
         // not its whole month, and valid within the range. The second keeps rows flagged deleted
         // = "T" valid within the range, whatever their effective dates. Deleted absences
         // therefore appear even when they fall outside the effective window.
         PersistencyDataSet senttimeDatas = daoEeabsenttimeall.getDataSet(
                 new Order[]{Order.asc("validfrom")},
                 Restrictions.or(
                         Restrictions.conjunction(new Criterion[]{
                                 Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                                 Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                                 Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                                 Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                                 Restrictions.eq("oidemployee", currentOidEmployee)
                         }),
                         Restrictions.conjunction(new Criterion[]{
                                 Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                                 Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                                 Restrictions.eq("deleted", "T"),
                                 Restrictions.eq("oidemployee", currentOidEmployee)
                         })
                 )
         );

         while (senttimeDatas.hasNext()) {
            EeabsenttimeallContainer container = (EeabsenttimeallContainer) (Object) senttimeDatas.getNext();
            senttimeList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return senttimeList;
   }

   /**
    * The window runs from mForYearFrom to mForValidDate, both taken from the instance. Employment
    * periods overlapping it are returned in order of employmentfrom.
    */
   private List<CfofentryallContainer> getCFofEntrys(String currentOidEmployee) {
      List<CfofentryallContainer> entryList = new ArrayList<>();

      try {
         PersistencyDataSet eeCFofEntryDatas = daoCfofentryall.getDataSet(new Order[]{Order.asc("employmentfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("employmentfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("employmentuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeCFofEntryDatas.hasNext()) {
            CfofentryallContainer eeCFofEntryContainer = (CfofentryallContainer) (Object) eeCFofEntryDatas.getNext();
            entryList.add(eeCFofEntryContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return entryList;
   }

   /**
    * Uses the same mForYearFrom to mForValidDate overlap as getCFofEntrys, with no ordering.
    */
   private List<CfofsystemcomallContainer> getCFofSystemComs(String currentOidEmployee) {
      List<CfofsystemcomallContainer> systemList = new ArrayList<>();

      try {
         PersistencyDataSet eeSystemComAllDatas = daoCfofsystemcomall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeSystemComAllDatas.hasNext()) {
            CfofsystemcomallContainer eeSystemComAllContainer = (CfofsystemcomallContainer) (Object) eeSystemComAllDatas.getNext();
            systemList.add(eeSystemComAllContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * Uses the same mForYearFrom to mForValidDate overlap as getCFofEntrys, with no ordering.
    */
   private List<CfofsystemsiallContainer> getCFofSystemSis(String currentOidEmployee) {
      List<CfofsystemsiallContainer> systemList = new ArrayList<>();

      try {
         PersistencyDataSet eeSystemSiAllDatas = daoCfofsystemsiall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeSystemSiAllDatas.hasNext()) {
            CfofsystemsiallContainer eeSystemSiAllContainer = (CfofsystemsiallContainer) (Object) eeSystemSiAllDatas.getNext();
            systemList.add(eeSystemSiAllContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * Builds one report bean per part class risk row of the given system record. Accident insurance
    * is resolved with the instance's effective and valid dates.
    */
   private List<WageAccountCFPartClassRiskBean> getCFPartClassRisks(String oidCfOfSystemSi) {
      List<WageAccountCFPartClassRiskBean> systemList = new ArrayList<>();

      try {
         PersistencyDataSet cfpartclassriskDatas = daoCfpartclassrisk.getDataSet(null,
                 Restrictions.eq("oidcfofsystemsi", oidCfOfSystemSi)
         );

         while (cfpartclassriskDatas.hasNext()) {
            CfpartclassriskContainer cfpartclassriskContainer = (CfpartclassriskContainer) (Object) cfpartclassriskDatas.getNext();

            String accidentInsurance;
            // A blank accident insurance oid, or one with no version in the report month, yields
            // an empty description instead of a lookup failure.
            if (!StringMapper.isNullString(cfpartclassriskContainer.oidaccidentins)) {
               AccidentinsallContainer accidentinsallContainer = getAccidentInsuranceContainer(cfpartclassriskContainer.oidaccidentins, mForEffectiveDate, mForValidDate);
               accidentInsurance = accidentinsallContainer != null ? accidentinsallContainer.longdescription : "";
            } else {
               accidentInsurance = "";
            }

            String classOfRisk = cfpartclassriskContainer.classofrisk;
            String serialNumber = cfpartclassriskContainer.serialnumberalpha;
            // A null payment prints as zero with two decimals, so the column is never empty.
            String aiPayment = cfpartclassriskContainer.aipayment != null ? WageAccountReportDataSource.toCurrencyFormat(cfpartclassriskContainer.aipayment) : WageAccountReportDataSource.toPrintFormat(BigDecimal.ZERO, 2);

            // Class of risk and serial number are joined with " | " into one field. A null part
            // prints as the text "null".
            systemList.add(new WageAccountCFPartClassRiskBean(accidentInsurance, classOfRisk + " | " + serialNumber, aiPayment));
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * Versions are matched by root oid against the months of both dates. When several qualify, the
    * first one returned is used. Null means no version exists in those months.
    */
   private static AccidentinsallContainer getAccidentInsuranceContainer(String oidAccidentins, Date effectiveDate, Date validDate) {

      try {
         PersistencyDataSet accidentinsallDatas = daoAccidentinsall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("objectidroot", oidAccidentins),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate)))
                 })
         );

         AccidentinsallContainer accidentinsallContainer = null;

         if (accidentinsallDatas.hasNext())
            accidentinsallContainer = (AccidentinsallContainer) (Object) accidentinsallDatas.getNext();

         return accidentinsallContainer;
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

}
