package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/**
 * IDL callback of a print-service (database output) run: receives the result lines or the error.
 */
public interface PrintServiceDataStructCallback {

	void putData(String[] data);

	/**
	 * Errors arrive through one of two setters: the domain exception struct or the database
	 * exception struct.
	 */
	void setDomainException(DomainExceptionStruct exception);

	void setException(DatabaseExceptionStruct exception);
}
