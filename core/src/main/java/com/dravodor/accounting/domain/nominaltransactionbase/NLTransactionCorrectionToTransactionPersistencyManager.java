package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

/** The link of a correction transaction to the transaction (document) it corrects, in NLTRANSCORR_T. */
public class NLTransactionCorrectionToTransactionPersistencyManager {

	private static INltranscorrDao dao() {
		return UtilitiesManager.getBean("nltranscorrDao", INltranscorrDao.class);
	}

	private static NltranscorrContainer row(NominalTransactionBase transaction) {
		NltranscorrContainer[] rows = dao().getRows(null, Restrictions.eq("oidtransaction", transaction.getObjectid()));
		// If several rows match, only the first counts and the others are ignored.
		return rows.length == 0 ? null : rows[0];
	}

	/** the transaction the correction transaction corrects, or null */
	public static NominalTransactionBase getCorrectionToDocument(NominalTransactionBase nominalTransactionBase) {
		NltranscorrContainer c = row(nominalTransactionBase);
		return c == null ? null : NominalTransactionBasePersistencyManager.getTransaction(c.oidcorrectedtransaction);
	}

	/** stores (or replaces, or with null removes) the link of the saved transaction to the document it corrects */
	static void save(NominalTransactionBase transaction, INominalTransactionBase corrected) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		NltranscorrContainer c = row(transaction);
		if (corrected == null) {
			if (c != null) {
				dao().delete(user, c.getObjectid(), c.getVersion());
			}
			return;
		}
		// The cast requires the corrected document to be a NominalTransactionBase; any other
		// implementation throws ClassCastException here.
		String oid = ((NominalTransactionBase) corrected).getObjectid();
		// The link already points to this document: nothing is written, so the row keeps its
		// version.
		if (c != null && oid.equals(c.oidcorrectedtransaction)) {
			return;
		}
		// There is at most one link row per correction transaction: an existing row is updated in
		// place instead of adding another.
		if (c == null) {
			c = dao().getInitializedInstance();
			c.oidtransaction = transaction.getObjectid();
			c.oidcorrectedtransaction = oid;
			dao().insert(user, c);
		} else {
			c.oidcorrectedtransaction = oid;
			dao().update(user, c);
		}
	}

	/** the link goes with the correction transaction */
	static void delete(NominalTransactionBase transaction) {
		NltranscorrContainer c = row(transaction);
		if (c != null) {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), c.getObjectid(), c.getVersion());
		}
	}
}
