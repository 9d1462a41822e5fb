/*
 * Ties each checked e-audit field to the error that is reported when the field has no value. A
 * field counts as mandatory exactly when it carries such an error.
 */
package com.dravodor.accounting.domain.eaudit.export.common.types;

import com.dravodor.accounting.domain.eaudit.validation.EAuditErrorMessage;

import java.util.Optional;

/** Fields of the e-audit records that are checked: mandatory ones name the error of a missing value. */
public enum EAuditFieldType {

	BALANCE_SHEET_TYPE(EAuditErrorMessage.BALANCE_SHEET_TYPE_MISSING),
	SENDER_NUMBER(EAuditErrorMessage.SENDER_NUMBER_MISSING),
	RECEIVER_NUMBER(EAuditErrorMessage.RECEIVER_NUMBER_MISSING),
	AUDITED_COMPANY_NUMBER(EAuditErrorMessage.AUDITED_COMPANY_NUMBER_MISSING),
	/**
	 * Every constant here passes a message, so isMandatory is true and getMissingErrorMessage is
	 * non-empty for each of them.
	 */
	ACCOUNT_CODE(EAuditErrorMessage.ACCOUNT_CODE_MISSING);

	private final EAuditErrorMessage mMissingErrorMessage;

	EAuditFieldType(EAuditErrorMessage missingErrorMessage) {
		mMissingErrorMessage = missingErrorMessage;
	}

	public boolean isMandatory() {
		return mMissingErrorMessage != null;
	}

	public Optional<EAuditErrorMessage> getMissingErrorMessage() {
		return Optional.ofNullable(mMissingErrorMessage);
	}
}
