package com.dravodor.framework.domain.errormessage;

import com.dravodor.base.error.ErrorDomain;

/**
 * An error message constant (usually of an enum) with number, default text and domain.
 */
public interface TranslatableErrorMessage {

	/**
	 * Returns an immutable ErrorDetails with number and default text.
	 */
	ErrorDetails getErrorDetails();

	ErrorDomain getErrorDomain();
}
