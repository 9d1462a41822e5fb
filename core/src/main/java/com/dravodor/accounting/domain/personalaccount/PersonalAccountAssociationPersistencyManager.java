package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.base.persistency.PersistencyDataSet;

public class PersonalAccountAssociationPersistencyManager {

	public static PersistencyDataSet getDataSet(Order[] arg0, Criterion arg1) {
		throw new UnsupportedOperationException("PersonalAccountAssociationPersistencyManager.getDataSet");
	}

	public static PersonalAccountAssociation[] getPersonalAccountAssociations(IAccountingCompany arg0) {
		throw new UnsupportedOperationException("PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociations");
	}

	public static void buildObjectFromContainer(PersaccassoContainer arg0, boolean arg1) {
		throw new UnsupportedOperationException("PersonalAccountAssociationPersistencyManager.buildObjectFromContainer");
	}

	public static String getPersonalAccountAssociation(String arg0) {
		throw new UnsupportedOperationException("PersonalAccountAssociationPersistencyManager.getPersonalAccountAssociation");
	}
}
