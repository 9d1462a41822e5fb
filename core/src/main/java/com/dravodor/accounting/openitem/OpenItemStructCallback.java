package com.dravodor.accounting.openitem;

import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/** IDL callback of an open item query: receives the open items in blocks, or the error. */
public interface OpenItemStructCallback extends com.dravodor.serverbase.query.AllCallback {

	/**
	 * Receives the open items in blocks; errors arrive through the two exception setters instead.
	 */
	void putData(OpenItemStruct[] data);

	void setDomainException(DomainExceptionStruct exception);

	void setException(DatabaseExceptionStruct exception);
}
