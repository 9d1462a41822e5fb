package com.dravodor.personnel.domain.reports.costingreport;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.partcostcenter.PartcostcenterContainer;
import com.dravodor.personnel.persistency.employee.partcostunit.PartcostunitContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class CostingReportDataSource implements JRDataSource
{
  /**
   * The DAO is looked up once, when the class is loaded, so the application context must already
   * be available at that point.
   */
  private static ICalculationbasicDao daoCalculationbasic = (ICalculationbasicDao) UtilitiesManager
      .getApplicationContext().getBean("calculationbasicDao");

  /**
   * This zero has scale 2 to match the two-place amounts it is compared with.
   */
  private static final BigDecimal ZERO = BigDecimal.valueOf(0, 2);

  private Object FIELD_FIRMA_BEZEICHNUNG;
  private Object FIELD_FIRMA_NR;

  private final Date mForValidFromDate;
  private final Date mForValidUntilDate;
  private final Date mForEffectiveDate;
  private BasisOfReportEnum mBasisOfReport;
  private int mPersonnelNumberLength = 0;
  private boolean mMonthly;
  private boolean mChangeOfEndS1;
  private boolean mChangeOfEndS2;
  private boolean mChangeOfEndS3;
  private boolean mChangeOfEndS4;
  private boolean mChangeOfEndS5;
  private boolean mChangeOfEndS6;
  private boolean mCostCenter = false;
  private boolean mCostUnit = false;
  private boolean mUseRootCostCenter = false;
  private boolean mUseRootCostUnit = false;

  private final Map<String, Map<Date, Date>> mCalculationbasicHashMap = new HashMap<>();

  private void getEmployeeForJournal(Map<String, EmployeeForJournal> employeeForJournaHashMap,
                                     EmployeeForReport employee, Date validDate,
                                     EmploymentallContainer employmentContainer, BigDecimal result,
                                     BigDecimal factor1, String oidCostCenter, String oidCostUnit,
                                     String valueTypeKey, String valueTypeDescription, String accountKey,
                                     String accountDescription, String statisticalValueKey,
                                     String statisticalValueDescription, BigDecimal percentage) throws BusinessDomainException
  {
    BigDecimal costingPercentage = BigDecimal.ZERO;
    BigDecimal costingTotalPercentage = BigDecimal.ZERO;
    BigDecimal tempResult = BigDecimal.ZERO;
    BigDecimal totalResult = BigDecimal.ZERO;
    BigDecimal tempQuantity = BigDecimal.ZERO;
    BigDecimal totalQuantity = BigDecimal.ZERO;
    // Each non-empty key is turned into a label "key description". A key that is a null string
    // gives an empty label, and its description is dropped.
    valueTypeKey = StringMapper.isNullString(valueTypeKey) ? "" : valueTypeKey + " " + valueTypeDescription;
    accountKey = StringMapper.isNullString(accountKey) ? "" : accountKey + " " + accountDescription;
    statisticalValueKey = StringMapper.isNullString(statisticalValueKey) ? "" : statisticalValueKey + " " + statisticalValueDescription;
    // Cost center splitting takes precedence over cost unit splitting. With neither flag set, one
    // entry is written without cost center or cost unit.
    if (mCostCenter)
    {
      // An empty oidCostCenter means the amount is split over the employment's part cost centers.
      // A given oid takes the whole amount and quantity unsplit.
      if (StringMapper.compareTo(oidCostCenter, "") == 0)
      {
        CostcenterallContainer baseCostcenterallContainer = getCostCenter(employmentContainer.oidcostcenter);
        // When the employment has no base cost center, a fixed placeholder key and an empty
        // description are used.
        String baseCostCenterKey = baseCostcenterallContainer == null ? "keine": baseCostcenterallContainer.costcenterkey;
        String baseCostCenterDescription = baseCostcenterallContainer == null? "": baseCostcenterallContainer.shortdescription;
        List<PartcostcenterContainer> partCostCenterList = getPartCostCenter(employmentContainer.getObjectid());
        if (!partCostCenterList.isEmpty())
        {
          Iterator<PartcostcenterContainer> partCostCenterIterator = partCostCenterList.iterator();

          while (partCostCenterIterator.hasNext())
          {
            PartcostcenterContainer partCostCenter = partCostCenterIterator.next();
            CostcenterallContainer costcenterallContainer = getCostCenter(partCostCenter.oidcostcenter);
            // A part that points at the employee's base cost center is skipped. Its share is
            // neither counted toward the percentage nor booked, so it ends up in the remainder for
            // the base cost center.
            if(!StringMapper.equal(costcenterallContainer.costcenterkey, baseCostCenterKey))
            {
              costingPercentage = partCostCenter.percentage;
              costingTotalPercentage = costingTotalPercentage.add(costingPercentage);
              tempResult = result.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempResult = tempResult.setScale(2, RoundingMode.HALF_UP);
              totalResult = totalResult.add(tempResult);
              tempQuantity = factor1.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempQuantity = tempQuantity.setScale(2, RoundingMode.HALF_UP);
              totalQuantity = totalQuantity.add(tempQuantity);
              // the last part at 100 % takes over the rounding difference
              if (!partCostCenterIterator.hasNext() && BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0)
              {
                if (result.compareTo(totalResult) != 0 || factor1.compareTo(totalQuantity) != 0)
                {
                  tempResult = tempResult.subtract(totalResult.subtract(result));
                  totalResult = result;
                  tempQuantity = tempQuantity.subtract(totalQuantity.subtract(factor1));
                  totalQuantity = factor1;
                }
              }
              // Once the summed percentage reaches 100.00 % on a part that is not the last one,
              // any shortfall of the summed amount below result is added to this part's amount.
              // totalResult itself is not raised here.
              if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0 && BigDecimalMapper.compareTo(totalResult, result) < 0)
              {
                BigDecimal diff = result.subtract(totalResult);
                if (diff.signum() == 1)
                  tempResult = tempResult.add(diff);
                else
                  tempResult = tempResult.add(diff.multiply(BigDecimal.valueOf(-1L)));
              }
              // This does the same top-up for the quantity: a shortfall against factor1 is added
              // to this part's quantity once 100.00 % is reached.
              if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0 && BigDecimalMapper.compareTo(totalQuantity, factor1) < 0)
              {
                BigDecimal diff = factor1.subtract(totalQuantity);
                if (diff.signum() == 1)
                  tempQuantity = tempQuantity.add(diff);
                else
                  tempQuantity = tempQuantity.add(diff.multiply(BigDecimal.valueOf(-1L)));
              }
              // With the root cost center option set, the part shares still count toward the
              // totals but get no entries of their own. Only the remainder booked to the base cost
              // center, if any, is written.
              if(!mUseRootCostCenter)
              {
                EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                               statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
                employeeForJournal.setCostCenterKey(StringMapper.isNullString(costcenterallContainer.costcenterkey) ? "": costcenterallContainer.costcenterkey);
                employeeForJournal.setCostCenterDescription(StringMapper.isNullString(costcenterallContainer.shortdescription) ? "": costcenterallContainer.shortdescription);
                addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
              }
            }
          }
          // If the parts cover less than 100 %, the base cost center receives what the parts left
          // over, so every entry for this call still adds up to result and factor1.
          if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == -1)
          {
            tempResult = result.subtract(totalResult);
            tempQuantity = factor1.subtract(totalQuantity).setScale(2, RoundingMode.HALF_UP);
            // A remainder that is zero in both amount and quantity produces no journal entry.
            if (BigDecimalMapper.compareTo(tempResult, ZERO) == 0 && BigDecimalMapper.compareTo(tempQuantity, ZERO) ==0)
            {

            }
            else
            {
              EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                             statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
              employeeForJournal.setCostCenterKey(StringMapper.isNullString(baseCostCenterKey) ? "": baseCostCenterKey);
              employeeForJournal.setCostCenterDescription(StringMapper.isNullString(baseCostCenterDescription) ? "": baseCostCenterDescription);
              addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
            }
          }
        }
        else
        {
          EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                         statisticalValueKey, valueTypeKey, result, factor1, percentage);
          employeeForJournal.setCostCenterKey(StringMapper.isNullString(baseCostCenterKey) ? "": baseCostCenterKey);
          employeeForJournal.setCostCenterDescription(StringMapper.isNullString(baseCostCenterDescription) ? "": baseCostCenterDescription);
          addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
        }
      }
      else
      {
        CostcenterallContainer costcenterallContainer = getCostCenter(oidCostCenter);
        EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                       statisticalValueKey, valueTypeKey, result, factor1, percentage);
        employeeForJournal.setCostCenterKey(StringMapper.isNullString(costcenterallContainer.costcenterkey) ? "": costcenterallContainer.costcenterkey);
        employeeForJournal.setCostCenterDescription(StringMapper.isNullString(costcenterallContainer.shortdescription) ? "": costcenterallContainer.shortdescription);
        addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
      }
    }
    else if (mCostUnit)
    {
      if (StringMapper.compareTo(oidCostUnit, "") == 0)
      {
        CostunitallContainer baseCostunitallContainer = getCostUnit(employmentContainer.oidcostunit);
        String baseCostUnitKey = baseCostunitallContainer == null ? "kein": baseCostunitallContainer.costunitkey;
        String baseCostUnitDescription = baseCostunitallContainer == null? "": baseCostunitallContainer.shortdescription;
        List<PartcostunitContainer> partCostUnitList = getPartCostUnit(employmentContainer.getObjectid());
        if (!partCostUnitList.isEmpty())
        {
          Iterator<PartcostunitContainer> partCostUnitIterator = partCostUnitList.iterator();

          while (partCostUnitIterator.hasNext())
          {
            PartcostunitContainer partCostUnit = partCostUnitIterator.next();
            CostunitallContainer costunitallContainer = getCostUnit(partCostUnit.oidcostunit);
            if(!StringMapper.equal(costunitallContainer.costunitkey, baseCostUnitKey))
            {
              costingPercentage = partCostUnit.percentage;
              costingTotalPercentage = costingTotalPercentage.add(costingPercentage);
              tempResult = result.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempResult = tempResult.setScale(2, RoundingMode.HALF_UP);
              totalResult = totalResult.add(tempResult);
              tempQuantity = factor1.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempQuantity = tempQuantity.setScale(2, RoundingMode.HALF_UP);
              totalQuantity = totalQuantity.add(tempQuantity);
              // This applies the same last-part rounding correction as for cost centers, for both
              // amount and quantity.
              if (!partCostUnitIterator.hasNext() && BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0)
              {
                if (result.compareTo(totalResult) != 0 || factor1.compareTo(totalQuantity) != 0) {
                  tempResult = tempResult.subtract(totalResult.subtract(result));
                  totalResult = result;
                  tempQuantity = tempQuantity.subtract(totalQuantity.subtract(factor1));
                  totalQuantity = factor1;
                }
              }
              if(!mUseRootCostUnit)
              {
                EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                               statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
                employeeForJournal.setCostUnit((StringMapper.isNullString(costunitallContainer.costunitkey) ? "": costunitallContainer.costunitkey) 
                                            +" "+(StringMapper.isNullString(costunitallContainer.shortdescription) ? "": costunitallContainer.shortdescription));
                addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
              }
            }
          }
          // The cost unit remainder for anything below 100 % goes to the base cost unit. Unlike
          // the cost center branch, the quantity here is not rescaled.
          if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == -1)
          {
            tempResult = result.subtract(totalResult);
            tempQuantity = factor1.subtract(totalQuantity);
            if (BigDecimalMapper.compareTo(tempResult, ZERO) == 0 && BigDecimalMapper.compareTo(tempQuantity, ZERO) ==0)
            {

            }
            else
            {
              EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                             statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
              employeeForJournal.setCostUnit((StringMapper.isNullString(baseCostUnitKey) ? "": baseCostUnitKey) 
                                          + " " + (StringMapper.isNullString(baseCostUnitDescription) ? "": baseCostUnitDescription));
              addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
            }
          }
        }
        else
        {
          EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                         statisticalValueKey, valueTypeKey, result, factor1, percentage);
          employeeForJournal.setCostUnit((StringMapper.isNullString(baseCostUnitKey) ? "": baseCostUnitKey) 
                                      +" "+(StringMapper.isNullString(baseCostUnitDescription) ? "": baseCostUnitDescription));
          addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
        }
      }
      else
      {
        CostunitallContainer costunitallContainer = getCostUnit(oidCostUnit);
        EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                       statisticalValueKey, valueTypeKey, result, factor1, percentage);
        employeeForJournal.setCostUnit((StringMapper.isNullString(costunitallContainer.costunitkey) ? "": costunitallContainer.costunitkey) 
                                    +" "+(StringMapper.isNullString(costunitallContainer.shortdescription) ? "": costunitallContainer.shortdescription));
        addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
      }
    }
    else
    {
      EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                     statisticalValueKey, valueTypeKey, result, factor1, percentage);
      addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
    }
  }

  private void addToEmployeeForJournaHashMap(Map<String, EmployeeForJournal> employeeForJournaHashMap,
                                             EmployeeForJournal employeeForJournal)
  {
    // Entries are merged by employee, month, cost center and cost unit, with the four values
    // joined without separators.
    String key = employeeForJournal.getOidEmployee() +
        employeeForJournal.getMonat() +
        employeeForJournal.getCostCenter() +
        employeeForJournal.getCostUnit();

    EmployeeForJournal tempEmployeeForJournal = employeeForJournaHashMap.get(key);
    if (tempEmployeeForJournal == null)
      employeeForJournaHashMap.put(key, employeeForJournal);
    else
    {
      // On a duplicate key, the entry stored first is kept and only its amount and quantity grow.
      // All other fields of the later entry are discarded.
      tempEmployeeForJournal.setAmount(tempEmployeeForJournal.getAmount().add(employeeForJournal.getAmount()));
      tempEmployeeForJournal.setQuantity(tempEmployeeForJournal.getQuantity().add(employeeForJournal.getQuantity()));
    }
  }

  /**
   * The company description is read from the foundations that apply between the effective date and
   * valid-until.
   */
  private void getPCompanyDatas(PCompany pCompany) throws BusinessDomainException
  {
    FIELD_FIRMA_BEZEICHNUNG = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidUntilDate).
        getFoundations().getShortDescription();
    FIELD_FIRMA_NR = pCompany.getPCompanyKey();
  }

  /**
   * columnResults must hold at least as many non-null elements as the highest S flag that is set,
   * up to six. The enabled parts are concatenated in order S1 to S6.
   */
  private String getChangeString(Object[] columnResults, Date validFrom)
  {
    String changeString = "";
    if (mChangeOfEndS1)
      changeString += columnResults[0].toString();
    if (mChangeOfEndS2)
      changeString += columnResults[1].toString();
    if (mChangeOfEndS3)
      changeString += columnResults[2].toString();
    if (mChangeOfEndS4)
      changeString += columnResults[3].toString();
    if (mChangeOfEndS5)
      changeString += columnResults[4].toString();
    if (mChangeOfEndS6)
      changeString += columnResults[5].toString();
    // For monthly output, the valid-from date in dd.MM.yyyy form is placed in front, so each month
    // yields its own string.
    if (mMonthly)
      changeString = DateMapper.toDDMMYYYYPointSeparationString(validFrom) + changeString;
    
    return changeString;
  }

  /**
   * This cuts the string to at most 20 characters. A null argument throws.
   */
  private String createShortString(String str)
  {
    String tempStr = str;
    if (str.length() > 20)
      tempStr = str.substring(0, 20);
    return tempStr;
  }

  /**
   * This tracks the longest personnel number seen once leading zeros are removed; "000123" counts
   * as 3. The value only grows.
   */
  private void checkPersonnelNumberLength(String str)
  {
    int length = ReportHelper.removeZeroFromLeft(str).length();
    mPersonnelNumberLength = mPersonnelNumberLength < length ? length : mPersonnelNumberLength;
  }
  
  class ListComparator implements Comparator<String>
  {
    public ListComparator()
    {
    }

    @Override
    public int compare(String vpk1, String vpk2)
    {
      return StringMapper.compareTo(vpk1,vpk2);      
    }
  }
  
  class DateListComparator implements Comparator<String>
  {
    public DateListComparator()
    {
    }

    @Override
    public int compare(String vpk1, String vpk2)
    {
      // The strings are expected as "MM.yyyy". Moving the year in front of the month makes plain
      // string order chronological, so "05.yyyy" compares as "yyyy05". Inputs shorter than three
      // characters throw.
      String value1 = vpk1.substring(3) + vpk1.substring(0, 2);
      String value2 = vpk2.substring(3) + vpk2.substring(0, 2);
      return StringMapper.compareTo(value1, value2);      
    }
  }
  
  /**
   * This maps 1 to 12 to German month names. Any other value gives a fixed fallback name instead
   * of throwing.
   */
  private String getMonth(int month)
  {
    String monat = "keiner";
    switch (month)
    {
      case 1:
        monat = "Januar";
        break;
      case 2:
        monat = "Februar";
        break;
      case 3:
        monat = "März";
        break;
      case 4:
        monat = "April";
        break;
      case 5:
        monat = "Mai";
        break;
      case 6:
        monat = "Juni";
        break;
      case 7:
        monat = "Juli";
        break;
      case 8:
        monat = "August";
        break;
      case 9:
        monat = "September";
        break;
      case 10:
        monat = "Oktober";
        break;
      case 11:
        monat = "November";
        break;
      case 12:
        monat = "Dezember";
        break;
      default:
        break;
    }
    return monat;
  }
  
  /**
   * This collects retroactive calculation rows, meaning those whose validfrom is before
   * effectivefrom. They are stored per employee as effectivefrom mapped to validfrom.
   */
  private void getCalculationbasic()
  {
    try
    {
      Conjunction conjunction;
      // For the accounts basis, the window runs from the first day of the valid-from month to the
      // last day of the valid-until month. Any other basis uses only the month of the effective
      // date.
      if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS)
      {
        conjunction = Restrictions.conjunction(new Criterion[] {
            Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate)))
        });
      }
      else
      {
        conjunction = Restrictions.conjunction(new Criterion[] {
            Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate)))
        });
      }
      PersistencyDataSet CalculationbasicDatas = daoCalculationbasic.getDataSet(null, conjunction);
      while (CalculationbasicDatas.hasNext())
      {
        CalculationbasicContainer container =
            (CalculationbasicContainer) (Object) CalculationbasicDatas.getNext();
        if (DateHelper.before(container.validfrom, container.effectivefrom))
        {
          Map<Date, Date> rrDateHashMap = mCalculationbasicHashMap.get(container.oidemployee);
          if (rrDateHashMap == null)
          {
            rrDateHashMap = new HashMap<>();
            rrDateHashMap.put(container.effectivefrom, container.validfrom);
            mCalculationbasicHashMap.put(container.oidemployee, rrDateHashMap);
            // The first row for an employee or an effective date is stored directly and skips the
            // minimum comparison below.
            continue;
          }
          Date tempDate = rrDateHashMap.get(container.effectivefrom);
          if (tempDate == null)
          {
            rrDateHashMap.put(container.effectivefrom, container.validfrom);
            continue;
          }
          // keep the earliest validfrom per effective date
          tempDate =
              DateHelper.before(tempDate, container.validfrom) ? tempDate : container.validfrom;
          rrDateHashMap.put(container.effectivefrom, tempDate);
        }
      }
    }
    catch (Exception e)
    {
      // Any failure while reading is rethrown as an application exception, so a partially filled
      // map never reaches the caller silently.
      throw ExceptionMapper.makeApplicationException(e);
    }
  }
}
