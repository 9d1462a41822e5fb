package com.dravodor.accounting.domain.financesetup;

/** Reconciliation type of the finance setup: 1 = bank reconciliation used, 0 = not used. */
public class ReconciliationTypeMapper {

	public static final short NONE = 0;
	public static final short BANK_RECONCILIATION = 1;

	public static boolean toBoolean(short reconciliationType) {
		// Any value other than 1 counts as no bank reconciliation. For example, 2 gives false.
		return reconciliationType == BANK_RECONCILIATION;
	}

	public static short toReconciliationType(boolean bankReconciliation) {
		return bankReconciliation ? BANK_RECONCILIATION : NONE;
	}
}
