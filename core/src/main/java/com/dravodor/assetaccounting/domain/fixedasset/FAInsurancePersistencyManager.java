package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads and deletes the insurances of an asset (FAINSURANCE_T). */
public class FAInsurancePersistencyManager {

	public static FAInsurance[] getInsurancesRels(FixedAsset fa) {
		// No order is given. The asset must not be null.
		return FAInsurance.PM.query(null, Restrictions.eq("oidfixedasset", fa.getObjectid()), new FAInsurance[0]);
	}

	/** deletes all insurances of the asset */
	public static void delete(FixedAsset fa) {
		// Deletes by criterion in one call, not through each insurance's deleteImpl.
		FAInsurance.PM.deleteWhere(Restrictions.eq("oidfixedasset", fa.getObjectid()));
	}
}
