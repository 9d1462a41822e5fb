package com.dravodor.accounting.servantimpl.nominaltransactionbase;

import com.dravodor.accounting.basictypes.filter.CriteriaUtils;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Adds filters on the transaction header (NLTRANSACTION_T) to a junction, for searches that
 * select batches or transactions by what their transactions carry. A null or empty value adds
 * nothing; "*" and "?" in a number act as wildcards.
 */
public class TransactionQueryBuilder {

	private TransactionQueryBuilder() {
	}

	/**
	 * The reference number of a transaction is unique only within its company and type (sales
	 * invoices number their own references, purchase invoices carry the supplier's); so the search
	 * is held to the company, and to the type when one is given.
	 */
	public static void addReferenceNumber(String referenceNumber, Junction junction, String oidCompany,
			TransactionType transactionType) {
		// A blank reference adds nothing, not even the company restriction.
		if (referenceNumber == null || referenceNumber.trim().isEmpty()) {
			return;
		}
		CriteriaUtils.addWildcardIfPresent(junction, "NLTRANSACTION_T.REFERENCENUMBER", referenceNumber.trim());
		// The company is restricted only together with a reference number.
		junction.add(Restrictions.eq("NLTRANSACTION_T.OIDCOMPANY", oidCompany));
		if (transactionType != null) {
			addTransactionType(transactionType, junction);
		}
	}

	public static void addSequenceNumber(String sequenceNumber, Junction junction) {
		// Only null is caught here. A blank sequence number is passed on as an empty string, and
		// addWildcardIfPresent decides what it adds.
		if (sequenceNumber == null) {
			return;
		}
		CriteriaUtils.addWildcardIfPresent(junction, "NLTRANSACTION_T.SEQUENCENUMBER", sequenceNumber.trim());
	}

	public static void addTransactionType(TransactionType transactionType, Junction junction) {
		if (transactionType == null) {
			return;
		}
		// The type is stored by its persistent value, not by the enum name.
		junction.add(Restrictions.eq("NLTRANSACTION_T.TRANSACTIONTYPE", transactionType.persistentValue()));
	}
}
