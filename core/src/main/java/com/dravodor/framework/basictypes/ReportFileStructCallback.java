package com.dravodor.framework.basictypes;

import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/**
 * IDL callback of a print command: receives the result (file URLs or progress lines) or the error.
 */
public interface ReportFileStructCallback extends com.dravodor.serverbase.query.AllCallback {

	/**
	 * The same three methods as PrintServiceDataStructCallback, but this interface also extends
	 * AllCallback.
	 */
	void putData(String[] data);

	void setDomainException(DomainExceptionStruct exception);

	void setException(DatabaseExceptionStruct exception);
}
