package com.dravodor.accounting.domain.nominalledger;

/** Maps the short IDL form of nominal ledger accounts to the domain. */
public class NominalLedgerItemShortMapper {

	/**
	 * the account the optional short struct names (by object id), or null when the union holds no
	 * account or the struct has no object id
	 */
	public static NominalLedgerAccount toNominalLedgerAccount(com.dravodor.accounting.nominalledger.optAccount optAccount) {
		// The union holds an account only when its discriminator is true; any missing link along
		// the path gives null.
		if (optAccount == null || !optAccount.discriminator() || optAccount.account() == null
			|| optAccount.account().oidTs == null) {
			return null;
		}
		return NominalLedgerItemPersistencyManager.getNominalLedgerAccount(optAccount.account().oidTs.objectid);
	}
}
