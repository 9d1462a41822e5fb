/*
 * Reads, writes and deletes PlantPlace rows through the plantplaceDao bean. PlantPlace calls load,
 * save and delete, while getPlantPlace hands out places by id. load copies the audit fields, the
 * plant and the company number into the place. save writes them back together with the plant's
 * head company, then copies the audit fields the DAO returns onto the place.
 */
package com.dravodor.personnel.domain.plant.place;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.plant.plantplace.IPlantplaceDao;
import com.dravodor.personnel.persistency.plant.plantplace.PlantplaceContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps plant places to and from PLANTPLACE_T; bean "plantPlacePersManager". */
public class PlantPlacePersistencyManager implements IPlantPlacePersistencyManager {

	private static IPlantplaceDao dao() {
		return (IPlantplaceDao) UtilitiesManager.getApplicationContext().getBean("plantplaceDao");
	}

	/** the stored plant place with the given object id, loaded on first access; null for null */
	@Override
	public PlantPlace getPlantPlace(String objectid) {
		// An empty id is treated like null; any other id gives a place built from that id alone.
		return objectid == null || objectid.isEmpty() ? null : new PlantPlace(objectid);
	}

	static void load(PlantPlace bo) {
		PlantplaceContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// A null oidplant leaves the place without a plant.
		bo.setData(c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant), c.stdcompanyno);
	}

	static void save(PlantPlace bo) {
		PlantplaceContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		Plant plant = bo.getPlant();
		c.oidplant = plant == null ? null : plant.getObjectid();
		// Stored next to the plant; it is null when the plant or its head company is missing.
		c.oidheadcompany = plant == null || plant.getHeadCompany() == null ? null : plant.getHeadCompany().getObjectid();
		c.stdcompanyno = bo.getStandardCompanyNumber();
		try {
			// isNew picks insert or update, and the audit fields of the returned container are
			// copied back.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(PlantPlace bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
