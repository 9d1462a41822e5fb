/*
 * Immutable code and description of an account. Jackson reads them through the constructor's
 * accountCode and description properties and stores them without checks, so either can be null.
 */
package com.dravodor.accounting.domain.eaudit.export.common.context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Code and description of an exported account. */
public class AccountInfo {

	private final String mAccountCode;
	private final String mDescription;

	@JsonCreator
	public AccountInfo(@JsonProperty("accountCode") String accountCode, @JsonProperty("description") String description) {
		mAccountCode = accountCode;
		mDescription = description;
	}

	public String getAccountCode() {
		return mAccountCode;
	}

	public String getDescription() {
		return mDescription;
	}
}
