/*
 * Maps LStBMonat objects to LstbmonatContainer rows and back through the lstbmonatDao bean. query
 * and load read rows and fill objects through the setters. save and delete write through the DAO,
 * using the session's user code. RuntimeExceptions from the DAO calls inside each try block come
 * back as application exceptions from ExceptionMapper. After a write, save copies the id, version,
 * user and timestamp from the container the DAO returns back into the object, so a later save or
 * delete sends the current version.
 */
package com.dravodor.personnel.domain.lstb.lstbmonat;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.persistency.lstb.lstbmonat.ILstbmonatDao;
import com.dravodor.personnel.persistency.lstb.lstbmonat.LstbmonatContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStBMonat} to and from LSTBMONAT_T rows (bean {@code lStBMonatPersistencyManager}).
 */
public class LStBMonatPersistencyManager {

	/**
	 * Fetched again on each call, by bean name.
	 */
	private ILstbmonatDao getDao() {
		return UtilitiesManager.getBean("lstbmonatDao", ILstbmonatDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStBMonat[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// The readOnly flag goes to every object returned. Each one is filled from its row at
		// once, so none has to be loaded again.
		try {
			LstbmonatContainer[] containers = getDao().getRows(sort, filters);
			LStBMonat[] result = new LStBMonat[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new LStBMonat(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Fills an existing object, which keeps its identity, from the row with its object id.
	 */
	public void load(LStBMonat bo) {
		LstbmonatContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The not-found exception is thrown outside the try, so it reaches the caller as it is and
		// is not wrapped into an application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(LStBMonat bo) {
		// fillContainer then overwrites the container's values, including id and version, from the
		// object. That call is outside the try, so an exception from it is not mapped.
		LstbmonatContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			// Needs an active session, because its user code is passed to insert, update and
			// delete.
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert for an object without a stored row, and update otherwise. Both
			// return the container as written.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Without this copy-back the object would keep its old version, and the next update or
		// delete would send a stale one.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(LStBMonat bo) {
		try {
			// Sends the version held in memory along with the id and the user.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(LStBMonat bo, LstbmonatContainer c) {
		// A stub certificate with version 0 stands for the reference. An id for which isNullString
		// holds gives a null certificate.
		bo.setLStB(StringMapper.isNullString(c.oidlstb) ? null : new com.dravodor.personnel.domain.lstb.LStB(c.oidlstb, 0));
		bo.setSteuerklasse(c.steuerklasse);
		bo.setFaktor(c.faktor);
		bo.setKinder(c.kinder);
		// Church tax columns are stored as ints and turned back into the enum with from_int.
		bo.setKiStAbzugChurchTax(ChurchTaxEnum.from_int(c.kistabzugchurchtax));
		bo.setKiStAbzugEhegatteChurchTax(ChurchTaxEnum.from_int(c.kistabzugehegattechurchtax));
		bo.setSteuerfreibetragJahr(c.steuerfreibetragjahr);
		bo.setHinzurechnungsbetragJahr(c.hinzurechnungsbetragjahr);
		bo.setElstamGueltigAb(c.elstamgueltigab);
		bo.setKiStAbzugKonfession(c.kistabzugkonfession);
		bo.setKiStAbzugEhegatteKonfession(c.kistabzugehegattekonfession);
		bo.setSteuerfreibetragMonat(c.steuerfreibetragmonat);
		bo.setSteuerfreibetragWoche(c.steuerfreibetragwoche);
		bo.setSteuerfreibetragTag(c.steuerfreibetragtag);
		bo.setHinzurechnungsbetragMonat(c.hinzurechnungsbetragmonat);
		bo.setHinzurechnungsbetragWoche(c.hinzurechnungsbetragwoche);
		bo.setHinzurechnungsbetragTag(c.hinzurechnungsbetragtag);
		// The stored identity and bookkeeping values are set last, after the attributes.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(LstbmonatContainer c, LStBMonat bo) {
		// Reads through the getters, so requireLoaded runs on the object being saved.
		c.oidlstb = PersistentObjectUtils.getObjectidForContainer(bo.getLStB());
		c.steuerklasse = bo.getSteuerklasse();
		c.faktor = bo.getFaktor();
		c.kinder = bo.getKinder();
		// A null church tax is written as 0. Read back, it comes through as
		// ChurchTaxEnum.from_int(0), not as null.
		c.kistabzugchurchtax = bo.getKiStAbzugChurchTax() == null ? 0 : bo.getKiStAbzugChurchTax().value();
		c.kistabzugehegattechurchtax = bo.getKiStAbzugEhegatteChurchTax() == null ? 0 : bo.getKiStAbzugEhegatteChurchTax().value();
		c.steuerfreibetragjahr = bo.getSteuerfreibetragJahr();
		c.hinzurechnungsbetragjahr = bo.getHinzurechnungsbetragJahr();
		c.elstamgueltigab = bo.getElstamGueltigAb();
		c.kistabzugkonfession = bo.getKiStAbzugKonfession();
		c.kistabzugehegattekonfession = bo.getKiStAbzugEhegatteKonfession();
		c.steuerfreibetragmonat = bo.getSteuerfreibetragMonat();
		c.steuerfreibetragwoche = bo.getSteuerfreibetragWoche();
		c.steuerfreibetragtag = bo.getSteuerfreibetragTag();
		c.hinzurechnungsbetragmonat = bo.getHinzurechnungsbetragMonat();
		c.hinzurechnungsbetragwoche = bo.getHinzurechnungsbetragWoche();
		c.hinzurechnungsbetragtag = bo.getHinzurechnungsbetragTag();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
