package com.dravodor.personnel.domain.aag.dsra;

/** Storage of the received DSRA answers of the AAG procedure. */
public interface IAagDsraPersistencyManager {
	/** Deletes all DSRA answers of the employee; returns their number. */
	int delete(String oidEmployee);
}
