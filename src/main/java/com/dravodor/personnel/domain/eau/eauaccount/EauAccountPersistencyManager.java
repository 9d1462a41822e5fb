/*
 * Loads, lists, saves and deletes EauAccount objects for the eauaccount persistence layer. It
 * reads through two DAOs with different container types, and two private fillEauAccount overloads
 * map each type onto an EauAccount. Writes go through save, which fills a fresh
 * EauaccountContainer with fillContainer and then copies the identity and audit fields the DAO
 * returns back onto the account. Employees are resolved through an IEmployeePersistencyManager
 * fetched from the application context on each use. DAO exceptions are rethrown as application
 * exceptions through ExceptionMapper.
 */
package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.persistency.eau.eauaccount.EauaccountContainer;
import com.dravodor.personnel.persistency.eau.eauaccount.IEauaccountDao;
import com.dravodor.personnel.persistency.eau.eauaccountall.EauaccountallContainer;
import com.dravodor.personnel.persistency.eau.eauaccountall.IEauaccountallDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * PersistencyManager for EAU-Accounts.
 */
public class EauAccountPersistencyManager implements IEauAccountPersistencyManager
{
	/**
	 * Serves query, load, save, delete and exists, and is looked up once per class load.
	 */
	private static IEauaccountDao dao = (IEauaccountDao) UtilitiesManager.getApplicationContext().getBean("eauaccountDao");
	/**
	 * Serves queryAll only. Its rows use EauaccountallContainer, which has a separate
	 * fillEauAccount overload.
	 */
	private static IEauaccountallDao daoAll = (IEauaccountallDao) UtilitiesManager.getApplicationContext().getBean("eauaccountallDao");

	public EauAccountPersistencyManager()
	{
	}
	
	/**
	 * @see com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager#query(com.dravodor.base.persistency.criterion.Order[], com.dravodor.base.persistency.criterion.Criterion, boolean)
	 */
	public EauAccount[] query(Order[] sort, Criterion filters, boolean readOnly)
	{
		try
		{
			EauaccountContainer[] containers = dao.getRows(sort, filters);
			int count = containers.length;
			EauAccount[] result = new EauAccount[count];
			for (int i = 0; i < count; ++i)
			{
				result[i] = new EauAccount(getIEmployeePM().getEmployee(containers[i].oidemployee), readOnly);
				fillEauAccount(result[i], containers[i]);
			}
			return result;
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Same flow as query but over daoAll. Its fill overload sets employee, sender and recipient
	 * without the null-string checks used for EauaccountContainer rows.
	 */
	public EauAccount[] queryAll(Order[] sort, Criterion filters, boolean readOnly)
	{
		try
		{
			EauaccountallContainer[] containers = daoAll.getRows(sort, filters);
			int count = containers.length;
			EauAccount[] result = new EauAccount[count];
			for (int i = 0; i < count; ++i)
			{
				result[i] = new EauAccount(getIEmployeePM().getEmployee(containers[i].oidemployee), readOnly);
				fillEauAccount(result[i], containers[i]);
			}
			return result;
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Refreshes the given account in place from its stored row. A missing row raises a
	 * data-not-found exception carrying the objectid.
	 */
	public void load(EauAccount eauAccount)
	{
		EauaccountContainer container = null;
		try
		{
			container = dao.getRowByObjectID(eauAccount.getObjectid());
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null)
		{
			fillEauAccount(eauAccount, container);
		}
		else
		{
			throw ExceptionMapper.makeDataNotFoundPersistencyException(eauAccount.getObjectid());
		}

	}

	/**
	 * fillContainer sits outside the try, so any failure while mapping is not passed through
	 * ExceptionMapper. After the insert or update, the account takes over the objectid, version,
	 * last user and timestamp returned by the DAO.
	 */
	public void save(EauAccount eauAccount)
	{
		EauaccountContainer container = null;
		container = dao.getInitializedInstance();
		fillContainer(container, eauAccount);
		try
		{
			if (eauAccount.isNew()) {
				container =
					dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			}
			else {
				container =
					dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
		eauAccount.setObjectid(container.getObjectid());
		eauAccount.setVersion(container.getVersion());
		eauAccount.setLastuser(container.getLastUserid());
		eauAccount.setTimestamp(container.getObjectTS());
	}
	
	/**
	 * Deletes an EauAccount
	 */
	public void delete(EauAccount eauAccount)
	{
		try
		{
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), eauAccount.getObjectid(), eauAccount.getVersion());
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Destroys all EauAccounts of the given employee.
	 * 
	 * @see com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager#delete(java.lang.String)
	 */
	public void delete(String oidEmployee) {
		try {
			EauAccount[] eauaccounts = query(null, Restrictions.eq("oidemployee", oidEmployee), true);
			for (EauAccount each : eauaccounts) {
				each.specialMakeSaveable();
				each.specialDestroy();
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @see com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager#exists(com.dravodor.base.persistency.criterion.Criterion)
	 */
	public boolean exists(Criterion criterion)
	{
		try
		{
			return dao.exists(criterion);
		}
		catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Employee, sender and recipient are looked up only when their oid columns are not null
	 * strings; otherwise the account keeps its current references. The column additionaldate1
	 * holds originValidFrom.
	 */
	private void fillEauAccount(EauAccount bo, EauaccountContainer container)
	{
		if (!StringMapper.isNullString(container.oidemployee))
			bo.setEmployee(getIEmployeePM().getEmployee(container.oidemployee));
		bo.setEffectiveFrom(container.effectivefrom);
		bo.setValidFrom(container.validfrom);
		bo.setValidUntil(container.validuntil);
		bo.setCreatedOn(container.createdon);
		bo.setReasonOfDelivery(container.reasonofdelivery);
		bo.setTransmitted(container.transmitted);
		bo.setCanceled(container.canceled);
		bo.setAdviceState(EauAdviceStateEnum.toAdviceStateEnum(container.advicestate));
		bo.setCurrentFileNumber(container.currentfilenumber);
		bo.setAktenzeichenVU(container.aktenzeichenvu);
		bo.setAktenzeichenSV(container.aktenzeichensv);
		if (!StringMapper.isNullString(container.oiddeuvsender))
			bo.setDEUVSender(DEUVSender.getDEUVSender(container.oiddeuvsender));
		if (!StringMapper.isNullString(container.oiddeuvrecipient))
			bo.setDEUVRecipient(DEUVRecipient.getDEUVRecipient(container.oiddeuvrecipient));
		bo.setErrorMessage(container.errormessage);
		bo.setReasonOfInterrupt(ReasonOfInterruptEnum.toEnum(container.reasonofinterrupt));
		bo.setSuccession(container.succession);
		bo.setCancelFromHF(container.iscanceldfromhf);
		bo.setAbsentTimeChanged(container.absenttimechanged);
		bo.setDateOfRefreshStatusPossible(container.daterefreshstatus);
		bo.setOriginValidFrom(container.additionaldate1);
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}
	
	/**
	 * Every reference is resolved unconditionally here, so a null-string oid in an
	 * EauaccountallContainer is passed straight to the lookup methods.
	 */
	private void fillEauAccount(EauAccount bo, EauaccountallContainer container)
	{
		bo.setEmployee(getIEmployeePM().getEmployee(container.oidemployee));
		bo.setEffectiveFrom(container.effectivefrom);
		bo.setValidFrom(container.validfrom);
		bo.setValidUntil(container.validuntil);
		bo.setCreatedOn(container.createdon);
		bo.setReasonOfDelivery(container.reasonofdelivery);
		bo.setTransmitted(container.transmitted);
		bo.setCanceled(container.canceled);
		bo.setAdviceState(EauAdviceStateEnum.toAdviceStateEnum(container.advicestate));
		bo.setCurrentFileNumber(container.currentfilenumber);
		bo.setAktenzeichenVU(container.aktenzeichenvu);
		bo.setAktenzeichenSV(container.aktenzeichensv);
		bo.setDEUVSender(DEUVSender.getDEUVSender(container.oiddeuvsender));
		bo.setDEUVRecipient(DEUVRecipient.getDEUVRecipient(container.oiddeuvrecipient));
		bo.setErrorMessage(container.errormessage);
		bo.setReasonOfInterrupt(ReasonOfInterruptEnum.toEnum(container.reasonofinterrupt));
		bo.setSuccession(container.succession);
		bo.setCancelFromHF(container.iscanceldfromhf);
		bo.setAbsentTimeChanged(container.absenttimechanged);
		bo.setDateOfRefreshStatusPossible(container.daterefreshstatus);
		bo.setOriginValidFrom(container.additionaldate1);
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}
	
	/**
	 * References are written as their objectids through
	 * PersistentObjectUtils.getObjectidForContainer. The unused additional columns are always
	 * reset to 0, "" or null, so any values they held are overwritten on each save. Only
	 * additionaldate1 carries data, namely originValidFrom.
	 */
	private void fillContainer(EauaccountContainer container, EauAccount bo)
	{
		container.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		container.effectivefrom = bo.getEffectiveFrom();
		container.validfrom = bo.getValidFrom();
		container.validuntil = bo.getValidUntil();
		container.createdon = bo.getCreatedOn();
		container.reasonofdelivery = bo.getReasonOfDelivery();
		container.transmitted = bo.getTransmitted();
		container.canceled = bo.getCanceled();
		container.advicestate = EauAdviceStateEnum.toInt(bo.getAdviceState());
		container.currentfilenumber = bo.getCurrentFileNumber();
		container.aktenzeichenvu = bo.getAktenzeichenVU();
		container.aktenzeichensv = bo.getAktenzeichenSV();
		container.oiddeuvsender = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVSender());
		container.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVRecipient());
		// The error message is cut to 254 characters, so a 300-character message is stored as its
		// first 254.
		container.errormessage = toMaxLength(bo.getErrorMessage(), 254);
		container.reasonofinterrupt = ReasonOfInterruptEnum.toInt(bo.getReasonOfInterrupt());
		container.succession = bo.isSuccession();
		container.iscanceldfromhf = bo.isCancelFromHF();
		container.absenttimechanged = bo.isAbsentTimeChanged();
		container.daterefreshstatus = bo.getDateOfRefreshStatusPossible();
		container.additionaldate1 = bo.getOriginValidFrom();
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		container.additionalenum1 = 0;
		container.additionalenum2 = 0;
		container.additionalint1 = 0;
		container.additionalint2 = 0;
		container.additionalstring1 = "";
		container.additionalstring2 = "";
		container.additionaldate2 = null;
	}
	
	/**
	 * Returns the string unchanged when it is null or no longer than maxLength. Otherwise it
	 * returns the first maxLength characters; for example, a 10-character string with maxLength 4
	 * yields its first 4.
	 */
	private static String toMaxLength(String string, int maxLength) {
		return (string != null && string.length() > maxLength)
			? string.substring(0, maxLength)
			: string;
	}
	
	/**
	 * Fetched from the application context on every call rather than cached in a field like the
	 * DAOs.
	 */
	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}
}
