/*
 * Declares one lookup returning a single WagefactorContainer for an object id string.
 */
package com.dravodor.personnel.persistency.designationtype.wagefactor;

public interface IWagefactorDao {
	WagefactorContainer getRowByObjectID(String objectid);
}
