/*
 * Offers only lookup of a credit model row by its object id.
 */
package com.dravodor.personnel.persistency.global.creditmodel;

public interface ICreditmodelDao {
	CreditmodelContainer getRowByObjectID(String objectid);
}
