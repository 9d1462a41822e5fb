package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/** IDL callback of a relative query: receives the rows in blocks, or the error. */
public interface EERelativeStructCallback {

	/**
	 * May be called several times, once per block of rows.
	 */
	void putData(EERelativeStruct[] data);

	/**
	 * Reports a domain failure instead of data.
	 */
	void setDomainException(DomainExceptionStruct exception);

	void setException(DatabaseExceptionStruct exception);
}
