/*
 * Models one time slice of an employee absence, with its hours, cost assignment, maternity data
 * and payroll flags, and decides when a change must trigger a payroll re-valuation. Callers fill
 * the fields through setData or the setters, and checkAttributes then runs every business check
 * against the parent absence record, its absence type, the employee and the insurance history.
 * createInternal, updateInternal and delete register the slice with its parent EEAbsentTime. They
 * then either hand a start date to the valuation manager bean or only flush the persistency
 * session. On update, compareToOld sets the OnlyValidUntilChanged and ValuateNeeded flags that
 * updateInternal reads, so it must run before the history is set. Loading, saving and deleting go
 * through EEAbsentTimeTPPersistencyManager.
 */
package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ExceptionHolder;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.absenttime.CutOfSocialInsuranceDaysEnum;
import com.dravodor.personnel.domain.absenttime.CutOfTaxacationDaysEnum;
import com.dravodor.personnel.domain.absenttime.NumberOfUEnum;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One historized slice of an employee absence. Effective and valid dates are inherited fields, and
 * the absence type and employee are always reached through mEEAbsentTime.
 */
public class EEAbsentTimeTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced
{
	/**
	 * Every constructor passes this same value to the superclass.
	 */
	private static final int PRIORITY = 6;

    /**
     * Used only with matches(), so the whole text must consist of the listed letters, including
     * the accented ones, digits, hyphen, underscore, comma, dot and space. For example "abc-1, x"
     * passes, while "abc;" fails on the semicolon.
     */
    private final Pattern NAME_OF_CHILD_PATTERN = Pattern.compile("(^[A-ZÄÖÜa-zäöüßÀÁÂÈÉÊÌÍÎÒÓÔÙÚÛàáâèéêìíîòóôùúû0-9-_,. ]+)");
    
	/**
	 * Parent absence record. Most checks read the absence key and the employee through it, so it
	 * must be set before checkAttributes or any create/update call.
	 */
	private EEAbsentTime mEEAbsentTime;
	
	/**
	 * Optional link to another absence. checkEEAbsentTimePredecessor forbids it when the absence
	 * type reports getDEUVRelevant().
	 */
	private EEAbsentTime mPredecessorEEAbsentTime;
	private BigDecimal mNumberOfHours;
	private CostUnit mCostUnit;
	private CostCenter mCostCenter;
	private boolean mHalfLeaveDay;
	private BigDecimal mComparisonNet;
	private BigDecimal mStickPay;
	/**
	 * Package-private, unlike the other fields, so classes in this package can read it without
	 * requireLoaded.
	 */
	boolean mPrintOnStatementOfEarnings;
	private int mIndexOfConsequence;
	private Date mDueDate;
	private int mTypeOfBirth;
	private String mAdditionalInfo;
	private BigDecimal mNumberOfWorkingHours;
	private boolean mWaitingDay;
	private String mAbandonment;

	/**
	 * Constructor for a new slice that belongs to the given parent absence record.
	 */
	public EEAbsentTimeTP(EEAbsentTime eeAbsentTime)
	{
		super(PRIORITY);
		mEEAbsentTime = eeAbsentTime;
	}

	
	private EEAbsentTimeTP(String objectID, EEAbsentTime eeAbsentTime)
	{
		super(PRIORITY, objectID);
		mEEAbsentTime = eeAbsentTime;
	}
	
	
	/**
	 * Leaves mEEAbsentTime unset, so getters that need the parent go through requireLoaded first.
	 */
	public EEAbsentTimeTP(String objectID, int version)
	{
		super(PRIORITY, objectID, version);
	}
	
	protected EEAbsentTimeTP(EEAbsentTime eeAbsentTime, boolean readOnly)
	{
		super(PRIORITY, readOnly);
		mEEAbsentTime = eeAbsentTime;
	}

	/**
	 * Creates an instance that carries only the object id and no parent. updateInternal uses it as
	 * the stored state to compare the edited slice against.
	 */
	public static EEAbsentTimeTP getEEAbsentTimeTP(String objectid)
	{
		return new EEAbsentTimeTP(objectid);
	}

	private EEAbsentTimeTP(String objectid)
	{
		super(PRIORITY, objectid);
	}
	public static EEAbsentTimeTP getEEAbsentTimeTP(String objectID, EEAbsentTime eeAbsentTime)
	{
		return new EEAbsentTimeTP(objectID, eeAbsentTime);
	}

	/**
	 * load, saveImpl and deleteImpl all delegate to the persistency manager, passing this
	 * instance.
	 */
	protected void load()
	{
		EEAbsentTimeTPPersistencyManager.load(this);
	}

	protected void saveImpl()
	{
		EEAbsentTimeTPPersistencyManager.save(this);
	}

	protected void deleteImpl()
	{
		EEAbsentTimeTPPersistencyManager.delete(this);
	}

	public String getClassName()
	{
		return this.getClass().getName();
	}

	/**
	 * Builds the key as parent key, effective-from and valid-from joined by " / ", so two slices
	 * of one absence differ by their dates.
	 */
	public String getDomainKey()
	{
		requireLoaded();
		return new StringBuffer().append(mEEAbsentTime.getDomainKey()).append(" / ")
				.append(DateMapper.toString(mEffectiveFrom)).append(" / ")
				.append(DateMapper.toString(mValidFrom)).toString();
	}
    
     /**
      * Assigns every attribute in one step without protocol entries and without validation. Rule
      * checks only happen later in checkAttributes.
      */
     public void setData(Date effectiveFrom,
						Date effectiveUntil,
						Date validFrom,
						Date validUntil,
						EEAbsentTime predecessorEEAbsentTime,
						BigDecimal numberOfHours,
						CostUnit costUnit,
						CostCenter costCenter,
						boolean halfLeaveDay,
						BigDecimal comparisonNet,
						BigDecimal stickPay,
						boolean printOnStatementOfEarnings,
						int indexOfConsequence,
						Date dueDate,
						int typeOfBirth,
						String additionalInfo,
						BigDecimal numberOfWorkingHours,
						boolean waitingDay,
						String abandonment)
    {
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;

		mPredecessorEEAbsentTime = predecessorEEAbsentTime;
		mNumberOfHours = numberOfHours;
		mCostUnit = costUnit;
		mCostCenter = costCenter;
		mHalfLeaveDay = halfLeaveDay;
		mComparisonNet = comparisonNet;
		mStickPay = stickPay;
	 	mPrintOnStatementOfEarnings = printOnStatementOfEarnings;
	 	mIndexOfConsequence = indexOfConsequence;
		mDueDate = dueDate;
		mTypeOfBirth = typeOfBirth;
		mAdditionalInfo = additionalInfo;
		mNumberOfWorkingHours = numberOfWorkingHours;
		mWaitingDay = waitingDay;
		mAbandonment = abandonment;
    }

    /**
     * checkDates must run first because it overwrites effective-from and valid-from with the
     * employee-corrected dates that every later check reads. Each check throws on failure, so the
     * first violated rule stops the rest.
     */
    @Override
    public void checkAttributes() throws BusinessDomainException
    {
		requireLoaded();
		checkDates();
		checkValidFromAgainstRetroactiveCalculation(getEEAbsentTime().getEmployee());

		checkAbsentTime();
		checkNumberOfHours();
		checkHolidayInOneYear();
		checkEEAbsentTimePredecessor();
		isThisEEAbsentTimePredecessor();
		checkHalfLeaveDay();
		checkPrivateHI();
		checkGfB();
		checkChangedDeuv();
		checkVWECostCenters();
		checkUseFrom();
		checkEL();
		checkBT();
		checkEFUandEFKandEFZ();
		checkKK();
		checkWaitingDay();
		checkAdditionalInfo();
		checkBTandM();
		checkAbandonment();
    }
 
    /**
     * For any key other than EFS, the values J and N are rejected and any other value, including
     * empty, passes. For EFS only empty, J or N are accepted.
     */
    private void checkAbandonment() throws BusinessDomainException
    {
        // Checken, ob dieser nur bei EFS mitgegeben werden darf
        if(!StringMapper.equal(getEEAbsentTime().getAbsentTime().getAbsentTimeKey(),"EFS"))
        {
            if(StringMapper.equal(mAbandonment,"J") || StringMapper.equal(mAbandonment,"N"))
            {
                throw EmployeeExceptionMapper.makeOnlyByEFSDomainException();
            }
        }
        else
        {
            // Wenn es eine EFS ist, dann darf der Wert nur "" "J" oder "N" sein.
            if(StringMapper.isNullString(mAbandonment))
            {
                // leer ist okay
            }
            else if(StringMapper.equal(mAbandonment,"J"))
            {
                // J ist okay
            }
            else if(StringMapper.equal(mAbandonment,"N"))
            {
                // N ist okay
            }
            else
            {
                throw FrameWorkExceptionMapper.makeOnlyEmptyOrJOrNAllowedDomainException();
            }
        }
    }

    /**
	 * DEUV-Fehlzeitenschluessel der Reihe nach ueberpruefen
	 * 
	 * @throws BusinessDomainException
	 */
	private void checkChangedDeuv() throws BusinessDomainException
	{
		String[] oldKeys = { "AS", "EK" };
		String[] newKeys = { "AU", "ES" };
		if (DateHelper.before(mValidFrom, new VDate(2006, 7, 1).getDate()))
		{
			checkDEUVAbsentTimeKey(newKeys,oldKeys);
		}
		if (DateHelper.afterOrEqual(mValidFrom, new VDate(2007, 3, 1).getDate()))
		{
			checkDEUVAbsentTimeKey(oldKeys,newKeys);
		}
		// Both comparisons use the same boundary, so on each side exactly one of the two key sets
		// is accepted.
		oldKeys  = new String[] {"ZA", "WA"};
		newKeys = new String[] {"Z", "W"};
		if (DateHelper.before(mValidFrom, new VDate(2012, 0, 1).getDate()))
		{
			checkDEUVAbsentTimeKey(newKeys,oldKeys);
		}
		if (DateHelper.afterOrEqual(mValidFrom, new VDate(2012, 0, 1).getDate()))
		{
			checkDEUVAbsentTimeKey(oldKeys,newKeys);
		}
		// FIV is rejected from its boundary on, and the text "keine" is passed as the replacement
		// to report.
		oldKeys  = new String[] {"FIV"};
		newKeys = new String[] {"keine"};
	
		if (DateHelper.afterOrEqual(mValidFrom, new VDate(2019, 0, 1).getDate()))
		{
			checkDEUVAbsentTimeKey(oldKeys,newKeys);
		}	
	}



	/**
	 * Wirft eine Exception, wenn der Fehlzeitschluessel einem der ungueltigen
	 * Schluessel entspricht; der gueltige Ersatz steht an gleicher Stelle in valids.
	 * 
	 * @param invalids
	 * @param valids
	 * @throws BusinessDomainException
	 */
	private  void checkDEUVAbsentTimeKey(String[] invalids, String[] valids) throws BusinessDomainException
	{
		String key = mEEAbsentTime.getAbsentTime().getAbsentTimeKey();
		for (int i = 0; i < invalids.length; i++)
		{
			if (key.equals(invalids[i]))
			{
				throw EmployeeExceptionMapper.makeAbsentTimeKeyInvalidDomainException(invalids[i],valids[i]);		
			}
		}

	}

	/**
	 * EFZ erst ab 1.1.2016 anlegbar, EZK und EZQ ab 1.7.2023 nicht mehr anlegbar
	 * 
	 * @throws BusinessDomainException
	 */
	private void checkUseFrom() throws BusinessDomainException
	{
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EFZ") 
			&& isNew() && DateHelper.before(mValidFrom, new VDate(2016, 0, 1).getDate()))
		{
			throw EmployeeExceptionMapper.makeEFZNotAllowedDomainException();
		}
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EZK") 
				|| 	StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EZQ")	)
		{
			if (isNew() && (DateHelper.afterOrEqual(mValidFrom, new VDate(2023, 6, 1).getDate())) )
			{
				throw EmployeeExceptionMapper.makeEZKandEZQnotAllowedDomainException();
			}	
		}
	}

	/**
	 * Null or empty text needs no check. Anything else must match NAME_OF_CHILD_PATTERN
	 * completely.
	 */
	private void checkAdditionalInfo() throws BusinessDomainException
    {
        if(StringMapper.isNullString(mAdditionalInfo))
        {
            return;
        }
        Matcher m = NAME_OF_CHILD_PATTERN.matcher(mAdditionalInfo);
        if(!m.matches())
        {
           throw EmployeeExceptionMapper.makeChildnameContainsNotAllowedCharsDomainException();
        }
    }

	/**
	 * The waiting-day flag is only allowed with the keys EFK, EFS, EFU and EFZ. If the flag is
	 * false, no key is checked.
	 */
	private void checkWaitingDay() throws BusinessDomainException
	{
		if(mWaitingDay)
		{
			// nur bei EFK, EFS, EFU, EFZ 
			if(StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(),"EFK")
			|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(),"EFS")
			|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(),"EFU")
			|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(),"EFZ"))
			{
				// das ist okay
			}
			else
			{
				throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException(" Wartetag = Ja bei dieser Fehlzeit");
			}
		}
	}
	/**
	 * BT can no longer be created, but existing BT slices can still be changed.
	 */
	private void checkBT() throws BusinessDomainException
	{
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "BT") 
			&& isNew())
		{
			throw EmployeeExceptionMapper.makeBTNotAllowedDomainException();
		}
	}
	
	/**
	 * For these keys the employee master at the slice's effective/valid date must not be male, and
	 * a due date is required. The sex check runs first, so a male employee without a due date gets
	 * the sex error.
	 */
	private void checkBTandM() throws BusinessDomainException
	{
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "BTG")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(),"BTI")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "BIT")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "BGT")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "M")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "MO"))
		{
			Master master = getEEAbsentTime().getEmployee().getMaster(mEffectiveFrom,mValidFrom);
			if (master.getSex() == SexEnum.SE_MAENNLICH)
			{
				throw EmployeeExceptionMapper.makeEEAbsenttimeOnlyFemaleDomainException();
			}
			if (mDueDate == null)
			{
				throw EmployeeExceptionMapper.makeInputOfDueDateIsMissingDomainException();
			}
		}
	}
	/**
	 * darf nur Dienstfreistellung bei Freistellung Blockzeit sein oder nur bis zum Beginn
	 * der Dienstfreistellung hochgehen
	 */
	private void checkEFUandEFKandEFZ() throws BusinessDomainException
	{
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EFK")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EFU")
		|| StringMapper.equal(mEEAbsentTime.getAbsentTime().getAbsentTimeKey(), "EFS"))
		{
			try
			{
				Insurance ins = getEEAbsentTime().getEmployee().getInsurance(mEffectiveFrom,
						mValidFrom);
				if (ins.getPersonGroup() == 103
						&& ins.getTypeAgePartTime() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT)
				{
					// Together these checks allow the absence only if it ends no later than the
					// day before the work exemption begins. Example: with the exemption starting
					// on day 10, an absence ending on day 9 passes the last check and one ending
					// on day 10 fails it.
					if (DateHelper.between(ins.getBeginWorkExemption(), mValidFrom, mValidUntil)
							|| DateHelper.before(ins.getBeginWorkExemption(), mValidFrom))
					{
						throw EmployeeExceptionMapper
								.makeEFUNotAllowedDomainException(" Beginn der Freistellung zwischen Beginn und Ende Fehlzeit oder Beginn der Fehlzeit nach Beginn der Freistellung");
					}
					if (DateHelper.before(mValidFrom, ins.getBeginWorkExemption())
							&& DateHelper.equal(mValidUntil, VDate.getDateMax()))
					{
						throw EmployeeExceptionMapper
								.makeEFUNotAllowedDomainException(" Beginn der Fehlzeit ist vor dem Beginn der Freistellung und das Ende der Fehlzeit fehlt");
					}
					if (DateHelper.after(mValidUntil, DateHelper.yesterday(ins.getBeginWorkExemption())))
					{
						throw EmployeeExceptionMapper
								.makeEFUNotAllowedDomainException(" das Ende der Fehlzeit ist nach dem Beginn der Freistellung");
					}
				}
			}
			catch (BusinessDomainException e)
			{
				// A history exception means no insurance slice exists for the date, so there is no
				// part-time form to check against. Any other domain error is passed on.
				if (FrameWorkExceptionMapper.isHistoryException(e))
				{
					// Parttimeformen kommen nicht vor
				}
				else
				{
					throw e;
				}
			}
		}

	}

	/**
	 * Lets the employee correct the valid range and writes the returned effective-from (index 0)
	 * and valid-from (index 1) back into this slice. It then requires that valid-until is not
	 * before the employee's start of history and that valid-from is not after the last withdrawal
	 * date, when one exists.
	 */
	@Override
	public void checkDates() throws BusinessDomainException
    {
		super.checkDates();
		
		Date dates[] = mEEAbsentTime.getEmployee().checkDates(false, getValidFrom(), getValidUntil());
		setEffectiveFrom(dates[0]);
		setValidFrom(dates[1]);
		
		if (DateHelper.before(mValidUntil, mEEAbsentTime.getEmployee().getStartOfHistory()))
		{
			throw EmployeeExceptionMapper.makeValidUntilBeforeStartOfHistoryDomainException();
		}
		
		Date lastDateOfWithDrawal = this.getEEAbsentTime().getEmployee().getLastDateOfWithdrawal();

		if (lastDateOfWithDrawal != null)
		{
			if (DateHelper.after(this.getValidFrom(), lastDateOfWithDrawal))
				throw EmployeeExceptionMapper.makeValidFromIsAfterWithdrawalDomainException();
		}
    }

    /**
     * Reads the absence type slice at this slice's dates and rejects types that are flagged for
     * aggregation only.
     */
    public void checkAbsentTime() throws BusinessDomainException
    {
    	// nicht für die Beträge, die auf's Konto wandern
		if (mEEAbsentTime.getAbsentTime().getAbsentTimeTP(getEffectiveFrom(),getValidFrom()).getForAggregationOnly())
		{
			throw EmployeeExceptionMapper.makeAbsentTimeForAggregationOnlyDomainException();
		}
	}


    /**
     * The three listed DEUV keys skip all hour checks. For other keys, a number of hours is only
     * allowed on a single-day slice, and at most one of hours and working hours may be non-zero.
     * Example: hours 4 and working hours 0 on one day passes; 4 and 4 throws; hours 4 over two
     * days throws earlier.
     */
    public void checkNumberOfHours() throws BusinessDomainException
	{
		if (   StringMapper.equal(getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(),"10.43")
			|| StringMapper.equal(getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(),"10.44")
			|| StringMapper.equal(getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(),"1.9.5"))
		{
			// okay
		}
		else
		{
			if(!BigDecimalMapper.isZeroOrNull(mNumberOfHours) && !DateHelper.equal(mValidFrom, mValidUntil))
			{
				throw EmployeeExceptionMapper.makeNumberOfHoursFalseDomainException();
			}
			if(BigDecimalMapper.isZeroOrNull(mNumberOfHours) && BigDecimalMapper.isZeroOrNull(mNumberOfWorkingHours))
			{
				return;
			}
			if(BigDecimalMapper.isZeroOrNull(mNumberOfHours) && !BigDecimalMapper.isZeroOrNull(mNumberOfWorkingHours))
			{
				
			}
			else if(!BigDecimalMapper.isZeroOrNull(mNumberOfHours) && BigDecimalMapper.isZeroOrNull(mNumberOfWorkingHours))
			{
				
			}
			else
			{
				 throw EmployeeExceptionMapper.makeNumberOfHoursOrNumberOforkingHoursDomainException();
			}
		}
		
	}

    /**
     * Compares only the calendar years of valid-from and valid-until, so a holiday absence running
     * across a year end is rejected even if it lasts two days.
     */
    public void checkHolidayInOneYear() throws BusinessDomainException
	{
		if (mEEAbsentTime.getAbsentTime().getAbsentTimeTP(mEffectiveFrom, mValidFrom).getIsHoliday())
		{
			if (new VDate(mValidFrom).getYear() != new VDate(mValidUntil).getYear())
			{
				throw EmployeeExceptionMapper.makeHolidayNotInOneYearDomainException();
			}	
		}
	}

    /**
     * Only stored parent records can have successors. This slice must end strictly before the
     * earliest successor valid-from. Example: a successor starting on day 15 allows a valid-until
     * of day 14 at most.
     */
    public void isThisEEAbsentTimePredecessor() throws BusinessDomainException
    {
        if (!mEEAbsentTime.isNew())
		{
			Date minValidFromOfSuccessors = EEAbsentTimeTPPersistencyManager.getMinValidFromOfSuccessors(getEEAbsentTime());
			if (minValidFromOfSuccessors != null)
			{
				if (!DateHelper.before(mValidUntil, minValidFromOfSuccessors))
					throw EmployeeExceptionMapper.makeEEAbsentTimeAndSuccessorDontCorrespondingDomainException(DateMapper.toString(minValidFromOfSuccessors));
			}
		}
		
    }


    /**
     * A predecessor may only be set when the absence type is not DEUV-relevant. With no
     * predecessor, nothing is checked.
     */
    public void checkEEAbsentTimePredecessor() throws BusinessDomainException
	{
    	if (mPredecessorEEAbsentTime != null)
    	{
    	    if (mEEAbsentTime.getAbsentTime().getDEUVRelevant())      
    	    {
    	        throw EmployeeExceptionMapper.makePredecessorEEAbsentTimeFalseDomainException();
    	    }
    	}
	}

    /**
     * A half leave day is rejected, in this order, for DEUV-relevant types, for types whose slice
     * disallows half days, and for slices longer than one day.
     */
    public void checkHalfLeaveDay() throws BusinessDomainException
    {
        AbsentTimeTP eeAbsentTimeTP = this.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(getEffectiveFrom(),getValidFrom());
	
        // Halber Urlaubstag
		if (mHalfLeaveDay)
		{
		    if (eeAbsentTimeTP.getAbsentTime().getDEUVRelevant())
		    {
				throw EmployeeExceptionMapper.makeHalfDaysOfDeuvNotAllowedDomainException();
		    }
		    else if (!eeAbsentTimeTP.getHalfLeaveDayAllowed())
            {
                throw EmployeeExceptionMapper.makeHalfLeaveDayNotAllowedDomainException();
            }
		    else if (!DateHelper.equal(getValidFrom(), getValidUntil()))
		    {
		    	throw EmployeeExceptionMapper.makeHalfLeaveDayNotAllowedDomainException();
		    }
		}
    }
    
    /**
     * The insurance lookup may leave insurance null when no slice exists for the date. Key 2.5
     * then requires an insurance with the private flag set. For key 4.1, a missing or private
     * insurance is rejected only when valid-from lies before the boundary.
     */
    public void checkPrivateHI() throws BusinessDomainException
    {
		Insurance insurance = null;
		try
		{
			insurance = mEEAbsentTime.getEmployee().getInsurance(mEffectiveFrom, mValidFrom);
		}
		catch (ApplicationException e)
		{
			throw e;
		}
		catch (BusinessDomainException e)
		{
			if (FrameWorkExceptionMapper.isHistoryException(e))
			{
				// insurance bleibt null;
			}
			else
			{
				throw e;
			}
		}

		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getDEUVAbsentTimeKey(), "2.5"))
		{
			if (insurance == null || insurance.getPrivateHI() == false)
			{	
				throw EmployeeExceptionMapper.makeOnlyByPrivateHIDomainException();
			}
		}
		else if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getDEUVAbsentTimeKey(), "4.1"))
		{
			if (insurance == null || insurance.getPrivateHI())
			{
				if (DateHelper.before(mValidFrom, new VDate(2008, 0, 1).getDate()))
				{
					throw EmployeeExceptionMapper.makeByPrivateHINotAllowedDomainException();
				}	
			} 
		}
	}
 
    
    /**
     * getItemOrNull yields null instead of throwing, so a missing insurance gets its own error.
     * The key is rejected only when person group, HI dues group and PI dues group all differ from
     * the listed values; matching any one of them is enough.
     */
    public void checkGfB() throws  BusinessDomainException
	{
		if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getDEUVAbsentTimeKey(), "2.7"))
		{	
			Insurance insurance = mEEAbsentTime.getEmployee().getInsuranceHistory().getItemOrNull(mEffectiveFrom, mValidFrom);
		
			if (insurance == null) 	throw EmployeeExceptionMapper.makeInsuranceMissingForDateDomainException();
			if (insurance.getPersonGroup() != 109 && insurance.getDuesGroupHI() != 6 && insurance.getDuesGroupPI() != 5) throw EmployeeExceptionMapper.makeOnlyByGfBDomainException();
		}
	}

	
	/**
	 * Gives non-blocking advice instead of throwing. Exactly one of comparison net and stick pay
	 * being set stores a message in the holder, while both set or both empty give none. If both
	 * branches could fire, only the last call would remain, but they are mutually exclusive.
	 */
	public void checkForAdvice(ExceptionHolder exceptionHolder)
    {
		if (!BigDecimalMapper.isZeroOrNull(mComparisonNet))
		{
			if (BigDecimalMapper.isZeroOrNull(mStickPay))
			{
				exceptionHolder.setException(EmployeeExceptionMapper.makeStickPayMissingDomainException());
			}
		}
		if (BigDecimalMapper.isZeroOrNull(mComparisonNet) )
		{
			if (!BigDecimalMapper.isZeroOrNull(mStickPay))
			{
				exceptionHolder.setException(EmployeeExceptionMapper.makeComparisonNetMissingDomainException());
			}
		}

    }
    
	/**
	 * Copies every attribute into a new slice of the same parent. Because it uses the getters, a
	 * null number of hours becomes 0.00 in the copy.
	 */
	@Override
	public PersonnelTimedPersistenceObject createNew()
	{
		EEAbsentTimeTP result = new EEAbsentTimeTP(mEEAbsentTime);
		result.mEffectiveFrom = getEffectiveFrom();
		result.mEffectiveUntil = getEffectiveUntil();
		result.mValidFrom = getValidFrom();
		result.mValidUntil = getValidUntil();
		
		result.mPredecessorEEAbsentTime = getPredecessorEEAbsentTime();
		result.mNumberOfHours = getNumberOfHours();
		result.mCostUnit = getCostUnit();
		result.mCostCenter = getCostCenter();
		result.mHalfLeaveDay = getHalfLeaveDay();
		result.mComparisonNet = getComparisonNet();
		result.mStickPay = getStickPay();
		result.mPrintOnStatementOfEarnings = getPrintOnStatementOfEarnings();
		result.mIndexOfConsequence = getIndexOfConsequence();
		result.mDueDate = getDueDate();
		result.mTypeOfBirth = getTypeOfBirth();
		result.mAdditionalInfo = getAdditionalInfo();	
		result.mNumberOfWorkingHours = getNumberOfWorkingHours();
		result.mWaitingDay = getWaitingDay();
		result.mAbandonment = getAbandonment();
		return result;
	}

	public EEAbsentTime getEEAbsentTime()
	{
		requireLoaded();
		return mEEAbsentTime;
	}

	public void setEEAbsentTime(EEAbsentTime eeAbsentTime)
	{
		mEEAbsentTime = eeAbsentTime;
	}

	public EEAbsentTime getPredecessorEEAbsentTime()
	{
		requireLoaded();
		return mPredecessorEEAbsentTime;
	}

	/**
	 * Writes a protocol entry with the old and new domain keys, using null for an absent
	 * reference, before replacing the value.
	 */
	public void setPredecessorEEAbsentTime(EEAbsentTime predecessorEEAbsentTime)
	{
		protocol("EEAbsentTime.PredecessorEEAbsentTime", (mPredecessorEEAbsentTime == null) ? null : mPredecessorEEAbsentTime.getDomainKey(), (predecessorEEAbsentTime == null) ? null :  predecessorEEAbsentTime.getDomainKey());
		mPredecessorEEAbsentTime = predecessorEEAbsentTime;
	}

	/**
	 * Returns 0.00 instead of null, so callers can do arithmetic without a null check.
	 */
	public BigDecimal getNumberOfHours()
	{
		requireLoaded();
		return mNumberOfHours == null ? new BigDecimal("0.00") : mNumberOfHours;
	}

	/**
	 * The protocol call must come before the assignment so that the old value is still available
	 * to record.
	 */
	public void setNumberOfHours(BigDecimal numberOfHours)
	{
		protocol("EEAbsentTime.NumberOfHours", mNumberOfHours, numberOfHours);
		mNumberOfHours = numberOfHours;
	}

	public com.dravodor.personnel.domain.designationtype.costunit.CostUnit getCostUnit()
	{
		requireLoaded();
		return mCostUnit;
	}

	public void setCostUnit(com.dravodor.personnel.domain.designationtype.costunit.CostUnit costUnit)
	{
		protocol("EEAbsentTime.CostUnit", (mCostUnit == null) ? null : mCostUnit.getDomainKey(), (costUnit == null) ? null : costUnit.getDomainKey());
		mCostUnit = costUnit;
	}

	public com.dravodor.personnel.domain.designationtype.costcenter.CostCenter getCostCenter()
	{
		requireLoaded();
		return mCostCenter;
	}

	public void setCostCenter(com.dravodor.personnel.domain.designationtype.costcenter.CostCenter costCenter)
	{
		protocol("EEAbsentTime.CostCenter", (mCostCenter == null) ? null : mCostCenter.getDomainKey(), (costCenter == null) ? null : costCenter.getDomainKey());
		mCostCenter = costCenter;
	}

	public boolean getHalfLeaveDay()
	{
		requireLoaded();
		return mHalfLeaveDay;
	}

	/**
	 * This and the following setters assign directly and write no protocol entry.
	 */
	public void setHalfLeaveDay(boolean halfLeaveDay)
	{
		mHalfLeaveDay = halfLeaveDay;
	}

	public BigDecimal getComparisonNet()
	{
		requireLoaded();
		return mComparisonNet;
	}

	public void setComparisonNet(BigDecimal comparisonNet)
	{
		mComparisonNet = comparisonNet;
	}

	public BigDecimal getStickPay()
	{
		requireLoaded();
		return mStickPay;
	}

	public void setStickPay(BigDecimal stickPay)
	{
		mStickPay = stickPay;
	}

	public boolean getPrintOnStatementOfEarnings()
	{
		requireLoaded();
		return mPrintOnStatementOfEarnings;
	}

	public void setPrintOnStatementOfEarnings(boolean printOnStatementOfEarnings)
	{
		mPrintOnStatementOfEarnings = printOnStatementOfEarnings;
	}

	public int getIndexOfConsequence()
	{
		requireLoaded();
		return mIndexOfConsequence;
	}

	public void setIndexOfConsequence(int indexOfConsequence)
	{
		mIndexOfConsequence = indexOfConsequence;
	}

	public Date getDueDate()
	{
		requireLoaded();
		return mDueDate;
	}

	public void setDueDate(Date dueDate)
	{
		mDueDate = dueDate;
	}

	public int getTypeOfBirth()
	{
		requireLoaded();
		return mTypeOfBirth;
	}

	public void setTypeOfBirth(int typeOfBirth)
	{
		mTypeOfBirth = typeOfBirth;
	}

	public String getAdditionalInfo()
	{
		requireLoaded();
		return mAdditionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo)
	{
		mAdditionalInfo = additionalInfo;
	}
	

	public BigDecimal getNumberOfWorkingHours()
	{
		requireLoaded();
		return mNumberOfWorkingHours;
	}

	public void setNumberOfWorkingHours(BigDecimal numberOfWorkingHours)
	{
		mNumberOfWorkingHours = numberOfWorkingHours;
	}
	
	public boolean getWaitingDay()
	{
		requireLoaded();
		return mWaitingDay;
	}

	public void setWaitingDay(boolean waitingDay)
	{
		mWaitingDay = waitingDay;
	}

	public String getAbandonment()
	{
		requireLoaded();
		return mAbandonment;
	}

	public void setAbandonment(String abandonment)
	{
		mAbandonment = abandonment;
	}
	/**
	 * Vergleicht mit dem alten Stand und setzt OnlyValidUntilChanged
	 * bzw. ValuateNeeded.
	 */
	public void compareToOld(EEAbsentTimeTP old)
	{
		
		if (old == null) return;
		
		if (DateHelper.equal(old.getValidFrom(), getValidFrom())
		&& (PersonnelPersistenceObject.isEqual(old.getPredecessorEEAbsentTime(), mPredecessorEEAbsentTime))
		&& (PBigDecimalMapper.isEqual(old.getNumberOfHours(), mNumberOfHours))
		&& !DateHelper.equal(old.getValidUntil(), mValidUntil)
		&& (PBigDecimalMapper.isEqual(old.getComparisonNet(), mComparisonNet))
		&& (PBigDecimalMapper.isEqual(old.getStickPay(), mStickPay)))
		{
		
			
			if (DateHelper.equal(old.getDueDate(), getDueDate())
			&& (PBigDecimalMapper.isEqual(old.getNumberOfWorkingHours(), mNumberOfWorkingHours)))
			{
				setOnlyValidUntilChanged(true);
			}
		}

		// Every branch sets the same flag and returns, so the order only decides how many
		// comparisons run, not the result.
		if (!DateHelper.equal(old.getValidFrom(), getValidFrom()))
		{
			setValuateNeeded(true);
			return;
		}
		if (!DateHelper.equal(old.getValidUntil(), getValidUntil()))
		{
			setValuateNeeded(true);
			return;
		}
		
		if (!PersonnelPersistenceObject.isEqual(old.getPredecessorEEAbsentTime(),mPredecessorEEAbsentTime))
		{
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getNumberOfHours(), mNumberOfHours))
		{
			setValuateNeeded(true);
			return;
		}

		if (old.mHalfLeaveDay != getHalfLeaveDay())
		{
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getComparisonNet(), mComparisonNet))
		{
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getStickPay(), mStickPay))
		{
			setValuateNeeded(true);
			return;
		}

		if (!DateHelper.equal(old.getDueDate(), getDueDate()))
		{
			setValuateNeeded(true);
			return;
		}

		if (!PBigDecimalMapper.isEqual(old.getNumberOfWorkingHours(), mNumberOfWorkingHours))
		{
			setValuateNeeded(true);
			return;
		}

	}
	
	/**
	 * Only runs for current slices, whose effective-until is the maximum date. It loads the
	 * current, non-deleted slices of the employee's other absence records. Two ranges overlap when
	 * each starts on or before the other's end. Example: this slice from day 5 to 10 and another
	 * from day 10 to 12 share day 10 and are rejected.
	 */
	public void checkPostCondition() throws BusinessDomainException
	{
		if (!DateHelper.equal(getEffectiveUntil(), VDate.getDateMax()))
		{
			// ist erledigt
			return;
		}
		// aktuelle, nicht geloeschte Fehlzeiten des Mitarbeiters duerfen sich nicht ueberschneiden
		EEAbsentTimeTP [] tpArray = getEEAbsentTime().getEmployee().getEEAbsentTimesTP(null, 
				 Restrictions.conjunction(
						new Criterion[] {
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.ne("oideeabsenttime",getEEAbsentTime().getObjectid()),
						Restrictions.eq("oidemployee", getEEAbsentTime().getEmployee().getObjectid()),
						Restrictions.eq("deleted","F")
			}),
				true);	
		for (int i = 0; i < tpArray.length; i++)
		{
			if (DateHelper.beforeOrEqual(this.getValidFrom(), tpArray[i].getValidUntil())
			&&	DateHelper.afterOrEqual(this.getValidUntil(), tpArray[i].getValidFrom()))
			{
				throw EmployeeExceptionMapper.makeTwoAbsentTimesToTheSameTimeDomainException();			
			}
		}
	}
	/**
	 * The valid-from of a stored slice cannot be changed by an update.
	 */
	public void checkChangedValidness(EEAbsentTimeTP eeAbsenttimeTPold) throws BusinessDomainException
	{
		if (!DateHelper.equal(getValidFrom(), eeAbsenttimeTPold.getValidFrom()))
		{
			throw EmployeeExceptionMapper.makeChangeValidnessDomainException();
		}
	}

	@Override
	public String getRootDomainKey()
	{
		return getEEAbsentTime().getDomainKey();
	}
	@Override
	public String getNaturalLanguageClassName()
	{
		return "Mitarbeiterfehlzeit";
	}
	@Override
	public Employee getEmployee()
	{
		requireLoaded();
		return mEEAbsentTime.getEmployee();
	}
	
	/**
	 * Same path as createFromCal, followed by the advice check on comparison net and stick pay.
	 */
	public void create(	AuthorizationToken token, ExceptionHolder exceptionHolder) throws BusinessDomainException
	{
		createInternal(token);
		checkForAdvice(exceptionHolder);
	}
	
	public void createFromCal(	AuthorizationToken token) throws BusinessDomainException
	{
		createInternal(token);
	}
	
	/**
	 * Only registers the slice through addHistoryInternal. It neither triggers a valuation nor
	 * flushes the session.
	 */
	public void createFromPWSymbol() throws BusinessDomainException
	{
		mEEAbsentTime.addHistoryInternal(this,true);
	}

	/**
	 * Adds the slice to the parent's history first, so the valuation sees it. The valuation then
	 * starts at the valid-from corrected by the employee. If the absence type has no effect, the
	 * session is only flushed.
	 */
	private void createInternal(AuthorizationToken token) throws BusinessDomainException
	{
		mEEAbsentTime.addHistory(this,true);
		Date valuateValidFrom = getEmployee().checkAndCorrectValidFromStartOfValuate(getEffectiveFrom(), getValidFrom());
		if (valuate(mEEAbsentTime.getAbsentTime(), mEffectiveFrom, valuateValidFrom))
		{
			UtilitiesManager.getBean("valuationManager", com.dravodor.personnel.framework.IValuationManager.class)
            .valuate(token, getEmployee(), mEffectiveFrom, valuateValidFrom, mEEAbsentTime.getClass().getName());

		}
		else
		{
			SessionContext.getInstance().getPersistencySession().flush();
		}

	}


	public void update(AuthorizationToken token, ExceptionHolder exceptionHolder) throws BusinessDomainException
	{
		updateInternal(token);
		checkForAdvice(exceptionHolder);
	}

	/**
	 * This and updateFromEELOrEAU take the same path as update, but without the advice check.
	 */
	public void updateFromCal(AuthorizationToken token) throws BusinessDomainException
	{
		updateInternal(token);
	}
	public void updateFromEELOrEAU(AuthorizationToken token) throws BusinessDomainException
	{
		updateInternal(token);
	}
	
	/**
	 * Loads the stored slice by object id and rejects a changed valid-from before comparing.
	 * compareToOld must run before setHistory so the flags reflect the edit. If no valuation is
	 * needed, the session is only flushed.
	 */
	private void updateInternal(AuthorizationToken token) throws BusinessDomainException
	{
		requireLoaded();
		EEAbsentTimeTP eeAbsentTimeTPold = EEAbsentTimeTP.getEEAbsentTimeTP(getObjectid());
		checkChangedValidness(eeAbsentTimeTPold);
		this.compareToOld(eeAbsentTimeTPold);
		mEEAbsentTime.setHistory(this, false, mEffectiveFrom);

		if (getValuateNeeded())
		{
			Date valuateEffectiveFrom = getEffectiveFrom();
			Date valuateValidFrom = getValidFrom();
			// When only valid-until moved, valuation starts at the earlier of the old and new
			// valid-until, capped at the calculation-until date derived from the journalized-until
			// date. Example: old end on day 20 and new end on day 25 start at day 20; a new end on
			// day 15 starts at day 15.
			if (getOnlyValidUntilChanged())
			{
				if (DateHelper.before(eeAbsentTimeTPold.getValidUntil(), getValidUntil()))
				{
					valuateValidFrom = eeAbsentTimeTPold.getValidUntil();
				}
				else
				{
					valuateValidFrom = getValidUntil();
				}
				PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
				if (DateHelper.after(valuateValidFrom, pb.getCalculationUntil(getEmployee().getJournalizedUntil())))
				{
					valuateValidFrom = pb.getCalculationUntil(getEmployee().getJournalizedUntil());
				}
			}
			valuateValidFrom = getEmployee().checkAndCorrectValidFromStartOfValuate(valuateEffectiveFrom, valuateValidFrom);
			if (valuate(mEEAbsentTime.getAbsentTime(), valuateEffectiveFrom, valuateValidFrom))
			{
				UtilitiesManager.getBean("valuationManager", com.dravodor.personnel.framework.IValuationManager.class)
	            .valuate(token, getEmployee(), valuateEffectiveFrom, valuateValidFrom, mEEAbsentTime.getClass().getName());
			}
		}
		else
		{
			SessionContext.getInstance().getPersistencySession().flush();
		}
	}


	/**
	 * The valuation dates are computed before deleteEEAbsentTime runs. The valuation effective
	 * date is the day after the employee's journalized-until date, not the slice's own
	 * effective-from.
	 */
	public void delete(AuthorizationToken token) throws BusinessDomainException
	{
		requireLoaded();
		if (mEEAbsentTime.getIsDeleted())
		{
			throw EmployeeExceptionMapper.makeEEAbsenttimeAlreadyDeletedDomainException();
		}
		Date valuateEffectiveFrom = DateHelper.tomorrow(getEmployee().getJournalizedUntil());
		Date valuateValidFrom = getEmployee().checkAndCorrectValidFromStartOfValuate(mEffectiveFrom, mValidFrom);
		mEEAbsentTime.deleteEEAbsentTime();
		if (valuate(mEEAbsentTime.getAbsentTime(), mEffectiveFrom, valuateValidFrom))
		{
			UtilitiesManager.getBean("valuationManager", com.dravodor.personnel.framework.IValuationManager.class)
	           .valuate(token, getEmployee(), valuateEffectiveFrom, valuateValidFrom, mEEAbsentTime.getClass().getName());

		}
		else
		{
			SessionContext.getInstance().getPersistencySession().flush();
		}
		
	}
	
   /**
    * Returns false only when the absence type slice has no value type, no social-insurance or
    * taxation day cut, no part-time calculation and no U-number handling. Any single effect makes
    * it true.
    */
   public boolean valuate(AbsentTime absentTime, Date effectiveFrom, Date validFrom) throws BusinessDomainException
   {
	   AbsentTimeTP absentTimeTP = absentTime.getAbsentTimeTP(effectiveFrom, validFrom);
				  
	   if (absentTimeTP.getValueType() == null
	   && absentTimeTP.getCutOfSocialInsuranceDays() == CutOfSocialInsuranceDaysEnum.COSIDE_keine_Kuerzung
	   && absentTimeTP.getCutOfTaxacationDays() ==  CutOfTaxacationDaysEnum.COTDE_keine_Kuerzung
	   && absentTimeTP.getCalculationOfPartTimeWork() == false
	   && absentTimeTP.getNumberOfU() == NumberOfUEnum.NOUE_keine_Beruecksichtigung)
	   {
		   // es gibt offenbar keine Auswirkungen.
		   return false;
	   }
	   return true;

   } 
	
	/**
	 * Delegates the cost-center rule to the parent absence record, using this slice's dates.
	 */
	public void checkVWECostCenters() throws BusinessDomainException
    {
		requireLoaded();
		mEEAbsentTime.checkVWECostCenter(mCostCenter, mEffectiveFrom, mValidFrom);
	}
	 /**
	  * For key 4.7 the slice must start exactly on the later of the maximum entry date and the
	  * start of history. Example: an entry date before the start of history requires valid-from to
	  * equal the start of history.
	  */
	 public void checkEL() throws BusinessDomainException
	    {
			if (StringMapper.equal(mEEAbsentTime.getAbsentTime().getDEUVAbsentTimeKey(), "4.7"))
			{	
				Employee e = mEEAbsentTime.getEmployee();
				Date startOfHistory = e.getStartOfHistory();
				Date possibleBeginEL = e.getMaximumDateOfEntry();
				if (DateHelper.before(possibleBeginEL, startOfHistory))
				{
					possibleBeginEL = startOfHistory;
				}
				if (!DateHelper.equal(mValidFrom, possibleBeginEL)) throw EmployeeExceptionMapper.makeBeginMustDateofEntryDomainException();
			}
		}  
	    
	/**
	 * Produces the class name, the valid range as dot-separated day.month.year dates, then the
	 * absence key and DEUV key, all in square brackets.
	 */
	@Override
	public String toString() {
		StringBuffer builder = new StringBuffer();
		builder.append(getClass().getSimpleName());
		builder.append('[').append(DateMapper.toDDMMYYYYPointSeparationString(getValidFrom()));
		builder.append('-').append(DateMapper.toDDMMYYYYPointSeparationString(getValidUntil()));
		builder.append(",").append(getEEAbsentTime().getAbsentTime().getAbsentTimeKey());
		builder.append(',').append(getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey());
		builder.append(']');
		return builder.toString();
	}
	/**
	 * Applies only to new slices with DEUV key 8.1. The employment office for the short-time
	 * benefit is looked up at the maximum date, and its benefit begin and end must both be present
	 * before the range check below.
	 */
	public void checkKK() throws BusinessDomainException
	{
		if (!StringMapper.equal(getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(), "8.1"))
		{
			return;
		}
		if (!isNew())
		{
			return;
		}
		GeneralEmploymentOffice employmentOffice =
			getEEAbsentTime().getEmployee().getAppurtenantEmploymentOfficeForKug(VDate.getDateMax(),VDate.getDateMax());
		if (employmentOffice == null || employmentOffice.getBeginKugBezug() == null || employmentOffice.getEndKugBezug() == null)
		{
			throw EmployeeExceptionMapper.makeWrongPeriodForAbsenttime81DomainException();
		}
		// Both bounds are inclusive: the absence must start no earlier than the short-time work
		// benefit begins and end no later than it ends. Example: benefit 01.04-30.06 allows
		// 01.04-30.06 at most.
		if(DateHelper.before(getValidFrom(), employmentOffice.getBeginKugBezug())
		|| DateHelper.after(getValidUntil(), employmentOffice.getEndKugBezug()))
		{
			throw EmployeeExceptionMapper.makeWrongPeriodForAbsenttime81DomainException();
		}	
	}

}
