/*
 * Models a health fund root record whose attribute data lives in a history of time-period objects
 * (HealthFundTP), together with the static queries and contribution calculations that work on
 * those periods. Root records are loaded, saved and deleted through HealthFundPersistencyManager.
 * Their periods are read through HealthFundTPPersistencyManager into a PersonnelHistory that is
 * cached in mHistory on first use. Most company lookups collect the object ids of the company's
 * assigned funds, combine them with the mapped filter structs, query the periods and then filter
 * in memory. The dues and grant methods derive monthly amounts from a SocialInsuranceTP, choosing
 * a formula by comparing its validFrom with fixed cutoff dates.
 */
package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.mapper.AnswerBackEnumMapper;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundFilterStructMapper;
import com.dravodor.personnel.domain.global.occupation.mapper.OccupationExceptionMapper;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HealthFund extends PersonnelPersistenceObject<HealthFundTP>
{
  /**
   * Passed to the superclass by each of the four constructors below.
   */
  private static final int PRIORITY = 1;
  /**
   * Holds the fully qualified name of this class, whereas getClassName asks the runtime class, so
   * a subclass instance reports its own name there.
   */
  static final String CLASSNAME = HealthFund.class.getName();

  /**
   * Starting value for the dues and grant accumulators; when no SocialInsuranceTP is given, it
   * stays in place and is returned by the zero-or-null checks.
   */
  private static final BigDecimal ZERO = java.math.BigDecimal.valueOf( 0L );
  private static final BigDecimal ZWEI = java.math.BigDecimal.valueOf( 2L );
  
  private static final BigDecimal ZWOELF = java.math.BigDecimal.valueOf( 12L );
  private static final BigDecimal EINHUNDERT = java.math.BigDecimal.valueOf( 100L );

  /**
   * Key text of the fund. It is also the domain key, and check may replace it with a numbered
   * variant when a new record is stored.
   */
  private String mHealthFund;

  /**
   * When set, destroyImpl removes the history periods without first calling checkAnswerBackEnum on
   * each of them.
   */
  private boolean mSkipCheckAttributes;

  public HealthFund()
  {
    super(PRIORITY);
  }

  public HealthFund(String objectID)
  {
    super(PRIORITY, objectID);
  }

  public HealthFund(String objectId, int version)
  {
    super(PRIORITY, objectId, version);
  }

  protected HealthFund(boolean readOnly)
  {
    super(PRIORITY, readOnly);
  }

  /**
   * Only a new record gets its key replaced by a free variant, so a stored record keeps its key
   * even if another record with the same key appears later.
   */
  protected void check() throws com.dravodor.base.exception.BusinessDomainException
  {
     if (this.isNew())
    this.mHealthFund = this.getAvailableHealthFundKey();
  }

  protected void saveImpl()
  {
    HealthFundPersistencyManager.save(this);
  }

  protected void load()
  {
    HealthFundPersistencyManager.load(this);
  }

  protected void deleteImpl()
  {
    HealthFundPersistencyManager.delete(this);
  }

  /**
   * Removes every loaded period of this fund. If checkAnswerBackEnum throws for one period, the
   * loop stops there and the periods after it are not removed.
   */
  protected void destroyImpl() throws BusinessDomainException {
    if (getHistory() != null) {
      // getHistory() in the condition fills mHistory lazily, so the field read here is already
      // set.
      Iterator<HealthFundTP> it = this.mHistory.getAll().iterator();
      while (it.hasNext()) {
        HealthFundTP tp = it.next();
        if (!mSkipCheckAttributes) {
          tp.checkAnswerBackEnum();
        }
        tp.remove();
      }
    }
  }

  public String getClassName() {
    return getClass().getName();
  }

  public String getDomainKey() {
    return getHealthFund();
  }

  public static HealthFund[] getHealthFund(Order[] sortierung, Criterion filters)
  {
    return HealthFundPersistencyManager.query(sortierung, filters);
  }

  /**
   * Assigns the key without the protocol call that setHealthFund makes.
   */
  public void setData(String healthFund)
  {
    this.mHealthFund = healthFund;
  }

  /**
   * requireLoaded runs first, so a lazily loaded instance has its data before the key is read.
   */
  public String getHealthFund() {
    requireLoaded();
    return this.mHealthFund;
  }

  public void setHealthFund(String healthFund)
  {
    // protocol receives the old value, so it must run before the field is overwritten.
    protocol("HealthFund", this.mHealthFund, healthFund);
    this.mHealthFund = healthFund;
  }
  
  /**
   * Builds the history on the first call from getSpecialHistory and then reuses the cached
   * mHistory. For a new object this gives an empty history without a query.
   */
  public PersonnelHistory<HealthFundTP> getHistory() {
    requireLoaded();
    if (this.mHistory == null) {
      this.mHistory = new PersonnelHistory(getSpecialHistory());
    }
    return this.mHistory;
  }

  /**
   * A new object has no stored periods, so it answers with an empty array instead of querying by
   * an id that is not yet persisted.
   */
  public HealthFundTP[] getSpecialHistory()
  {
    if (isNew()) {
      return new HealthFundTP[0];
    }

    return HealthFundTPPersistencyManager.getHealthFundHistory(this);
  }

  /**
   * Returns the periods that the cached history selects for the given effective time point, or an
   * empty array for a new object.
   */
  public HealthFundTP[] getHealthFundHistory(Date destinationTimePoint)
  {
    if (isNew()) {
      return new HealthFundTP[0];
    }
    List<HealthFundTP> history = getHistory().getItems(destinationTimePoint);
    return history.toArray(new HealthFundTP[history.size()]);
  }

  /**
   * Delegates the choice of the single period for both time points to the history. Its exceptions
   * reach the caller unchanged, and checkTimePeriod relies on that.
   */
  public HealthFundTP getHealthFundTP(Date effectiveTimePoint, Date validTimePoint)
    throws BusinessDomainException
  {
    requireLoaded();
    return getHistory().getItem(effectiveTimePoint, validTimePoint);
  }

  public HealthFundTP[] getEffectivHealthFundTP(Date effectivTimePoint)
  {
    return getHealthFundHistory(effectivTimePoint);
  }

  /**
   * Uses the current clock time as the time point, so two calls can differ if a period boundary
   * passes between them.
   */
  public HealthFundTP[] getCurrentEffectivHealthFundTP()
  {
    List<HealthFundTP> items = getHistory().getItems(new Date());
    return items.toArray(new HealthFundTP[items.size()]);
  }
	/**
	 * Uses VDate.getDateMax() as the time point, which selects the periods that are open-ended.
	 */
	public HealthFundTP[] getActiveEffectivHealthFundHistory() {
		List<HealthFundTP> items = getHistory().getItems(VDate.getDateMax());
		return items.toArray(new HealthFundTP[items.size()]);
	}
  
  /**
   * Delegates to the history, which finds the stored periods that relate to the given period.
   */
  @Override
  public HealthFundTP[] getTimePeriods(HealthFundTP ptpo)
		    throws BusinessDomainException {

		    return getHistory().getPeriods(ptpo);
  }
  /**
   * Returns all active health funds and applies filter and order.
   * Without an order the result is sorted by HealthFundTPComparator.
   * @param filters
   * @param sortierung
   * @return an array, containing all health funds that
   *         match filter and order.
   */
  public static HealthFundTP[] getActiveHealthFunds(HealthFundFilterStruct[] filters,
                                          Order[] sortierung) {
    // Queries all periods matching the mapped filters, with no time-point restriction added here.
    HealthFundTP[] hftpa =
    	HealthFundTPPersistencyManager.queryAll(sortierung, HealthFundFilterStructMapper.toFilter(filters));
    // Only without a caller-supplied order is the array sorted in memory with
    // HealthFundTPComparator; a given order is left to the query.
    if( (sortierung == null) || (sortierung.length == 0) )
        java.util.Arrays.sort(hftpa, new HealthFundTPComparator());
    return hftpa;
	}
  
	/**
	 * Returns the active period (effectiveuntil and validuntil at VDate.getDateMaxAsString()) of this health fund
	 * @return the active HealthFundTP of this health fund
	 */
	public HealthFundTP getActiveHealthFundTP() {
	    
	    // the filters get an OID and checks if the effectiveuntil
	    // und validuntil equals VDate.getDateMaxAsString()
	    HealthFundTP[] hfTP =
	      HealthFundTPPersistencyManager.query(null, 
	      Restrictions.conjunction(
	      			Restrictions.eq("oidhealthfund", this.getObjectid()),
	    		    Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				    Restrictions.eq("validuntil", VDate.getDateMaxAsString())), this);
	    // An active period must exist for this object id. If several rows match, only the first
	    // one returned by the query is used.
	    if( hfTP.length == 0)
		      throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
	    return hfTP[0];
	}

  /**
   * Returns all Effective HealthFunds that are valid on the given validTimePoint 
   * and applies filter and order.
   * @param filters
   * @param sortierung
   * @return an array, containing all health funds that
   *         match filter and order.
   */
  public static HealthFundTP[] getHealthFunds(HealthFundFilterStruct[] filters,
                                          Order[] sortierung,
                                          Date effectiveTimePoint, 
                                          Date validTimePoint) throws BusinessDomainException {
    // validTimePoint is mandatory. effectiveTimePoint may be null and then defaults to
    // validTimePoint.
    if ( validTimePoint == null ) {
      throw HealthFundExceptionMapper.makeValidTimepointIsEmptyDomainException();
    }
    if (effectiveTimePoint == null) effectiveTimePoint = validTimePoint;
    // The effective point is raised so it is never before the valid point. Example: effective at
    // the first of one month and valid at the first of a later month gives the later date for
    // both.
    if ( ( DateHelper.before(effectiveTimePoint, validTimePoint) ) ) {
      effectiveTimePoint = validTimePoint;
    }

    HealthFundTP[] hftpa =
    	HealthFundTPPersistencyManager.queryAll(sortierung, 
    			HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint, validTimePoint));
    // The sort runs only when rows were found and no order was given. The unbraced nested if binds
    // the sort to both conditions.
    if (hftpa.length != 0)
    if( (sortierung == null) || (sortierung.length == 0) )
        java.util.Arrays.sort(hftpa, new HealthFundTPComparator());

    // nur die Krankenkassen zurückgeben, die zum validTimePoint Kunde sind

    List<HealthFundTP> hftplist = new LinkedList<HealthFundTP>();
    // Keeps periods whose standard company number has no end, or ends strictly after
    // validTimePoint. A number ending exactly on that date is dropped here, while
    // getPCompanyHealthFunds keeps it.
    for (HealthFundTP hftp : hftpa) {
		    if (hftp.getStandardCompanyNumberValidUntil() == null) {
		    	hftplist.add(hftp);
		    } else {
		    	if (DateHelper.after(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
		        hftplist.add(hftp);
		    	}
		    }
    }
    return hftplist.toArray(new HealthFundTP[hftplist.size()]);
  }
  
  /**
   * Returns a list of health funds that are active on validTimePoint
   * with assessments for employees (AE1,AE2 or AE3)
   * constrained by an optional set of filters.
   * @param pc
   * @param plant
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return set of health funds that match all filters and restrictions
   */
  public static HealthFundTP[] getAssessmentHealthFundTPsEE(HealthFundFilterStruct[] filters,
                                                    Order[] sortierung,
                                                    PCompany pc, Plant plant,
                                                    Date effectiveTimePoint,
                                                    Date validTimePoint) {

    /*
     * Krankenkasse muss mindestens einen EE-Beitrag haben
     */
    Criterion filter = Restrictions.disjunction(new Criterion[]{Restrictions.gt("assessment1", "0"),
                                                                Restrictions.gt("assessment2", "0"),
                                                                Restrictions.gt("assessment3", "0")});
    // First restricts the company and plant assignments to those where at least one of the three
    // assessment columns is greater than "0". Only funds reached this way can appear in the
    // result.
    AssignmentPCompanyHealthFundTP[] assiHF = 
      AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(pc, plant, filter,effectiveTimePoint,validTimePoint);

    // With no matching assignment there is nothing to restrict by, so the method returns before
    // building or running the health fund query.
    if (assiHF.length == 0) {
      return new HealthFundTP[0];
    }

    // The filter variable is reused: the assessment criterion has already served the assignment
    // lookup and is replaced by the mapped health fund filters.
    filter = HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint, validTimePoint);

    String[] oids = new String[assiHF.length];

    // Each assignment contributes the object id of its fund. A fund assigned more than once
    // appears repeatedly in the IN list, which does not change the result.
    for (int i=0; i<assiHF.length;i++) {
      oids[i] = assiHF[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
    }
    // objectidRoot ties each period row to its root fund, so only periods of the assigned funds
    // pass.
    filter = Restrictions.and(filter, Restrictions.in("objectidRoot", oids));

    HealthFundTP[] hftpa = HealthFundTPPersistencyManager.queryAll(sortierung, filter);

    return hftpa;
  }


  /**
   * Returns a list of health funds that are active on validTimePoint
   * and are valid on validTimePoint
   * constrained by an optional set of filters.
   * @param pc
   * @param plant
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return set of health funds that match all filters and restrictions
   */
  public static HealthFundTP[] getPCompanyHealthFunds(HealthFundFilterStruct[] filters,
                                                    Order[] sortierung,
                                                    PCompany pc, Plant plant,
                                                    Date effectiveTimePoint,
                                                    Date validTimePoint) {
    // Unlike the assessment variant, no extra assignment criterion is passed here, so every
    // assignment of the company and plant at the time points counts.
    AssignmentPCompanyHealthFundTP[] assiHF =
      AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(pc, plant, null,effectiveTimePoint,validTimePoint);
    if (assiHF.length == 0) {
      return new HealthFundTP[0];
    }

    Criterion mFilters = HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint, validTimePoint);

    String[] oids = new String[assiHF.length];
    for (int i=0; i<assiHF.length;i++) {
      oids[i] = assiHF[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
    }
    mFilters = Restrictions.and(mFilters, 
    							Restrictions.in("objectidRoot", oids));
    // Without a caller order the query sorts ascending by healthfundkey, so the database does the
    // ordering rather than the comparator.
    if ((sortierung == null) || (sortierung.length == 0))
	    sortierung = new Order[]{Order.asc("healthfundkey")};
    HealthFundTP[] hftpa = HealthFundTPPersistencyManager.queryAll(sortierung, mFilters);
    // Returns a new empty array when nothing matched, which skips building the list.
    if (hftpa.length == 0) return new HealthFundTP[0];

    // nur die Krankenkassen zurückgeben, die zum validTimePoint Kunde sind
    List<HealthFundTP> hftplist = new LinkedList<HealthFundTP>();
    // Keeps periods with no end of the standard company number, or one ending on or after
    // validTimePoint. The inclusive comparison is the difference from getHealthFunds.
    for (HealthFundTP hftp : hftpa) {
    	if (hftp.getStandardCompanyNumberValidUntil() == null) {
        	hftplist.add(hftp);
    	} else {
        	if (DateHelper.afterOrEqual(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
        		hftplist.add(hftp);
        	}
    	}
    }
	return hftplist.toArray(new HealthFundTP[hftplist.size()]);
  }

  /**
   * Returns a list of health funds that are valid on validTimePoint
   * constrained by an optional set of filters.
   * @param pc
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return set of health funds that match all filters and restrictions
   */
  public static HealthFundTP[] getAllPCompanyHealthFunds(HealthFundFilterStruct[] filters,
                                                    Order[] sortierung,
                                                    PCompany pc,
                                                    Date effectiveTimePoint,
                                                    Date validTimePoint) {
    // Uses all assignments of the company without a plant. The queried periods are returned as
    // found, with no check on the end of the standard company number.
    AssignmentPCompanyHealthFundTP[] assiHF =
      AssignmentPCompanyHealthFundTP.getAllAssignmentHealthFundTPs(pc, null, effectiveTimePoint,validTimePoint);
    if (assiHF.length == 0) {
      return new HealthFundTP[0];
    }

    Criterion mFilters = HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint, validTimePoint);

    String[] oids = new String[assiHF.length];
    for (int i=0; i<assiHF.length;i++) {
      oids[i] = assiHF[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
    }
    mFilters = Restrictions.and(mFilters, Restrictions.in("objectidRoot", oids));
    if ((sortierung == null) || (sortierung.length == 0))
	    sortierung = new Order[]{Order.asc("healthfundkey")};
    HealthFundTP[] hftpa = HealthFundTPPersistencyManager.queryAll(sortierung, mFilters);

	return hftpa;
  }

  /**
   * Returns the effective health funds that are valid on validTimePoint
   * with contributions for KVdR (pensioners)
   * @param pc
   * @param plant
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return the effective health funds, having contributions for KVdR
   */
  public static HealthFundTP[] getKVdRHealthFunds(HealthFundFilterStruct[] filters,
	PCompany pc, Plant plant, Date effectiveTimePoint, Date validTimePoint) {
    // Starts from all assignments of the company and plant at the time points, then narrows the
    // result to pension-related contributions in memory.
    AssignmentPCompanyHealthFundTP[] assiHF =
      AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(pc, plant,null,effectiveTimePoint,validTimePoint);
    if (assiHF.length == 0) {
      return new HealthFundTP[0];
    }
    Criterion mFilters = HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint,validTimePoint);
    String[] oids = new String[assiHF.length];
    for (int i=0; i<assiHF.length;i++) {
      oids[i] = assiHF[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
    }
    mFilters = Restrictions.and(mFilters, Restrictions.in("objectidRoot", oids));
    // No order is passed, so the result keeps whatever order the query delivers.
    HealthFundTP[] hftpa = HealthFundTPPersistencyManager.queryAll(null, mFilters);
    if (hftpa.length != 0) {
      List<HealthFundTP> items = new ArrayList<HealthFundTP>();
      for (int i=0; i<hftpa.length; i++) {
        // A period is kept only if its pensioners' contribution percentage is neither null nor
        // zero.
        if (!BigDecimalMapper.isZeroOrNull(hftpa[i].getContributionForPensionersPercentage())) {
          items.add(hftpa[i]);
        }
      }
      hftpa = new HealthFundTP[items.size()];
      return items.toArray(hftpa);
    }
	return new HealthFundTP[0];
  }

  /**
   * Returns the health funds (TP) that are active and valid at the given time points
   * and some kind of assessments are there
   * @param pc
   * @param plant
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return the effective health funds TP's, having some kind of assessments
   */
  public static HealthFundTP[] getAssessmentHealthFunds(HealthFundFilterStruct[] filters,
	Order[] sortierung, PCompany pc, Plant plant, Date effectiveTimePoint,Date validTimePoint) {
	    // Like getPCompanyHealthFunds, the assignment lookup has no extra criterion, and the
	    // assessment test happens after the query.
	    AssignmentPCompanyHealthFundTP[] assiHF =
	        AssignmentPCompanyHealthFundTP.getAssignmentHealthFundTPs(pc,plant,null,effectiveTimePoint,validTimePoint);
	    if (assiHF.length == 0) {
	      return new HealthFundTP[0];
	    }
	    Criterion mFilters = HealthFundFilterStructMapper.toFilter(filters, effectiveTimePoint, validTimePoint);
	    String[] oids = new String[assiHF.length];
	    for (int i=0; i<assiHF.length;i++) {
	      oids[i] = assiHF[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
	    }
	    mFilters = Restrictions.and(mFilters, Restrictions.in("objectidRoot", oids));
	    HealthFundTP[] hftpa = HealthFundTPPersistencyManager.queryAll(sortierung, mFilters);
	    if (hftpa.length !=0) {
	        List<HealthFundTP> list = new ArrayList<HealthFundTP>();
	        for( HealthFundTP lElement : hftpa  ) {
	            // assessmentsAvailable decides per period whether it stays in the result; periods
	            // without assessments are dropped.
	            if( lElement.assessmentsAvailable() ) {
	                list.add( lElement );
	            }
	        }
	        hftpa = new HealthFundTP[list.size()];
	        return list.toArray(hftpa);
	    } 
	    return new HealthFundTP[0];
	  }

  /**
   * Applies the same time-point rules as getHealthFunds: validTimePoint is required, and
   * effectiveTimePoint defaults to it and is raised to it when earlier.
   */
  public HealthFundTP getObjectFromObjectId(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
    if ( validTimePoint == null ) {
      throw HealthFundExceptionMapper.makeValidTimepointIsEmptyDomainException();
    }
    if (effectiveTimePoint == null) effectiveTimePoint = validTimePoint;
    if ( ( DateHelper.before(effectiveTimePoint, validTimePoint) ) ) {
      effectiveTimePoint = validTimePoint;
    }
    // Reads the root record again by this object's id, so a record that is no longer stored yields
    // the object-not-exists exception carrying the fund key.
    HealthFund[] root = HealthFundPersistencyManager.query(null, Restrictions.eq("objectid", this.getObjectid()));
    if ( root.length == 0 ) throw FrameWorkExceptionMapper.makeObjectNotExistsDomainException("Krankenkasse " + this.getHealthFund());
    HealthFundTP tp = root[0].getHealthFundTP(effectiveTimePoint, validTimePoint);

    return tp;
  }

  /**
   * returns the dues based on the Beitragsbemessungsgrenze fuer
   * Krankenversicherung
   * @param percentage
   * @param effectiveTimePoint
   * @param validTimePoint
   * @param additionalPercentage
   * @return
   */
  public static BigDecimal getDuesVHI(BigDecimal percentage, Date effectiveTimePoint, Date validTimePoint, BigDecimal additionalPercentage)
		    throws BusinessDomainException {
    // Looks up the social insurance period for the time points and passes it to the overload that
    // does the calculation.
    return getDuesVHI(SocialInsurance.getSocialInsuranceHistory(effectiveTimePoint,validTimePoint),percentage,additionalPercentage);
  }
  
  /**
   * Returns monthly dues from the yearly assessment ceiling, using one of three formulas chosen by
   * the validFrom of socialInsuranceTP. On the latest formula path additionalPercentage is
   * multiplied and must not be null.
   */
  public static BigDecimal getDuesVHI(SocialInsuranceTP socialInsuranceTP, BigDecimal percentage,
                                      BigDecimal additionalPercentage) {

    BigDecimal duesVHI = ZERO;
    BigDecimal percentage2 = ZERO;
    // a percentage of 99.99 yields no dues
    if( BigDecimalMapper.compareTo( percentage, java.math.BigDecimal.valueOf( 9999, 2 ) ) == 0 ) {
      return BigDecimalMapper.ZERO;
    }
    // A null socialInsuranceTP leaves the ceiling at ZERO, so the check below returns before
    // getValidFrom is called on it.
    if (socialInsuranceTP != null) {
      duesVHI = socialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
      percentage2 = socialInsuranceTP.getGlobal().getEESurchargeHI();
    }
    // If the ceiling or the percentage is zero or null, the current value of duesVHI is returned
    // without being divided into a monthly amount.
    if( BigDecimalMapper.isZeroOrNull( duesVHI ) || BigDecimalMapper.isZeroOrNull( percentage ) ) {
      return duesVHI;
    }
    // A missing employee surcharge counts as 0 so that the first formula can still multiply by it.
    if (percentage2 == null) percentage2 = java.math.BigDecimal.valueOf(0L);
    // Monthly ceiling at two decimals. Example: 60000 divided by 12 gives 5000.00.
    duesVHI = duesVHI.divide( ZWOELF, 2, java.math.RoundingMode.HALF_UP );
    Date marginalDateFirstReform = new VDate(2009,0,1).getDate();
    Date marginalDateSecondReform = new VDate(2015,0,1).getDate();
    // Before the first cutoff: half the rate is applied twice, plus the employee surcharge.
    // Example: 5000.00 with 14.6 and 0.9 gives 365.00 + 365.00 + 45.00 = 775.00.
    if( DateHelper.before( socialInsuranceTP.getValidFrom(), marginalDateFirstReform ) ) {
      // Dividing without a scale keeps the scale of percentage. For example, 14.5 halves to 7.3,
      // not 7.25, because HALF_UP rounds to one decimal.
      percentage = percentage.divide( ZWEI, java.math.RoundingMode.HALF_UP );
      BigDecimal bd1 = duesVHI.multiply( percentage ).divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      BigDecimal bd2 = duesVHI.multiply(percentage2).divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      duesVHI = bd1.add(bd1).add(bd2);
    }
    else
    if( DateHelper.before( socialInsuranceTP.getValidFrom(), marginalDateSecondReform ) ) {
      // Between the two cutoffs the full rate is applied once, and percentage2 is ignored.
      // Example: 5000.00 × 15.5 / 100 = 775.00.
      duesVHI = duesVHI.multiply( percentage );
      duesVHI = duesVHI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
    }
    else {
      if( BigDecimalMapper.isZeroOrNull( duesVHI ) ) {
        return duesVHI;
      }
      // From the second cutoff on, the base rate and the additional rate are each applied to the
      // same monthly ceiling, rounded separately and then summed. Example: 5000.00 with 14.6 and
      // 1.1 gives 730.00 + 55.00 = 785.00.
      BigDecimal additionalDuesEE = additionalPercentage;
      BigDecimal basis = duesVHI;
      duesVHI = basis.multiply( percentage );
      duesVHI = duesVHI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      BigDecimal addDuesVHI = basis.multiply( additionalDuesEE );
      addDuesVHI = addDuesVHI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      duesVHI = duesVHI.add( addDuesVHI );
    }
    return duesVHI;
  }
  
  /**
   * returns the dues based on the Beitragsbemessungsgrenze fuer
   * Pflegeversicherung
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return
   */
  public static BigDecimal getDuesVNI(Date effectiveTimePoint, Date validTimePoint)
		    throws BusinessDomainException {
    // Looks up the social insurance period for the time points and passes it to the overload that
    // does the calculation.
    return getDuesVNI(SocialInsurance.getSocialInsuranceHistory(effectiveTimePoint,validTimePoint));
  }

  /**
   * Monthly nursing insurance dues from the yearly ceiling, the total nursing rate and the
   * employee surcharge. The formula depends on where validFrom falls relative to two cutoff dates.
   */
  public static BigDecimal getDuesVNI(SocialInsuranceTP socialInsuranceTP) {
	    BigDecimal duesVNI = ZERO;
	    BigDecimal percentage = ZERO;
	    BigDecimal percentage2 = ZERO;

	    if (socialInsuranceTP != null) {
	      duesVNI = socialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
	      percentage = socialInsuranceTP.getGlobal().getTotalContributionRateForNursingInsurance();
	      percentage2 = socialInsuranceTP.getGlobal().getEESurchargeNI();
	    }

    // A null socialInsuranceTP, a missing ceiling or a missing rate ends the calculation here,
    // before getValidFrom is called.
    if( BigDecimalMapper.isZeroOrNull( duesVNI ) || BigDecimalMapper.isZeroOrNull( percentage ) ) {
      return duesVNI;
    }
    if( BigDecimalMapper.isZeroOrNull( percentage2 ) ) {
      percentage2 = java.math.BigDecimal.valueOf(0L);
    }
    // Monthly ceiling at two decimals, for example 60000 divided by 12 gives 5000.00.
    duesVNI = duesVNI.divide( ZWOELF, 2, java.math.RoundingMode.HALF_UP );
    BigDecimal bd1 = java.math.BigDecimal.valueOf(0L);
    BigDecimal bd2 = java.math.BigDecimal.valueOf(0L);
    // Before the later cutoff, the halved rate is applied twice and the surcharge is added once,
    // with each part rounded to two decimals on its own.
    if( DateHelper.before( socialInsuranceTP.getValidFrom(), new VDate(2012,0,1).getDate() ) ) {
      if( DateHelper.before( socialInsuranceTP.getValidFrom(), new VDate(2008,6,1).getDate() ) ) {
        percentage = percentage.divide( ZWEI, java.math.RoundingMode.HALF_UP );
      }
      else {
        // From the inner cutoff on, the half rate is kept at three decimals. Example: 1.95 halves
        // to 0.975 instead of the 0.98 that the rate's own two-decimal scale would give.
        percentage = percentage.divide( ZWEI, 3, java.math.RoundingMode.HALF_UP );
      }
      bd1 = duesVNI.multiply( percentage ).divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      bd2 = duesVNI.multiply(percentage2).divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      duesVNI = bd1.add(bd1).add(bd2);
    }
    else {
      // After the later cutoff, the surcharge is added to the rate before one multiplication.
      // Example: 5000.00 × (3.05 + 0.25) / 100 = 165.00.
      percentage = percentage.add( percentage2 );
      duesVNI = duesVNI.multiply( percentage );
      duesVNI = duesVNI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
    }
    return duesVNI;
  }

  /**
   * returns the BBGr for VHI-grants
   * @param socialInsuranceTP
   * @param percentage
   * @return
   */
  public static BigDecimal getVHIableForGrant(
                                   SocialInsuranceTP socialInsuranceTP,
                                   BigDecimal percentage) {

    // Monthly grant-eligible health amount derived from the yearly ceiling and the given
    // percentage, with the formula chosen by validFrom relative to one cutoff date.
    BigDecimal duesVHI = ZERO;
    // a percentage of 99.99 yields no grant
    if( BigDecimalMapper.compareTo( percentage, java.math.BigDecimal.valueOf( 9999, 2 ) ) == 0 ) {
      return BigDecimalMapper.ZERO;
    }
    if( socialInsuranceTP != null ) {
      // The ceiling is read only for a non-zero percentage. Otherwise duesVHI stays ZERO and the
      // check below returns it.
      if (!BigDecimalMapper.isZeroOrNull(percentage)) {
        duesVHI = socialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
      }
    }
    if( BigDecimalMapper.isZeroOrNull( duesVHI ) ) {
      return duesVHI;
    }
    // empfangbare Zulage fuer VHI
    Date marginalDate = new VDate(2009,0,1).getDate();
    // Both branches divide by 12 without a scale, so the monthly amount keeps the ceiling's scale.
    // Example: 60000 gives 5000, and 60750 gives 5063 after HALF_UP rounding.
    if( DateHelper.before( socialInsuranceTP.getValidFrom(), marginalDate ) ) {
      if( !BigDecimalMapper.isZeroOrNull( duesVHI ) ) {
        duesVHI = duesVHI.divide( ZWOELF, java.math.RoundingMode.HALF_UP );
        // Before the cutoff, half the rate, rounded to the rate's scale, is applied and the
        // two-decimal result is doubled. Example: 5000 with 14.6 gives 365.00 doubled to 730.00.
        percentage = percentage.divide( ZWEI, java.math.RoundingMode.HALF_UP );
        duesVHI = duesVHI.multiply( percentage );
        duesVHI = duesVHI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
        duesVHI = duesVHI.add( duesVHI );
      }
    }
    else {
      if( !BigDecimalMapper.isZeroOrNull( duesVHI ) ) {
        duesVHI = duesVHI.divide( ZWOELF, java.math.RoundingMode.HALF_UP );
        // After the cutoff, the global surcharge is subtracted from the rate first. Example: 5000
        // × (15.5 − 0.9) / 100 = 730.00.
        percentage = percentage.subtract( socialInsuranceTP.getGlobal().getSurchargeHI() );
        duesVHI = duesVHI.multiply( percentage );
        duesVHI = duesVHI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      }
    }
    return duesVHI;

  }

  /**
   * empfangbare Zulage fuer VNI
   * @param effectiveTimePoint
   * @param validTimePoint
   * @return
   */
  public static BigDecimal getVNIableForGrant(Date effectiveTimePoint, Date validTimePoint)
		    throws BusinessDomainException {
        // Looks up the social insurance period for the time points and passes it to the overload
        // that does the calculation.
        return getVNIableForGrant(SocialInsurance.getSocialInsuranceHistory(effectiveTimePoint,validTimePoint));
  }

  /**
   * Monthly grant-eligible nursing amount. Unlike getVNIableForGrant's health counterpart, a zero
   * rate is not checked first and simply leads to 0.00.
   */
  public static BigDecimal getVNIableForGrant( SocialInsuranceTP socialInsuranceTP ) {
	    BigDecimal duesVNI = ZERO;
	    BigDecimal percentage = ZERO;

	    if (socialInsuranceTP != null) {
	      duesVNI = socialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
	      percentage = socialInsuranceTP.getGlobal().getTotalContributionRateForNursingInsurance();
	    }

    if( BigDecimalMapper.isZeroOrNull( duesVNI ) ) {
      return duesVNI;
    }
    // Monthly ceiling kept at the ceiling's own scale, because no scale is passed to divide.
    duesVNI = duesVNI.divide( ZWOELF, java.math.RoundingMode.HALF_UP );
    Date marginalDate = new VDate(2011,0,1).getDate();
    // Before this method's cutoff, the rate is halved, to its own scale or, from the inner cutoff
    // on, to three decimals. The two-decimal product is then doubled.
    if( DateHelper.before( socialInsuranceTP.getValidFrom(), marginalDate ) ) {
      if( DateHelper.before( socialInsuranceTP.getValidFrom(), new VDate(2008,6,1).getDate() ) ) {
        percentage = percentage.divide( ZWEI, java.math.RoundingMode.HALF_UP );
      }
      else {
        percentage = percentage.divide( ZWEI, 3, java.math.RoundingMode.HALF_UP );
      }
      duesVNI = duesVNI.multiply( percentage );
      duesVNI = duesVNI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
      duesVNI = duesVNI.add( duesVNI );
    }
    else {
      // After the cutoff the total nursing rate is applied once, with no surcharge. Example: 5000
      // × 3.05 / 100 = 152.50.
      duesVNI = duesVNI.multiply( percentage );
      duesVNI = duesVNI.divide( EINHUNDERT, 2, java.math.RoundingMode.HALF_UP );
    }
    return duesVNI;
  }
  
  /**
   * returns if a given list of health funds contains a Knappschaft (Angestellte or Arbeiter)
   * @param oidHFList
   * @return
   */
	public static boolean existsHFminersGuild(List<String> oidHFList) {
    // The check is done entirely by the persistency manager on the given object id list.
    return HealthFundTPPersistencyManager.existsHFminersGuild(oidHFList);
  }

  /**
   * Counts active periods with the given standard company number and answer-back value "0" that
   * are not administered by the user. Any such row makes the result true.
   */
  public static boolean isPersistent(String id) {
		Criterion filters = Restrictions.conjunction(
			Restrictions.eq("stdcompanyno", id),
			Restrictions.eq("answerback", "0" ),
		 	Restrictions.eq("administratebyuser",
				BooleanMapper.toString(false)),
		 	Restrictions.eq("effectiveuntil",
				VDate.getDateMaxAsString()),
		 	Restrictions.eq("validuntil",
				VDate.getDateMaxAsString()));
		return HealthFundTPPersistencyManager.getRowCount(filters) != 0;
	}

	/**
	 * Returns the first fund found by getHealthFundsByNo, or null if none exists. With several
	 * matches, which one comes first depends on the unordered query.
	 */
	@Deprecated
	public static HealthFund getByStdCompanyNo(String id) {
		HealthFund[] tps = getHealthFundsByNo(id);
		if(tps.length == 0) return null;
		return tps[0];
	}

  @Override
  public String toString() {
    // Produces the simple class name followed by the key in braces, for example HealthFund{Alpha}.
    // The field is read directly, so no lazy load is triggered.
    StringBuffer b = new StringBuffer(256);
    Class<?> c = getClass();
    // Cuts off the package name and the dot after it.
    b.append(c.getName().substring(c.getPackage().getName().length() + 1));
    b.append('{');
    b.append(this.mHealthFund);
    b.append('}');
    return b.toString();
  }

  @Override
  public void setHistory(HealthFundTP hftp, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException  {
    // Empty assessments are removed from the period before the superclass stores it in the
    // history.
    hftp.destroyEmptyAssessments();
    super.setHistory(hftp,removeNew,oldEffectiveFrom);
  }

  @Override
  public void addHistory(HealthFundTP hftp, boolean removeNew) throws BusinessDomainException  {
    // Same clean-up as setHistory, done before the period is appended.
    hftp.destroyEmptyAssessments();
    super.addHistory(hftp,removeNew);
  }

  public boolean getSkipCheckAttributes()
   {
     return this.mSkipCheckAttributes;
   }

   public void setSkipCheckAttributes(boolean value)
   {
     this.mSkipCheckAttributes = value;
   }

  /**
   * Finds a key that no stored row uses. Each taken candidate costs one row-count query, and the
   * numbering starts at 2: Alpha, then Alpha (2), then Alpha (3).
   */
  private String getAvailableHealthFundKey()
   {
     String givenKey = getHealthFund();
     String availableKey = givenKey;
     int identifier = 2;
     while (HealthFundPersistencyManager.getRowCount(getFilters(availableKey)) != 0L) {
       String suffix = " (" + identifier++ + ")";
       // Keeps the candidate at 50 characters or less by shortening the given key before the
       // suffix is added. Example: a 48-character key with " (2)" would be 52, so the first 46
       // characters are kept plus the suffix.
       if (givenKey.length() + suffix.length() > 50)
         availableKey = givenKey.substring(0, 50 - suffix.length()) + suffix;
       else {
       availableKey = givenKey + suffix;
       }
     }

     return availableKey;
   }

   private Criterion getFilters(String key)
   {
     // Matches rows whose healthfundkey equals the candidate exactly.
     return Restrictions.eq("healthfundkey", key);
   }

   /**
 	 * Returns all healthfunds of the specified standardCompanyNumber
 	 * @param standardCompanyNumber is the DAV-number of the healthfunds
 	 * @return all found healthfunds
 	 */
 	public static HealthFund[] getHealthFundsByNo(String standardCompanyNumber) {
 		// Only active, non-user-administered periods whose answer-back value is the health fund
 		// kind match, so each result is the root of such a period.
 		Criterion filters = Restrictions.conjunction(
 			Restrictions.eq("STDCOMPANYNO", standardCompanyNumber),
 			Restrictions.eq("ANSWERBACK", AnswerBackEnumMapper.toString(AnswerBackEnum.ABE_Krankenkasse)),
 		 	Restrictions.eq("ADMINISTRATEBYUSER", BooleanMapper.toString(false)),
 		 	Restrictions.eq("VALIDUNTIL", VDate.getDateMaxAsString()),
 		 	Restrictions.eq("EFFECTIVEUNTIL", VDate.getDateMaxAsString()));

 		List<HealthFund> results = new ArrayList<HealthFund>();
 		for (HealthFundTP each : HealthFundTPPersistencyManager.query(null, filters)) {
 			results.add(each.getHealthFund());
 		}
 		return results.toArray(new HealthFund[results.size()]);
 	}

 	/**
 	 * Like getHealthFundsByNo but for the data acceptance answer-back kind and without the
 	 * user-administration filter. It returns the first match or null.
 	 */
 	public static HealthFund getHealthFundDAV(String davNumber) {
 		Criterion filters = Restrictions.conjunction(
 			Restrictions.eq("STDCOMPANYNO", davNumber),
 			Restrictions.eq("ANSWERBACK", AnswerBackEnumMapper.toString(AnswerBackEnum.ABE_DatenAnnahmeStelle)),
 		 	Restrictions.eq("VALIDUNTIL", VDate.getDateMaxAsString()),
 		 	Restrictions.eq("EFFECTIVEUNTIL", VDate.getDateMaxAsString()));
 		HealthFundTP[] tps =  HealthFundTPPersistencyManager.query(null, filters);
 		if(tps.length > 0) return tps[0].getHealthFund();
 		return null;
 	}


  /**
   * Fusion von Krankenkassen berücksichtigen. Liefert die
   * Nachfolgeorganisation bei Fusion zurück oder (falls von stichtaggabe
   * unabhängig ist) auch die Originalorganisation zurück
   * @param healthFund
   * @param validTimePoint
   * @return HealthFund
   */
  public static HealthFund getHealthFundConsiderFusions(HealthFund healthFund, Date validTimePoint)
      throws BusinessDomainException {

    // A null fund is returned as null. Otherwise the fund is replaced by its successor while its
    // open-ended period names a successor whose number ended before validTimePoint.
    HealthFund result = healthFund;
    if (result != null) {
        // Reads the open-ended period, not the one at validTimePoint, so the latest known end date
        // and successor are used.
        HealthFundTP hftp = healthFund.getHealthFundTP(VDate.getDateMax(), VDate.getDateMax());
        if (hftp.getStandardCompanyNumberValidUntil() != null
            && !StringMapper.isNullString(hftp.getStandardCompanyNumberSuccessor())
            && DateHelper.before(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
          // Krankenkasse existiert nicht mehr, da fusioniert
          HealthFund[] hfSuccessor = HealthFund
              .getHealthFundsByNo(hftp.getStandardCompanyNumberSuccessor());
          // A successor number with no matching active fund is reported with the successor number,
          // short description and old number.
          if (hfSuccessor.length == 0) {
			throw getHealthfundException(hftp);
          }
          // Recurses on the successor, so a chain of fusions is followed until a fund no longer
          // satisfies the condition above.
          result = getHealthFundConsiderFusions(hfSuccessor[0], validTimePoint);
        }
    }
    return result;
  }

  /**
   * Fusion von Krankenkassen berücksichtigen. Liefert die
   * Nachfolgeorganisation bei Fusion zurück oder (falls von stichtaggabe
   * unabhängig ist) auch die Originalorganisation zurück
   * @param healthFund
   * @param validTimePoint
   * @return HealthFund
   */
  public static HealthFund getHealthFundConsiderFusionsAtGivenTime(HealthFund healthFund, Date validTimePoint)
      throws BusinessDomainException {

    HealthFund result = healthFund;
    if (result != null) {
        // Only this first lookup uses the period at validTimePoint. The recursion below goes to
        // getHealthFundConsiderFusions, so each successor is checked on its open-ended period.
        HealthFundTP hftp = healthFund.getHealthFundTP(validTimePoint, validTimePoint);
        if (hftp.getStandardCompanyNumberValidUntil() != null
            && !StringMapper.isNullString(hftp.getStandardCompanyNumberSuccessor())
            && DateHelper.before(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
          // Krankenkasse existiert nicht mehr, da fusioniert
          HealthFund[] hfSuccessor = HealthFund
              .getHealthFundsByNo(hftp.getStandardCompanyNumberSuccessor());
          if (hfSuccessor.length == 0) {
			throw getHealthfundException(hftp);
          }
          result = getHealthFundConsiderFusions(hfSuccessor[0], validTimePoint);
        }
    }
    return result;
  }
  
	private static BusinessDomainException getHealthfundException(
            HealthFundTP hftp) {
        // Builds the message text from the successor number, the short description and the old
        // standard company number.
        String info = hftp.getStandardCompanyNumberSuccessor()
                + " - Folgeorganisation von: "
                + hftp.getShortDescription() + " ("
                + hftp.getStandardCompanyNumber() + ")";
        return HealthFundExceptionMapper.makeNoHealthfundFoundDomainException(info);
    }

    @Override
    public void checkTimePeriod(Date effectiveTimePoint, Date validTimePoint)
            throws BusinessDomainException {
        // Checks only that a period exists for both time points; the period itself is discarded.
        try {
            getHealthFundTP(effectiveTimePoint, validTimePoint);
        }
        catch ( BusinessDomainException e) {
            // The caught exception goes to checkNoHistoryFoundException first. After that, a
            // no-history exception for validTimePoint is thrown in its place.
            checkNoHistoryFoundException(e);
            throw OccupationExceptionMapper.makeNoHistoryFoundException(validTimePoint);
        }
    }
}
