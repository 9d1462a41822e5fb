/*
 * Moves LStAAccount objects to and from the rows behind the lstaaccountDao bean and implements the
 * query of ILStAAccountPersistencyManager. query and load fill domain objects from containers.
 * save writes one through insert or update and copies back the stored id, version, last user and
 * timestamp. delete removes by id and version using the session's user code. fill resolves
 * company, plant and tax office through their own managers, and the corrected flag and the
 * retroactive treatment enum are converted to and from plain column values.
 */
package com.dravodor.personnel.domain.lsta.lstaaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.lsta.LStA;
import com.dravodor.personnel.domain.lsta.LStAPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.wagetax.RetroActiveTreatmentEnum;
import com.dravodor.personnel.persistency.lsta.lstaaccount.ILstaaccountDao;
import com.dravodor.personnel.persistency.lsta.lstaaccount.LstaaccountContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStAAccount} to and from LSTAACCOUNT_T rows (bean {@code lStAAccountPersistencyManager}).
 */
public class LStAAccountPersistencyManager implements ILStAAccountPersistencyManager {

	/**
	 * The bean is looked up again on every call.
	 */
	private ILstaaccountDao getDao() {
		return UtilitiesManager.getBean("lstaaccountDao", ILstaaccountDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStAAccount[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			// fill is inside the try, so a RuntimeException raised while resolving a row's
			// company, plant or tax office is wrapped as an application exception as well.
			LstaaccountContainer[] containers = getDao().getRows(sort, filters);
			LStAAccount[] result = new LStAAccount[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new LStAAccount(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(LStAAccount bo) {
		LstaaccountContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The check is outside the try, so the data-not-found exception is not rewrapped by the
		// catch above.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(LStAAccount bo) {
		LstaaccountContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// New objects are inserted and others updated. The container returned supplies the id,
			// version, last user and timestamp written back below; on a failure none of them
			// change.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(LStAAccount bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(LStAAccount bo, LstaaccountContainer c) {
		// Company, plant and tax office are each resolved right away from their ids: company and
		// tax office through static manager methods, plant through the plantPersistencyManager
		// bean. An id that StringMapper treats as a null string leaves that reference null.
		bo.setPCompany(StringMapper.isNullString(c.oidpcompany) ? null : com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		bo.setPlant(StringMapper.isNullString(c.oidplant) ? null : UtilitiesManager.getBean("plantPersistencyManager", com.dravodor.personnel.domain.plant.IPlantPersistencyManager.class).getPlant(c.oidplant));
		bo.setTaxOffice(StringMapper.isNullString(c.oidtaxoffice) ? null : com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager.getTaxOffice(c.oidtaxoffice));
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setValidFrom(c.validfrom);
		bo.setYear(c.year);
		bo.setPeriod(c.period);
		bo.setAdviceState(c.advicestate);
		bo.setTaxNumber(c.taxnumber);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setCreatedOn(c.createdon);
		bo.setCurrentFileNumber(c.currentfilenumber);
		// Only the exact string "T" gives true; "F", null or any other value gives false.
		bo.setCorrected("T".equals(c.corrected));
		// The stored int becomes the enum through from_int. fillContainer writes a null enum as 0,
		// so a null saved this way is read back as whatever from_int(0) returns.
		bo.setRetroActiveTreatment(RetroActiveTreatmentEnum.from_int(c.retroactivetreatment));
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(LstaaccountContainer c, LStAAccount bo) {
		// PersistentObjectUtils turns each related object into the id stored in its column.
		c.oidpcompany = PersistentObjectUtils.getObjectidForContainer(bo.getPCompany());
		c.oidplant = PersistentObjectUtils.getObjectidForContainer(bo.getPlant());
		c.oidtaxoffice = PersistentObjectUtils.getObjectidForContainer(bo.getTaxOffice());
		c.effectivefrom = bo.getEffectiveFrom();
		c.validfrom = bo.getValidFrom();
		c.year = bo.getYear();
		c.period = bo.getPeriod();
		c.advicestate = bo.getAdviceState();
		c.taxnumber = bo.getTaxNumber();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.createdon = bo.getCreatedOn();
		c.currentfilenumber = bo.getCurrentFileNumber();
		// Always written as "T" or "F", the pair that fill reads back.
		c.corrected = bo.getCorrected() ? "T" : "F";
		c.retroactivetreatment = bo.getRetroActiveTreatment() == null ? 0 : bo.getRetroActiveTreatment().value();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
