/*
 * Maps Elo2Elstam objects to and from rows through the IElo2elstamDao bean, using an
 * Elo2elstamContainer as the row image. query and load read containers and copy every column into
 * the object through fill. save copies the object into a fresh container through fillContainer,
 * then inserts or updates it under the session user's code and writes the id, version, last user
 * and timestamp from the returned container back onto the object. delete gives the DAO the object
 * id and version. Runtime exceptions from the DAO calls inside the try blocks are rethrown as
 * application exceptions from ExceptionMapper.
 */
package com.dravodor.personnel.domain.elo2.elstam;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.personnel.persistency.elo2.elo2elstam.Elo2elstamContainer;
import com.dravodor.personnel.persistency.elo2.elo2elstam.IElo2elstamDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link Elo2Elstam} to and from ELO2ELSTAM_T rows (bean {@code elo2ElstamPersistencyManager}).
 */
public class Elo2ElstamPersistencyManager {

	/**
	 * Resolved by bean name on every call, so this class holds no DAO state.
	 */
	private IElo2elstamDao getDao() {
		return UtilitiesManager.getBean("elo2elstamDao", IElo2elstamDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public Elo2Elstam[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			Elo2elstamContainer[] containers = getDao().getRows(sort, filters);
			// Sized to the row count: four rows give four objects in DAO order, and no rows give
			// an empty array.
			Elo2Elstam[] result = new Elo2Elstam[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object gets the caller's readOnly flag before fill copies its row into it.
				result[i] = new Elo2Elstam(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(Elo2Elstam bo) {
		Elo2elstamContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so the not-found exception is not wrapped again as an
		// application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(Elo2Elstam bo) {
		Elo2elstamContainer container = getDao().getInitializedInstance();
		// fillContainer reads every value through getters that call requireLoaded. It runs before
		// the try, so an exception from it passes through unmapped.
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update. The DAO's returned container carries the values copied
			// onto the object afterwards.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(Elo2Elstam bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(Elo2Elstam bo, Elo2elstamContainer c) {
		// A stored account id that StringMapper counts as null gives no account. Otherwise the
		// account is built from just that id with version 0, and its data is not read here.
		bo.setElo2Account(StringMapper.isNullString(c.oidelo2account) ? null : new com.dravodor.personnel.domain.elo2.account.Elo2Account(c.oidelo2account, 0));
		bo.setAnidnr(c.anidnr);
		bo.setAnzKindFrei(c.anzkindfrei);
		bo.setFaktor(c.faktor);
		bo.setFreiBetrJahr(c.freibetrjahr);
		bo.setFreiBetrMonat(c.freibetrmonat);
		bo.setFreiBetrTag(c.freibetrtag);
		bo.setFreiBetrWoche(c.freibetrwoche);
		bo.setGueltigab(c.gueltigab);
		bo.setHinzuBetrJahr(c.hinzubetrjahr);
		bo.setHinzuBetrMonat(c.hinzubetrmonat);
		bo.setHinzuBetrTag(c.hinzubetrtag);
		bo.setHinzuBetrWoche(c.hinzubetrwoche);
		// The int columns are copied straight across, so whatever the container holds, including
		// 0, is kept.
		bo.setKonfAn(c.konfan);
		bo.setKonfEG(c.konfeg);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setSteuerklasse(c.steuerklasse);
		bo.setAngebdat(c.angebdat);
		bo.setDateOfBirthElstam(c.dateofbirthelstam);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(Elo2elstamContainer c, Elo2Elstam bo) {
		// The account's id is written to the container through PersistentObjectUtils.
		c.oidelo2account = PersistentObjectUtils.getObjectidForContainer(bo.getElo2Account());
		c.anidnr = bo.getAnidnr();
		c.anzkindfrei = bo.getAnzKindFrei();
		c.faktor = bo.getFaktor();
		c.freibetrjahr = bo.getFreiBetrJahr();
		c.freibetrmonat = bo.getFreiBetrMonat();
		c.freibetrtag = bo.getFreiBetrTag();
		c.freibetrwoche = bo.getFreiBetrWoche();
		c.gueltigab = bo.getGueltigab();
		c.hinzubetrjahr = bo.getHinzuBetrJahr();
		c.hinzubetrmonat = bo.getHinzuBetrMonat();
		c.hinzubetrtag = bo.getHinzuBetrTag();
		c.hinzubetrwoche = bo.getHinzuBetrWoche();
		c.konfan = bo.getKonfAn();
		c.konfeg = bo.getKonfEG();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.steuerklasse = bo.getSteuerklasse();
		c.angebdat = bo.getAngebdat();
		c.dateofbirthelstam = bo.getDateOfBirthElstam();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
