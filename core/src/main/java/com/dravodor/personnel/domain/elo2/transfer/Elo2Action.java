package com.dravodor.personnel.domain.elo2.transfer;

/**
 * What the receipt of the ELStAM procedure does with an account for a procedure note
 * (Verfahrenshinweis) of the tax authorities.
 */
public enum Elo2Action {
	/** Close the account. */
	CLOSE_ACCOUNT,
	/** Close the account and protocol the note. */
	CLOSE_ACCOUNT_PROTOCOL,
	/** Close the account and protocol it as successful. */
	CLOSE_ACCOUNT_OK_PROTOCOL,
	/** Close the account; a new reference date is needed. */
	CLOSE_NEWREFDATE,
	/** Set the account back to created so it is sent again. */
	SET_CREATED,
	/** Set every account of the employer back to created. */
	SETALL_CREATED,
	/** Set this one account back to created. */
	SET_ONE_TOCREATED,
	/** Mark the account as failed; a new reference date is needed. */
	SETERROR_NEWREFDATE,
	/** Mark the account as failed and protocol the note. */
	SETERROR_PROTOCOL,
	/** Only protocol the note. */
	ONLY_PROTOCOL,
	/** Protocol the note with its details formatted. */
	PROTOCOL_DETAILS_FORMATTED,
	/** No account was found; protocol the note. */
	NOACCOUNT_PROTOCOL,
	/** A note not known yet: protocolled as new. */
	DEFAULT_NEW_VH;
}
