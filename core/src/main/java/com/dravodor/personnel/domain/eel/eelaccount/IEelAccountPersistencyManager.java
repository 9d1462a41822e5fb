/*
 * Persistence contract for EEL accounts: load, save and delete one account, delete all accounts of
 * an employee, and query by criterion with a read-only flag.
 */
package com.dravodor.personnel.domain.eel.eelaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEelAccountPersistencyManager {
	void load(EelAccount eelAccount);
	void save(EelAccount eelAccount);
	void delete(EelAccount eelAccount);
	/** Deletes all EEL accounts of the employee. */
	void delete(String oidEmployee);
	EelAccount[] query(Order[] orders, Criterion criterion, boolean readOnly);
}
