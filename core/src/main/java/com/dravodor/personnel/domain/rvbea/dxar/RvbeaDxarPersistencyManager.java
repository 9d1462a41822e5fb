/*
 * Translates between RvbeaDxar objects and RVBEADXAR_T containers through the DAO bean. query and
 * load copy container fields into objects via fill. save goes the other way through fillContainer,
 * then inserts or updates and copies id, version, user and timestamp back. Runtime exceptions from
 * the DAO are rethrown as application exceptions by ExceptionMapper. The two-argument query is the
 * interface method and delegates to the three-argument one with changeable objects.
 */
package com.dravodor.personnel.domain.rvbea.dxar;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.rvbea.rvbeadxar.IRvbeadxarDao;
import com.dravodor.personnel.persistency.rvbea.rvbeadxar.RvbeadxarContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link RvbeaDxar} to and from RVBEADXAR_T rows (bean {@code rvbeaDxarPersistencyManager}).
 */
public class RvbeaDxarPersistencyManager implements IRvbeaDxarPersistencyManager {

	/**
	 * Looked up on every call.
	 */
	private IRvbeadxarDao getDao() {
		return UtilitiesManager.getBean("rvbeadxarDao", IRvbeadxarDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public RvbeaDxar[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			RvbeadxarContainer[] containers = getDao().getRows(sort, filters);
			RvbeaDxar[] result = new RvbeaDxar[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object is created read-only or changeable as requested, then filled from
				// its row.
				result[i] = new RvbeaDxar(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(RvbeaDxar bo) {
		RvbeadxarContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Raised outside the try, so the not-found exception is not wrapped again as an
		// application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(RvbeaDxar bo) {
		// Starts from a freshly initialised container. Id and version are copied in as well, so an
		// update targets the stored row.
		RvbeadxarContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update. The session's user code is stored as the last user.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies the values the database now holds back onto the object, so it carries the new id
		// and version after an insert and the raised version after an update.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(RvbeaDxar bo) {
		try {
			// Passes the version along with the id and user.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(RvbeaDxar bo, RvbeadxarContainer c) {
		// A null-string employee id leaves the employee null. Otherwise each row costs one
		// employee lookup.
		bo.setEmployee(StringMapper.isNullString(c.oidemployee) ? null : com.dravodor.personnel.domain.employee.IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		bo.setDsid(c.dsid);
		bo.setBbnras(c.bbnras);
		bo.setBbnrvu(c.bbnrvu);
		bo.setVsnr(c.vsnr);
		bo.setAzvu(c.azvu);
		bo.setAnfgr(c.anfgr);
		bo.setAnfgrvers(c.anfgrvers);
		bo.setEbjahrvon(c.ebjahrvon);
		bo.setEbmonatvon(c.ebmonatvon);
		bo.setEbjahrbis(c.ebjahrbis);
		bo.setEbmonatbis(c.ebmonatbis);
		bo.setCreatedOn(c.createdon);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(RvbeadxarContainer c, RvbeaDxar bo) {
		// Only the employee's object id is stored, not the employee itself.
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		c.dsid = bo.getDsid();
		c.bbnras = bo.getBbnras();
		c.bbnrvu = bo.getBbnrvu();
		c.vsnr = bo.getVsnr();
		c.azvu = bo.getAzvu();
		c.anfgr = bo.getAnfgr();
		c.anfgrvers = bo.getAnfgrvers();
		c.ebjahrvon = bo.getEbjahrvon();
		c.ebmonatvon = bo.getEbmonatvon();
		c.ebjahrbis = bo.getEbjahrbis();
		c.ebmonatbis = bo.getEbmonatbis();
		c.createdon = bo.getCreatedOn();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/** Every request the filter selects, readable and changeable. */
	public RvbeaDxar[] query(Order[] sort, Criterion filters) {
		// A null sort becomes an empty array, and the results are changeable.
		return query(sort == null ? new Order[0] : sort, filters, false);
	}
}
