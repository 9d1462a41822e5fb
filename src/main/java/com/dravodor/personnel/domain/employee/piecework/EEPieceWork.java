/*
 * Persists a piecework record that links an employee to a value type and owns a history of
 * EEPieceWorkTP periods, each with an effective range and a valid range. Loading, saving and
 * deleting the record go to EEPieceWorkPersistencyManager. Periods are read through
 * EEPieceWorkTPPersistencyManager, either as the PersonnelHistory that getHistory builds once and
 * caches or as arrays queried fresh on each call. addHistory and setHistory push periods into the
 * cached history, and every period they change is made saveable and registered for the last
 * execution step. Deletion depends on the employee's journalized-until date: a record with no
 * period starting before it is destroyed whole, and otherwise only the history is cut back at that
 * date.
 */
package com.dravodor.personnel.domain.employee.piecework;

import com.branerix.igf.core.util.CloneUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.piecework.mapper.EEPieceWorkFilterStructMapper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EEPieceWork extends PersonnelPersistenceObject<EEPieceWorkTP>
{
	/**
	 * Passed to every super constructor of this class.
	 */
	private static final int PRIORITY = 5;
	private Employee mEmployee;
	private ValueType mValueType;

	public EEPieceWork(Employee employee)
	{
		super(PRIORITY);
		mEmployee = employee;
	}

	public static EEPieceWork getEEPieceWork(String objectID)
	{
		return new EEPieceWork(objectID);
	}
	
	public EEPieceWork(String objectID)
	{
		super(PRIORITY,objectID);
	}
	public EEPieceWork(String objectId,int version)
	{
		super(PRIORITY,objectId,version);
	}
	
	protected EEPieceWork(boolean readOnly)
	{
		super(PRIORITY,readOnly);
	}
	
	protected void saveImpl()
	{
		EEPieceWorkPersistencyManager.save(this);
	}

	protected void load()
	{
		EEPieceWorkPersistencyManager.load(this);
	}

	protected void deleteImpl()
	{
		EEPieceWorkPersistencyManager.delete(this);
	}

	protected void destroyImpl() throws BusinessDomainException
	{
		// Reads the stored periods fresh rather than from the cached history, and removes each
		// one.
		PersonnelTimedPersistenceObject[] totp = getSpecialHistory();
		for (	PersonnelTimedPersistenceObject lElement : totp)
		{
			lElement.remove();
		}
	}
	
	public String getClassName()
	{
		return this.getClass().getName();
	}

	public String getDomainKey()
	{
		requireLoaded();
		// Built as employee key, then " / ", then value type key; for keys A and B the result is
		// "A / B".
		return new StringBuffer().append(mEmployee.getDomainKey()).append(" / ").append(mValueType.getDomainKey()).toString();
	}

	public static EEPieceWork[] getEEPieceWork(Order[] sortierung, Criterion filters)
	{
		return EEPieceWorkPersistencyManager.query(sortierung, filters);
	}

	protected void setData(EEPieceWorkData data)
	{
		mEmployee = data.getEmployee();
		mValueType = data.getValueType();
	}

	public Employee getEmployee()
	{
		requireLoaded();
		return mEmployee;
	}

	public void setEmployee(Employee employee)
	{
		protocol("Employee", mEmployee, employee);
		mEmployee = employee;
	}

	public ValueType getValueType()
	{
		requireLoaded();
		return mValueType;
	}

	public void setValueType(ValueType valueType)
	{
		protocol("ValueType", mValueType, valueType);
		mValueType = valueType;
	}

	public PersonnelHistory<EEPieceWorkTP> getHistory()
	{
		requireLoaded();
		// Built once from getSpecialHistory and cached in the inherited mHistory. Later reads and
		// the add, set and delete methods all work on this same instance.
		if (mHistory == null)
		{
			mHistory = new PersonnelHistory<EEPieceWorkTP>(getSpecialHistory());
		}
		return mHistory;
	}
	
	public EEPieceWorkTP[] getEEPieceWorkTPs()
	{
		requireLoaded();
		return listToArray(getHistory().getAll(),EEPieceWorkTP.class);
	}

	public EEPieceWorkTP[] getSpecialHistory()
	{
		// A new object has no stored periods, so an empty array is returned without a query;
		// otherwise every call queries again.
		if (isNew())
		{
			return new EEPieceWorkTP[0];
		}
		return EEPieceWorkTPPersistencyManager.getEEPieceWorkHistory(this);
	}
	
	public EEPieceWorkTP[] getEEPieceWorkHistory(Date destinationTimePoint)
	{
		if (isNew())
		{
			return new EEPieceWorkTP[0];
		}
		// Builds a separate history from the stored periods instead of reusing the cached one from
		// getHistory.
		PersonnelHistory<EEPieceWorkTP> ph = new PersonnelHistory<EEPieceWorkTP>(EEPieceWorkTPPersistencyManager.getEEPieceWorkHistory(this));
		List<EEPieceWorkTP> items = ph.getItems(destinationTimePoint);
		return items.toArray(new EEPieceWorkTP[items.size()]);
	}
	
	public EEPieceWorkTP getEEPieceWorkTP(Date effectiveTimePoint,Date validTimePoint) throws BusinessDomainException
	{
		requireLoaded();
		return getHistory().getItem(effectiveTimePoint,validTimePoint);
	}

	public EEPieceWorkTP[] getEffectivEEPieceWorkTP(Date effectivTimePoint)
	{
		return getEEPieceWorkHistory(effectivTimePoint);
	}

	public EEPieceWorkTP[] getCurrentEffectivEEPieceWorkTP()
	{
		List<EEPieceWorkTP> items = getHistory().getItems(new Date());
		return items.toArray(new EEPieceWorkTP[items.size()]);
	}

	public EEPieceWorkTP[] getActiveEffectiveEEPieceWorkHistory()
	{
		// Uses VDate's maximum date as the time point, whereas getCurrentEffectivEEPieceWorkTP
		// uses the current time.
		List<EEPieceWorkTP> items = getHistory().getItems(VDate.getDateMax());
		return items.toArray(new EEPieceWorkTP[items.size()]);
	}

	public EEPieceWorkTP getCurrentEEPieceWorkTP() throws BusinessDomainException
	{
		// Reads through getHistory, which builds the cached history when needed.
		return getHistory().getItem(new Date(),new Date());
	}

	@Override
	public EEPieceWorkTP[] getTimePeriods(EEPieceWorkTP ptpo) throws BusinessDomainException
	{
		return getHistory().getPeriods(ptpo);
	}


	public static EEPieceWorkTP[] getActiveEEPieceWorks(EEPieceWorkFilterStruct[] idlFilters,Order[] sortierung)
	{
		Conjunction filters = Restrictions.conjunction();
		filters.add(EEPieceWorkFilterStructMapper.toFilter(idlFilters));
		// Keeps only rows whose validuntil equals the largest validuntil among the same
		// piecework's rows that have effectiveuntil at the maximum date. The subquery is tied to
		// eepieceworkall_v, the source the outer query reads.
		Criterion crit = Restrictions.sqlRestriction( 
				"validuntil = ( select max(validuntil) from eepieceworktp_T A where A.oideepiecework = eepieceworkall_v.oideepiecework"
				+ " and A.effectiveuntil = ?"
				+ " )" 
				,VDate.getDateMaxAsString());
		filters.add(crit);
		EEPieceWorkTP[] eePieceWorkTPArray = EEPieceWorkTPPersistencyManager.queryAll(sortierung, filters, true);
		// An order supplied by the caller is left to the query; only when none is given is the
		// array sorted in memory with EEPieceWorkTPComparator.
		if (sortierung == null || sortierung.length == 0) 
		{
			Arrays.sort(eePieceWorkTPArray, new EEPieceWorkTPComparator());
		}
		return eePieceWorkTPArray;
	}
	
	public EEPieceWorkTP getActiveEEPieceWorkTP()
	{
		// Same latest-validuntil selection as getActiveEEPieceWorks, limited to this object, and
		// the outer row must also have effectiveuntil at the maximum date.
		EEPieceWorkTP[] eePieceWorkTP = EEPieceWorkTPPersistencyManager.query(null,Restrictions.conjunction(
				Restrictions.eq("oideepiecework",getObjectid())
				,Restrictions.eq("effectiveuntil",VDate.getDateMaxAsString())
				,Restrictions.sqlRestriction(
						"validuntil = ( select max(validuntil) from eepieceworktp_T A where A.oideepiecework = eepieceworktp_t.oideepiecework"
						+ " and A.effectiveuntil = ?"
						+ " )" 
					,VDate.getDateMaxAsString())
				),this,true); 
		if (eePieceWorkTP.length==0)
		{
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		// When several rows match, the first one returned is used.
		return eePieceWorkTP[0];
	}

	public EEPieceWorkTP getObjectFromObjectId(Date effectiveTimePoint, Date validTimePoint)
	{
		// validTimePoint is required. effectiveTimePoint defaults to it and may never lie before
		// it; for example, an effective point one day before the valid point is moved up to the
		// valid point.
		if (validTimePoint == null)
		{
			throw ExceptionMapper.makeApplicationException("input validFrom is wrong");
		}
		if (effectiveTimePoint == null )
		{
			effectiveTimePoint = validTimePoint;
		}
		if (DateHelper.before(effectiveTimePoint, validTimePoint))
	    {
		    effectiveTimePoint = validTimePoint;
	    }
		// Both ranges are inclusive at each end (le and ge), so a time point equal to a boundary
		// date still matches.
		EEPieceWorkTP[] tpArray =  EEPieceWorkTPPersistencyManager.query(null,
				Restrictions.conjunction(
						Restrictions.eq("oideepiecework",getObjectid())
						,Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint))
						,Restrictions.ge("effectiveuntil",DateMapper.toString(effectiveTimePoint))
						,Restrictions.le("validfrom",DateMapper.toString(validTimePoint))
						,Restrictions.ge("validuntil",DateMapper.toString(validTimePoint))
				)
		,this,true);
		if (tpArray.length==0)
		{
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		return tpArray[0];
	}

	@Override
	public void addHistory(EEPieceWorkTP eePieceWorkTP, boolean removeNew) throws BusinessDomainException
	{
		eePieceWorkTP.checkAttributes();
		EEPieceWorkTP[] changedArray = listToArray(addVPItem(eePieceWorkTP, removeNew),EEPieceWorkTP.class);
		// When addVPItem reports exactly one changed period, the new period's effectiveFrom is set
		// to DateHelper.tomorrow of the employee's journalized-until date.
		if (changedArray.length == 1)
		{
			eePieceWorkTP.setEffectiveFrom(DateHelper.tomorrow(getEmployee().getJournalizedUntil()));
		}
		for (EEPieceWorkTP lElement : changedArray)
		{
			lElement.makeSaveable();
			lElement.registerForLastExecute();
		}
	}

	@Override
	public void setHistory(EEPieceWorkTP eePieceWorkTP, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException
	{
		eePieceWorkTP.checkAttributes();
		EEPieceWorkTP[] changedArray;
		// If effectiveFrom is unchanged, setItem replaces the matching item in place. If
		// effectiveFrom has moved, the period is inserted through addVPItem with removeNew forced
		// to true, whatever the caller passed.
		if (DateHelper.equal(eePieceWorkTP.getEffectiveFrom(),oldEffectiveFrom))
        {
	        changedArray = listToArray(getHistory().setItem(eePieceWorkTP, removeNew),EEPieceWorkTP.class);
        }
		else
		{
	        removeNew =true;
			changedArray = listToArray(addVPItem(eePieceWorkTP, removeNew),EEPieceWorkTP.class);
		}
		for (EEPieceWorkTP lElement : changedArray)
		{
			lElement.makeSaveable();
			lElement.registerForLastExecute();
		}
	}

	public List<EEPieceWorkTP> addVPItem(EEPieceWorkTP eePieceWorkTP, boolean removeNew) throws BusinessDomainException
	{
		PersonnelHistory<EEPieceWorkTP> ph = getHistory();
		// Records the new period's validFrom, effectiveFrom and validUntil before addItem runs; a
		// missing validUntil is recorded as the maximum date.
		Date oldValidUntil = CloneUtils.clone(VDate.getDateMax());
		Date oldValidFrom = CloneUtils.clone(eePieceWorkTP.getValidFrom());
		Date oldEffectiveFrom = CloneUtils.clone(eePieceWorkTP.getEffectiveFrom());
		if (eePieceWorkTP.getValidUntil() != null)
        {
	        oldValidUntil = eePieceWorkTP.getValidUntil();
        }

		List<EEPieceWorkTP> changedList = ph.addItem(eePieceWorkTP, removeNew);
		for (int i = 0; i < changedList.size(); i++)
        {
			EEPieceWorkTP wfTP = changedList.get(i);
			// After addItem, any changed item whose validFrom and effectiveFrom equal the recorded
			// values gets the recorded validUntil set back on it.
			if (DateHelper.equal(wfTP.getValidFrom(),oldValidFrom) && DateHelper.equal(wfTP.getEffectiveFrom(),oldEffectiveFrom))
            {
	            wfTP.setValidUntil(oldValidUntil);
            }
        }
		return changedList;
	}

	public void deleteEEPieceWork() throws BusinessDomainException
    {
	    boolean deletable = true;
		PersonnelHistory<EEPieceWorkTP> eePieceWorkHistory = getHistory();
		for (int i = 0; i < eePieceWorkHistory.getSize(); i++)
        {
	        // One period starting strictly before the journalized-until date makes the whole
	        // record non-deletable; a period starting exactly on that date does not.
	        if(eePieceWorkHistory.getItem(i).getEffectiveFrom().before(mEmployee.getJournalizedUntil()))
	        {
	            deletable= false;
	        }
        }
	   
	    if (deletable)
        {
			// makeSaveable is called before destroy, the same order deleteEEPieceWorkHistory uses
			// for single periods.
			makeSaveable();
			destroy();
        }
		else
        {
			deleteEEPieceWorkHistory();
			
        }
    }

	public void deleteEEPieceWorkHistory() throws BusinessDomainException
    {
	    // Reads the cached mHistory directly, so getHistory must have run first, as
	    // deleteEEPieceWork ensures. Periods in effect at the journalized-until date are cut to
	    // end on it, periods starting after it are destroyed, and periods that ended before it are
	    // left as they are.
	    for (int i = 0; i < mHistory.getSize(); i++)
        {
	        if (mHistory.getItem(i).inEffectiveness(mEmployee.getJournalizedUntil()))
            {
	            mHistory.getItem(i).setEffectiveUntil(mEmployee.getJournalizedUntil());
	            mHistory.getItem(i).makeSaveable();
            }
	        else if (DateHelper.after(mHistory.getItem(i).getEffectiveFrom(),mEmployee.getJournalizedUntil()))
            {
                mHistory.getItem(i).makeSaveable();
	            mHistory.getItem(i).destroy();
            }
        }
    }
	
	public void checkVWECostCenter (CostCenter costCenter, Date effectiveFrom, Date validFrom) throws BusinessDomainException
	{
		// Delegates the check to the employee returned by getEmployee.
		getEmployee().checkVWECostCenter(costCenter, effectiveFrom, validFrom);
	}
}
