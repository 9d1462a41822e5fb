package com.dravodor.personnel.domain.plant;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

/** Persistency manager of plants, bean "plantPersistencyManager". */
public interface IPlantPersistencyManager {
	/** the plants matching the criterion (columns of PLANT_T) */
	Plant[] query(Order[] order, Criterion criterion);

	/** the stored plant with the given object id (loaded on first access) */
	Plant getPlant(String objectid);

	/** a new plant of the given head company */
	Plant createPlant(PCompany headCompany);

	/** the stored plant of the given version, e.g. to delete it */
	Plant createPlant(String objectid, int version);
}
