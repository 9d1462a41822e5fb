/*
 * Reads and writes PLANT_T rows for Plant through a DAO that is fetched as the bean "plantDao" on
 * each call. The instance methods serve callers through IPlantPersistencyManager. The
 * package-private static load, save, delete and getRowCount are what Plant calls for itself. A
 * Plant built from an object id alone is filled when load runs, while query fills each row
 * immediately. Dates are stored as strings via DateMapper, and writes carry the session user's
 * code.
 */
package com.dravodor.personnel.domain.plant;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.plant.plant.IPlantDao;
import com.dravodor.personnel.persistency.plant.plant.PlantContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps plants to and from PLANT_T; the Spring bean "plantPersistencyManager". */
public class PlantPersistencyManager implements IPlantPersistencyManager {

	private static IPlantDao dao() {
		return (IPlantDao) UtilitiesManager.getApplicationContext().getBean("plantDao");
	}

	/** the stored plant with the given object id, for the persistency managers of its parts */
	public static Plant plant(String objectid) {
		// Same as getPlant, but static, so the part managers can reach it without the bean.
		return new Plant(objectid);
	}

	@Override
	public Plant[] query(Order[] order, Criterion criterion) {
		PlantContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		Plant[] result = new Plant[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Created with id and version, then fill sets the head company, key and event date
			// from the same row.
			result[i] = new Plant(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i]);
		}
		return result;
	}

	@Override
	public Plant getPlant(String objectid) {
		return new Plant(objectid);
	}

	@Override
	public Plant createPlant(PCompany headCompany) {
		Plant plant = new Plant();
		// Only the head company is set; the key and event date stay null, and checkKey rejects a
		// missing key.
		plant.setHeadCompany(headCompany);
		return plant;
	}

	@Override
	public Plant createPlant(String objectid, int version) {
		return new Plant(objectid, version);
	}

	static void load(Plant plant) {
		PlantContainer c;
		try {
			c = dao().getRowByObjectID(plant.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row becomes a data-not-found exception for the object id.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(plant.getObjectid());
		}
		fill(plant, c);
	}

	static void save(Plant plant) {
		PlantContainer c = dao().getInitializedInstance();
		c.setObjectid(plant.getObjectid());
		c.setObjectTS(plant.getTimestamp());
		c.setLastUserid(plant.getLastuser());
		c.setVersion(plant.getVersion());
		// A null head company is stored as a null id, which fill reads back as null.
		c.oidheadcompany = plant.getHeadCompany() == null ? null : plant.getHeadCompany().getObjectid();
		c.plantkey = plant.getPlantKey();
		c.dateofeventdsbd = DateMapper.toString(plant.getDateOfEventDsbd());
		try {
			// isNew chooses insert or update. The container returned by the DAO supplies the id,
			// timestamp and version copied back below.
			c = plant.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		plant.setLastuser(c.getLastUserid());
		plant.setObjectid(c.getObjectid());
		plant.setTimestamp(c.getObjectTS());
		plant.setVersion(c.getVersion());
	}

	static void delete(Plant plant) {
		try {
			dao().delete(user(), plant.getObjectid(), plant.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Backs Plant.checkKey's uniqueness test; DAO failures are rethrown as application exceptions.
	 */
	static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(Plant plant, PlantContainer c) {
		plant.setLastuser(c.getLastUserid());
		plant.setTimestamp(c.getObjectTS());
		plant.setVersion(c.getVersion());
		// A null head company id stays null instead of being passed to the company lookup.
		plant.setData(c.oidheadcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidheadcompany), c.plantkey,
				DateMapper.toDate(c.dateofeventdsbd));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
