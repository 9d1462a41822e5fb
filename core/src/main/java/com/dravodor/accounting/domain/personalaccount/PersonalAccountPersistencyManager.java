package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;

public class PersonalAccountPersistencyManager {

	public static PersonalAccount getPersonalAccount(String arg0) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.getPersonalAccount");
	}

	public static int getRowCount(Criterion arg0) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.getRowCount");
	}

	public static PersistencyDataSet getDataSet(Order[] arg0, Criterion arg1) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.getDataSet");
	}

	public static void buildObjectFromContainer(PersonalaccountContainer arg0, boolean arg1) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.buildObjectFromContainer");
	}

	public static PersonalAccount buildObjectFromContainer(PersonalaccountContainer arg0, boolean arg1, boolean arg2) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.buildObjectFromContainer");
	}

	public static void getTypedPersonalAccountByCode(AccountingCompany arg0, boolean arg1, String arg2) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.getTypedPersonalAccountByCode");
	}

	public static Supplier getSupplier(Object arg0) {
		throw new UnsupportedOperationException("PersonalAccountPersistencyManager.getSupplier");
	}
}
