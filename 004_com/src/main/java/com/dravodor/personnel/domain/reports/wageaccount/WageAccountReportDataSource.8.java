package com.dravodor.personnel.domain.reports.wageaccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.IAbsenttimeallDao;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.EntryrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.WithdrawalrsnallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.CfofsystemsibContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.ICfofsystemsibDao;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.IWorkingtimeallDao;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

import org.apache.commons.lang3.StringUtils;

// JasperReports data source for the wage account report. Loads value positions,
// calculation bases, value types and related records, and offers small
// formatting utilities and a lookup key type.
public class WageAccountReportDataSource implements JRDataSource {

  private static IAbsenttimeallDao daoAbsenttimeall =
      UtilitiesManager.getBean("absenttimeallDao", IAbsenttimeallDao.class);
  private static ICalculationbasicDao daoCalculationbasic =
      UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);
  private static IEntryrsnallDao daoEntryrsnall =
      UtilitiesManager.getBean("entryrsnallDao", IEntryrsnallDao.class);
  private static IWithdrawalrsnallDao daoWithdrawalrsnall =
      UtilitiesManager.getBean("withdrawalrsnallDao", IWithdrawalrsnallDao.class);

  private static ICfofsystemsibDao daoCfofsystemsib =
      UtilitiesManager.getBean("cfofsystemsibDao", ICfofsystemsibDao.class);
  private static IEeworkallDao daoEeworkall =
      UtilitiesManager.getBean("eeworkallDao", IEeworkallDao.class);
  private static IValuepositionDao daoValueposition =
      UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
  private static IValuetypesallDao daoValuetypesall =
      UtilitiesManager.getBean("valuetypesallDao", IValuetypesallDao.class);
  private static IWorkingtimeallDao daoWorkingtimeall =
      UtilitiesManager.getBean("workingtimeallDao", IWorkingtimeallDao.class);

  /**
   * Upper-bound date shared by all instances and used for the latest-state value type lookups.
   */
  private static Date MAX_DATE = VDate.getDateMax();

  /**
   * Maps employee oid, then effective date, to the chosen calculation basis. It is filled by
   * getCalculationbasics().
   */
  private final Map<String, Map<Date, CalculationbasicContainer>> mCalculationbasicHashMap = new HashMap<>();

  private final String[] mResult;
  private final Date mForEffectiveDate;
  private final Date mForValidDate;
  private final Date mForYearFrom;

  private String[] mOidValueTypes;
  private final boolean mInternalUse;

  /**
   * Returns every entry for the employee that overlaps the window from mForYearFrom to
   * mForValidDate. The list is empty when none match.
   */
  private List<CfofsystemsibContainer> getCFofSystemSibs(String currentOidEmployee) {
    List<CfofsystemsibContainer> systemList = new ArrayList<>();
    try {
    // Ordered by validfrom ascending. It keeps entries that begin by the valid date and end on or
    // after the year-from date.
    PersistencyDataSet eeSystemSibDatas = daoCfofsystemsib.getDataSet(
            new Order[]{Order.asc("validfrom")},
            Restrictions.conjunction(Restrictions.eq("oidemployee", currentOidEmployee),
                    Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                    Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))));
    while (eeSystemSibDatas.hasNext()) {
      CfofsystemsibContainer eeSystemSibContainer = (CfofsystemsibContainer) eeSystemSibDatas.getNext();
      systemList.add(eeSystemSibContainer);
        }
    return systemList;
    } catch (Exception e) {
      // Every failure, including query errors, is rethrown as an application exception.
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  // Collects per employee and effective date the calculation basis with the earliest
  // valid date, taking only entries that became valid before they took effect.
  private void getCalculationbasics() {
    try {
		// The effective range runs from the first day of the valid date's year to the last day of
		// the effective month. The valid range covers the whole year of the valid date. For
		// example, a valid date in 2020 and an effective date in March 2020 give effectivefrom
		// from Jan 1 to Mar 31 and validfrom from Jan 1 to Dec 31.
		Criterion filter = Restrictions.conjunction(
				Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
				
				Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
				Restrictions.ge("validfrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate)))
		);
		// The employee ids are split into several IN criteria, and each is queried on its own with
		// the shared date filter. Results from all chunks merge into the same map.
		List<Criterion> inRestrictions = PRestrictions.in("oidemployee", mResult);
		for(Criterion each:inRestrictions){
		    PersistencyDataSet CalculationbasicDatas = daoCalculationbasic.getDataSet(null,
		        Restrictions.and(each, filter));
		    while (CalculationbasicDatas.hasNext()) {
		      CalculationbasicContainer container = (CalculationbasicContainer) CalculationbasicDatas.getNext();
		      // Keeps only bases whose validfrom is strictly before effectivefrom. Rows with equal
		      // dates are skipped.
		      if(DateHelper.before(container.validfrom, container.effectivefrom)) {
		          Map<Date, CalculationbasicContainer> cbHashMap=                mCalculationbasicHashMap.get(container.oidemployee);
		          if(cbHashMap==null){
		            cbHashMap=new HashMap<Date, CalculationbasicContainer>();
		            cbHashMap.put(container.effectivefrom, container);
		            mCalculationbasicHashMap.put(container.oidemployee, cbHashMap);
		          }else{
		            // When one employee has several bases for the same effective date, the one
		            // with the earliest validfrom wins. A later row with an equal validfrom does
		            // not replace the stored one.
		            CalculationbasicContainer tempContainer=cbHashMap.get(container.effectivefrom);
		            if((tempContainer==null)||
		               (DateHelper.before(container.validfrom, tempContainer.validfrom))      ){
		              cbHashMap.put(container.effectivefrom, container);
		            }
		          }		          
		      }
		    }
		}
    } catch (Exception e) {
      // Entries already added to the map stay there when a later chunk fails.
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Loads value positions of type 882110 for one employee, effective from the start of validDate's
   * year up to validDate and valid from on or before validDate. The list is unordered, since no
   * Order is passed.
   */
  private static List<ValuepositionContainer> getRRValuePositions(Date validDate, String currentOidEmployee) {
    List<ValuepositionContainer> vpList = new ArrayList<>();
    try {
      PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, Restrictions.conjunction(
			Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(validDate))),
			Restrictions.le("effectivefrom", DateMapper.toString(validDate)),
			Restrictions.le("validfrom", DateMapper.toString(validDate)),
                      
              Restrictions.eq("valuetypenumber", "882110"),
              
              Restrictions.eq("oidemployee", currentOidEmployee)));
      while (valuePositionDatas.hasNext()) {
        ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
        vpList.add(container);
      }
      return vpList;
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  // True if any value position of type 99998 or 882110 in the period has a non-zero result.
  private boolean hatDifferenzNachAustritt(Date validDate, String currentOidEmployee) {
    String[] vtArray = {"99998", "882110"};
	boolean differenzNachAustritt=false;
	
    // For internal use, the valid date moves to year end. The valid range then reaches up to
    // December instead of the given month.
    if(mInternalUse){
    	validDate = DateHelper.getLastDayOfYear(validDate);
    }

    try {
      // The effective window runs from the start of the effective year to the end of the effective
      // month. Records must still be valid at some point in the valid year and start by the end of
      // the valid month.
      PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, Restrictions.conjunction(
              Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForEffectiveDate))),
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),

              Restrictions.ge("validUntil", DateMapper.toString(DateHelper.getFirstDayOfYear(validDate))),
              Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
      
	          Restrictions.in("valuetypenumber", vtArray),
              
            Restrictions.eq("oidemployee", currentOidEmployee)));
      while (valuePositionDatas.hasNext()) {
        ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
        // A null result counts the same as zero.
        if(!BigDecimalMapper.isZeroOrNull(container.results)){
        	differenzNachAustritt=true;
        }
      }
      return differenzNachAustritt;
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static EeworkallContainer getEEWorkAll(Date effectiveDate, Date validDate, String oidEmployee)
          {
    try {
      // Each month window is built with an overlap test: the record starts by the month's last day
      // and ends on or after its first day.
      PersistencyDataSet eeworkallDatas = daoEeworkall.getDataSet(null, Restrictions.conjunction(
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
        
              Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
              
              Restrictions.eq("oidemployee", oidEmployee)));
             // Returns only the first matching row. Any further overlapping rows are ignored.
             return (EeworkallContainer) eeworkallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static WorkingtimeallContainer getWorkingTime(Date effectiveDate, Date validDate, String oidWorkingTime) {
    try {
      PersistencyDataSet workingtimeallDatas = daoWorkingtimeall.getDataSet(null, Restrictions.conjunction(Restrictions.le(
              "effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le(
                  "validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidworkingtime", oidWorkingTime)));
      // Returns the first row only; further matching rows are ignored.
      return (WorkingtimeallContainer) workingtimeallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static AbsenttimeallContainer getAbsenttime(Date effectiveDate, Date validDate, String oidAbsenttime) {
    try {
      PersistencyDataSet absenttimeallDatas = daoAbsenttimeall.getDataSet(null, Restrictions.conjunction(Restrictions.le(
              "effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le(
                  "validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidabsenttime", oidAbsenttime)));
      // Returns the first row only; further matching rows are ignored.
      return (AbsenttimeallContainer) absenttimeallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static EntryrsnallContainer getEntryReason(Date effectiveDate, Date validDate, String oidEntryReason) {
    try {
      PersistencyDataSet entryReasonDatas = daoEntryrsnall.getDataSet(null, Restrictions.conjunction(Restrictions.le("effectivefrom",
          DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))), Restrictions.ge("effectiveuntil",
          DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le("validfrom",
                  DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))), Restrictions.ge(
                          "validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidentryreason", oidEntryReason)));
      // Returns the first row only; further matching rows are ignored.
      return (EntryrsnallContainer) entryReasonDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static WithdrawalrsnallContainer getWithdrawalReason(Date effectiveDate, Date validDate,
                                         String oidWithdrawalReason) {
    try {
      PersistencyDataSet withdrawalReasonDatas = daoWithdrawalrsnall.getDataSet(null, Restrictions.conjunction(
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
          Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidwithdrawalrsn", oidWithdrawalReason)));
      // Returns the first row only; further matching rows are ignored.
      return (WithdrawalrsnallContainer) withdrawalReasonDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }
      

  private void getValueTypeAll() {
    Map<String,String> vthashmap=new HashMap<String, String>();
    try {
		// Matches value types valid in the effective month and in the year of the valid date that
		// either have mmpayrollresult "T", or have mmpayrollfactor2 "T" and a number up to
		// "99999". The last comparison is made against a string.
		PersistencyDataSet valuetypesallDatas = daoValuetypesall.getDataSet(null,
			Restrictions.disjunction(
				Restrictions.conjunction(
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
					Restrictions.eq("mmpayrollresult", "T")
				),
				Restrictions.conjunction(
						Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
						Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
						Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
						Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
						Restrictions.le("valuetypenumber", "99999"),
						Restrictions.eq("mmpayrollfactor2", "T")
				)
		));
	  while (valuetypesallDatas.hasNext()) {
        ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDatas.getNext();
        // Value types numbered 890000 or higher are dropped even when the query matched them. The
        // map only removes duplicate oids, and its values are unused.
        if(container.valuetypenumber<890000) {
          String tempOid = vthashmap.get(container.oidvaluetype);
          if (StringMapper.isNullString(tempOid)) {
            vthashmap.put(container.oidvaluetype, "");
          }
        }
      }
	  // The order of mOidValueTypes follows HashMap key iteration, so it is not sorted.
	  mOidValueTypes=new String[vthashmap.keySet().size()];
	  mOidValueTypes = vthashmap.keySet().toArray(mOidValueTypes);
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  private static boolean isNullorSpace(String str) {
	    return StringMapper.isNullString(str);
  }

  private static String toAmountString(BigDecimal amount) {
	  // Prints whole amounts zero-padded to at least six digits, so 42 becomes "000042".
	  // setScale(0) without a rounding mode throws ArithmeticException when the amount has a
	  // nonzero fraction. A null amount yields an empty string.
	  return (amount == null) ? "" : StringUtils.leftPad(amount.setScale(0).toString(), 6, '0');
  }
	  
  /**
   * Makes a field-by-field shallow copy, including version, object id and timestamp. Date and
   * BigDecimal references are shared with the source.
   */
  private static ValuepositionContainer cloneValuepositionContainer(ValuepositionContainer vpContainer) {
    ValuepositionContainer tempVPContainer=new ValuepositionContainer();
    tempVPContainer.setLastUserid(vpContainer.getLastUserid());
    tempVPContainer.oidemployee         = vpContainer.oidemployee;
    tempVPContainer.oidvaluetype        = vpContainer.oidvaluetype;
    tempVPContainer.effectivefrom       = vpContainer.effectivefrom;
    tempVPContainer.effectiveuntil      = vpContainer.effectiveuntil;
    tempVPContainer.validfrom           = vpContainer.validfrom;
    tempVPContainer.validuntil          = vpContainer.validuntil;
    tempVPContainer.oidparent           = vpContainer.oidparent;
    tempVPContainer.oidgenesisparent    = vpContainer.oidgenesisparent;
    tempVPContainer.factor1             = vpContainer.factor1;
    tempVPContainer.factor2             = vpContainer.factor2;
    tempVPContainer.results             = vpContainer.results;
    tempVPContainer.percentage          = vpContainer.percentage;
    tempVPContainer.performfactor       = vpContainer.performfactor;
    tempVPContainer.oidcostcenter       = vpContainer.oidcostcenter;
    tempVPContainer.oidcostunit         = vpContainer.oidcostunit;
    tempVPContainer.valuetypenumber     = vpContainer.valuetypenumber;
    tempVPContainer.rankingnumber       = vpContainer.rankingnumber;
    tempVPContainer.category            = vpContainer.category;
    tempVPContainer.setObjectTS(vpContainer.getObjectTS());
    tempVPContainer.setObjectid(vpContainer.getObjectid());
    tempVPContainer.setVersion(vpContainer.getVersion());
    return tempVPContainer;
  }

  private static WageAccountValueTypeBean getWageAccountValueTypeBean(String oidValueType) throws BusinessDomainException {
    // Always reads the value type as of the maximum date for both time axes, so the latest state
    // is used regardless of the report dates.
    ValueTypeTP vttp = ValueType.getValueType(oidValueType).getValueTypeTP(MAX_DATE, MAX_DATE);
    WageAccountValueTypeBean bean = new WageAccountValueTypeBean(vttp);

    return bean;
  }
  
  /**
   * Lookup key made of an object id, an effective date and a valid date. It is an inner class, so
   * each instance holds a reference to its enclosing data source.
   */
  private class Key {
  	private final String objectId; 
  	private final Date effectiveDate;  	
  	private final Date validDate; 
  	
  	public Key(String objectId, Date effectiveDate, Date validDate) {
  		this.objectId = objectId;
  		this.effectiveDate = effectiveDate;
  		this.validDate = validDate;
	}

  	/**
  	 * Compares through StringMapper.equal and DateHelper.equal, so two keys with the same values
  	 * but different instances are equal. This lets Key work as a map key.
  	 */
  	public boolean equals(Object object) {
  		if(object instanceof Key) {
  			Key other = (Key)object;
  			return StringMapper.equal(objectId, other.objectId) && 
  					DateHelper.equal(effectiveDate, other.effectiveDate) &&
  					DateHelper.equal(validDate, other.validDate);
  		} else {
  			return false;
  		}
  	}

  	public int hashCode() {
  		// Combines the three fields as effective + 31*valid + 961*objectId hash, so keys equal
  		// under equals() hash alike. All three fields must be non-null here, although equals()
  		// compares nulls.
  		return effectiveDate.hashCode() + 31 * validDate.hashCode() + 31 * 31 * objectId.hashCode();  		
  	}
  }

	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}
	
	private static IInsurancePersistencyManager getIInsurancePM() {
		return UtilitiesManager.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class);
	}
}
