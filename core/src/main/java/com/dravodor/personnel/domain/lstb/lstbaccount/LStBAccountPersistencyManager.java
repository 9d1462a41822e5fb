/*
 * Converts between LStBAccount objects and LstbaccountContainer rows of the lstbaccountDao bean:
 * fill copies a container into an object through its setters, and fillContainer copies an object
 * into a container through its getters. query and load read rows and fill objects. save writes a
 * filled container and copies the returned object id, version, last user and timestamp back, and
 * delete removes a row under the current session's user code. DAO runtime failures inside the try
 * blocks are rethrown as application exceptions. delete by employee removes each account together
 * with the months, values and certificate hanging off it.
 */
package com.dravodor.personnel.domain.lstb.lstbaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.LStBPersistencyManager;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.lstb.lstbaccount.ILstbaccountDao;
import com.dravodor.personnel.persistency.lstb.lstbaccount.LstbaccountContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStBAccount} to and from LSTBACCOUNT_T rows (bean {@code lStBAccountPersistencyManager}).
 */
public class LStBAccountPersistencyManager implements ILStBAccountPersistencyManager {

	private ILstbaccountDao getDao() {
		return UtilitiesManager.getBean("lstbaccountDao", ILstbaccountDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStBAccount[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			LstbaccountContainer[] containers = getDao().getRows(sort, filters);
			LStBAccount[] result = new LStBAccount[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object is created with the caller's read-only flag and filled at once from
				// its row.
				result[i] = new LStBAccount(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(LStBAccount bo) {
		LstbaccountContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found with the object id, instead of leaving the
		// object unfilled.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(LStBAccount bo) {
		LstbaccountContainer container = getDao().getInitializedInstance();
		// Built outside the try, so a runtime failure while reading the object's getters is not
		// wrapped as an application exception.
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew decides between insert and update, and the session's user code is passed to
			// either.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The container the DAO returns carries the id, version, user and timestamp it wrote, and
		// the object adopts them so it matches the stored row.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(LStBAccount bo) {
		try {
			// The object's current version is handed to the DAO together with its id.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(LStBAccount bo, LstbaccountContainer c) {
		// A null-string oid leaves the reference null; otherwise the employee or company is looked
		// up by that oid.
		bo.setEmployee(StringMapper.isNullString(c.oidemployee) ? null : com.dravodor.personnel.domain.employee.IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		bo.setPCompany(StringMapper.isNullString(c.oidpcompany) ? null : com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setCreatedOn(c.createdon);
		// Only "T" reads as true, so "F", null or any other value gives false.
		bo.setTransmitted("T".equals(c.transmitted));
		bo.setAcknowledged("T".equals(c.acknowledged));
		bo.setIncorrect("T".equals(c.incorrect));
		bo.setManual("T".equals(c.manual));
		bo.setDeleted("T".equals(c.deleted));
		bo.setErrorMessage(c.errormessage);
		bo.setTaxNumber(c.taxnumber);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setIdNr(c.idnr);
		bo.setETIN(c.etin);
		bo.setPersonnelnumber(c.personnelnumber);
		bo.setSurname(c.surname);
		bo.setFirstname(c.firstname);
		// from_int indexes the enum values, so 0 to 3 map to TOI_Keine through TOI_Storno, and any
		// other number throws ArrayIndexOutOfBoundsException.
		bo.setTypeOfInstruction(TypeOfInstructionEnum.from_int(c.typeofinstruction));
		bo.setReferenzKmId(c.referenzkmid);
		bo.setKmId(c.kmid);
		bo.setCanceled(c.canceled);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(LstbaccountContainer c, LStBAccount bo) {
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		c.oidpcompany = PersistentObjectUtils.getObjectidForContainer(bo.getPCompany());
		c.effectivefrom = bo.getEffectiveFrom();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.createdon = bo.getCreatedOn();
		c.transmitted = bo.getTransmitted() ? "T" : "F";
		c.acknowledged = bo.getAcknowledged() ? "T" : "F";
		c.incorrect = bo.getIncorrect() ? "T" : "F";
		c.manual = bo.getManual() ? "T" : "F";
		c.deleted = bo.getDeleted() ? "T" : "F";
		c.errormessage = bo.getErrorMessage();
		c.taxnumber = bo.getTaxNumber();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.idnr = bo.getIdNr();
		c.etin = bo.getETIN();
		c.personnelnumber = bo.getPersonnelnumber();
		c.surname = bo.getSurname();
		c.firstname = bo.getFirstname();
		// value() is the ordinal, so for example TOI_Storno writes 3 and an unset type writes 0.
		c.typeofinstruction = bo.getTypeOfInstruction() == null ? 0 : bo.getTypeOfInstruction().value();
		c.referenzkmid = bo.getReferenzKmId();
		c.kmid = bo.getKmId();
		c.canceled = bo.getCanceled();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/** Removes every account of the employee with its certificate, months and values. */
	public void delete(String oidEmployee) {
		// The accounts are queried writable, and each one is deleted after its certificate's
		// children.
		for (LStBAccount account : query(new Order[0],
				com.dravodor.base.persistency.criterion.Restrictions.eq("OIDEMPLOYEE", oidEmployee), false)) {
			com.dravodor.personnel.domain.lstb.LStB lStB = account.getLStB();
			// An account without a certificate is deleted on its own. Otherwise its months and
			// values are removed first, then the certificate, then the account, so each row goes
			// before the one it belongs to.
			if (lStB != null) {
				for (com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat monat : lStB.getLStBMonate()) {
					UtilitiesManager.getBean("lStBMonatPersistencyManager",
							com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonatPersistencyManager.class).delete(monat);
				}
				for (com.dravodor.personnel.domain.lstb.lstbwert.LStBWert wert : lStB.getLStBWerte()) {
					UtilitiesManager.getBean("lStBWertPersistencyManager",
							com.dravodor.personnel.domain.lstb.lstbwert.LStBWertPersistencyManager.class).delete(wert);
				}
				UtilitiesManager.getBean("lStBPersistencyManager", com.dravodor.personnel.domain.lstb.LStBPersistencyManager.class)
						.delete(lStB);
			}
			delete(account);
		}
	}
}
