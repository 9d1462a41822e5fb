/*
 * Deletes self-service password entries and finds one by object id.
 */
package com.dravodor.personnel.domain.employee.selfservice;

public interface ISelfServicePasswordPersistencyManager {

	void delete(SelfServicePassword pSelfServicePassword0);

	SelfServicePassword getByObjectid(Long pLong0);
}
