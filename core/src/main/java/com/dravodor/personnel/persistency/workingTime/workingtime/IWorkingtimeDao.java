/*
 * Declares single-row access to WorkingtimeContainer: initialized instance, insert, update, delete
 * by object id and version, and lookup by object id. There is no multi-row read.
 */
package com.dravodor.personnel.persistency.workingTime.workingtime;

public interface IWorkingtimeDao {
	WorkingtimeContainer getInitializedInstance();

	WorkingtimeContainer insert(String user, WorkingtimeContainer container);

	WorkingtimeContainer update(String user, WorkingtimeContainer container);

	void delete(String user, String objectid, int version);

	WorkingtimeContainer getRowByObjectID(String objectid);
}
