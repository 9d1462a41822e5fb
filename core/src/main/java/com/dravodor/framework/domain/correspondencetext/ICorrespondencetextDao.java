/*
 * Offers what CorrespondenceTextPersistencyManager needs: a blank container, insert and update
 * that return the stored container, delete by id and version, and lookup by id.
 */
package com.dravodor.framework.domain.correspondencetext;

/** Data access to CORRESPONDENCETEXT_T (bean {@code correspondencetextDao}). */
public interface ICorrespondencetextDao {

	CorrespondencetextContainer getInitializedInstance();

	CorrespondencetextContainer insert(String user, CorrespondencetextContainer container);

	CorrespondencetextContainer update(String user, CorrespondencetextContainer container);

	void delete(String user, String objectid, int version);

	CorrespondencetextContainer getRowByObjectID(String objectid);
}
