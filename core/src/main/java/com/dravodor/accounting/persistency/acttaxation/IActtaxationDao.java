package com.dravodor.accounting.persistency.acttaxation;

public interface IActtaxationDao {

	ActtaxationContainer getRowByObjectID(String string);

	ActtaxationContainer[] getRows(Object object, Object object1);
}
