/*
 * Reads, writes and deletes plant place periods through the plantplacetpDao bean. Every read goes
 * through the private query or through load, and both end in fill, which builds the owner, federal
 * state and address from the row. getOfPlantPlace serves PlantPlace's history and passes the place
 * itself, while queryAll lets each row name its own place. save takes the extra plant, head
 * company and company number columns from the period's place as it is at the time of saving.
 */
package com.dravodor.personnel.domain.plant.place;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.persistency.plant.plantplacetp.IPlantplacetpDao;
import com.dravodor.personnel.persistency.plant.plantplacetp.PlantplacetpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps the periods of plant places to and from PLANTPLACETP_T; bean "plantPlaceTPPersManager". Each row also
 * carries plant, head company and company number of its place (oidplant, oidheadcompany, stdcompanyno), so that
 * periods can be selected by them.
 */
public class PlantPlaceTPPersistencyManager {

	private static IPlantplacetpDao dao() {
		return (IPlantplacetpDao) UtilitiesManager.getApplicationContext().getBean("plantplacetpDao");
	}

	/** the periods matching the criterion, each with its plant place; read-only when asked */
	public PlantPlaceTP[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		// No place is passed, so every period gets its own new PlantPlace built from its row's
		// oidplantplace, even when several rows name the same place.
		return query(order, criterion, null, readOnly);
	}

	static PlantPlaceTP[] getOfPlantPlace(PlantPlace plantPlace) {
		// History periods are read-only, sorted by validfrom and then effectivefrom, and all of
		// them share the given place instance.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidplantplace", plantPlace.getObjectid()), plantPlace, true);
	}

	private static PlantPlaceTP[] query(Order[] order, Criterion criterion, PlantPlace plantPlace, boolean readOnly) {
		PlantplacetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantPlaceTP[] result = new PlantPlaceTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			PlantPlace owner = plantPlace != null ? plantPlace : owner(rows[i]);
			// Only the object id is set here; fill supplies the version, timestamp and last user.
			result[i] = new PlantPlaceTP(readOnly);
			result[i].setObjectid(rows[i].getObjectid());
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	static void load(PlantPlaceTP tp) {
		PlantplacetpContainer c;
		try {
			c = dao().getRowByObjectID(tp.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// Builds a new owner from the row, replacing any place the period already had.
		fill(tp, c, owner(c));
	}

	static void save(PlantPlaceTP tp) {
		PlantplacetpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		PlantPlace place = tp.getPlantPlace();
		// A place is required, because its getters are called without a null check.
		Plant plant = place.getPlant();
		c.oidplantplace = place.getObjectid();
		c.oidplant = plant == null ? null : plant.getObjectid();
		c.oidheadcompany = plant == null || plant.getHeadCompany() == null ? null : plant.getHeadCompany().getObjectid();
		c.stdcompanyno = place.getStandardCompanyNumber();
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		c.shortdescription = tp.getShortdescription();
		c.oidfederalstate = tp.getFederalState() == null ? null : tp.getFederalState().getObjectid();
		PostalAddress address = tp.getAddress();
		// Without an address, the four address columns keep their initialized values.
		if (address != null) {
			c.street = address.getStreet();
			c.postalcode = address.getPostalCode();
			c.domicile = address.getCity();
			c.district = address.getDistrict();
		}
		// A null closing date is stored as null without going through DateMapper.
		c.closingdate = tp.getClosingDate() == null ? null : DateMapper.toString(tp.getClosingDate());
		try {
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
	}

	static void delete(PlantPlaceTP tp) {
		try {
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Builds a new PlantPlace from the id alone; a null oidplantplace gives no owner.
	 */
	private static PlantPlace owner(PlantplacetpContainer c) {
		return c.oidplantplace == null ? null : new PlantPlace(c.oidplantplace);
	}

	private static void fill(PlantPlaceTP tp, PlantplacetpContainer c, PlantPlace owner) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		// For a period filled here, the address is always built, even when all four columns are
		// null. A null oidfederalstate gives no federal state.
		tp.setData(owner, DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), c.shortdescription, c.oidfederalstate == null ? null : new FederalState(c.oidfederalstate),
				new PostalAddress(c.street, c.postalcode, c.domicile, c.district), DateMapper.toDate(c.closingdate));
	}

	/**
	 * The user code of the current session, passed to every insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
