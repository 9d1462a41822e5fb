package com.dravodor.framework.basictypes;

import com.dravodor.base.corba.CorbaExceptionTranslatorFactory;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;

public final class CorbaExceptionMapper {

	private CorbaExceptionMapper() {
	}

	/** the struct that carries a domain exception to the client (callback) */
	public static DomainExceptionStruct toDomainExceptionStruct(BusinessDomainException exception) {
		// The translator is fetched from the factory on every call rather than kept in a field.
		return CorbaExceptionTranslatorFactory.getTranslator().translateIntoDomainExceptionStruct(exception);
	}
}
