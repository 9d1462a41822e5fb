package com.dravodor.personnel.domain.plant;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.pcompany.PCompany;

public interface IPlantPersistencyManager {
	Plant[] query(Object p0, SimpleExpression p1);

	Plant getPlant(String p0);

	static void createPlant(PCompany p0) {
		throw new UnsupportedOperationException("IPlantPersistencyManager.createPlant is not implemented");
	}

	static Plant createPlant(String p0, int p1) {
		throw new UnsupportedOperationException("IPlantPersistencyManager.createPlant is not implemented");
	}
}
