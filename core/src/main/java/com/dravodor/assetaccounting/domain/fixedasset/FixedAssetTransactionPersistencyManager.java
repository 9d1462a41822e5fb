package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.util.Date;

/** Reads asset transactions (FIXEDASSETTRANSACTION_T). */
public class FixedAssetTransactionPersistencyManager {

	/**
	 * Column names of FIXEDASSETTRANSACTION_T: one asset in one depreciation area.
	 */
	private static Criterion ofArea(FixedAsset fa, DepreciationArea area) {
		return Restrictions.and(Restrictions.eq("oidfixedasset", fa.getObjectid()), Restrictions.eq("oiddeprarea", area.getObjectid()));
	}

	/**
	 * Flags are stored as "F"/non-"F" strings. Only transactions that are neither cancelled nor
	 * cancellations count.
	 */
	private static Criterion valid() {
		return Restrictions.and(Restrictions.eq("iscancelation", "F"), Restrictions.eq("iscanceled", "F"));
	}

	private static Criterion type(TransactionEnum t) {
		return Restrictions.eq("transactenum", t.value());
	}

	public static FixedAssetTransaction getFixedAssetTransaction(String objectid) {
		return FixedAssetTransaction.PM.get(objectid);
	}

	/** the transactions of the criterion (of the asset, if given) by processing date */
	public static FixedAssetTransaction[] getTransactions(FixedAssetData fa, Criterion criterion) {
		return FixedAssetTransaction.getTransactions(fa, null, criterion);
	}

	/** the area's new addition (not cancelled), or null */
	public static FixedAssetTransaction getNewAddition(FixedAssetArea area) {
		// If several match, the one with the earliest processing date is returned.
		return FixedAssetTransaction.PM.queryFirst(new Order[] { Order.asc("processingdate") }, Restrictions.and(Restrictions.and(
				ofArea(area.getFixedAsset(), area.getDeprArea()), valid()), Restrictions.or(type(TransactionEnum.TRE_NEW_ADDITION),
				type(TransactionEnum.TRE_NEW_ADDITION_SPLIT))), new FixedAssetTransaction[0]);
	}

	/** the area's automatic depreciation (not cancelled) whose period ends on the date, or null */
	public static FixedAssetTransaction getDepreciationForToPeriod(FixedAssetArea area, Date toDate) {
		// A null date gives null without querying.
		if (toDate == null) {
			return null;
		}
		// If several match, the one with the highest sequence number, i.e. the last recorded, is
		// returned.
		return FixedAssetTransaction.PM.queryFirst(new Order[] { Order.desc("transactionseqnumber") }, Restrictions.and(Restrictions.and(
				ofArea(area.getFixedAsset(), area.getDeprArea()), valid()), Restrictions.and(type(TransactionEnum.TRE_AUTOMATIC_DEPR),
				Restrictions.eq("processingdate", toDate))), new FixedAssetTransaction[0]);
	}

	/** the area's full disposal (not cancelled) in the financial year, or null */
	public static FixedAssetTransaction checkExistenceOfDisposal(FixedAssetArea area, FAFinancialYear year) {
		// No order is given, so with several matches any one of them may come back. The year
		// bounds are inclusive (ge/le).
		return FixedAssetTransaction.PM.queryFirst(null, Restrictions.and(Restrictions.and(ofArea(area.getFixedAsset(), area.getDeprArea()),
				valid()), Restrictions.and(type(TransactionEnum.TRE_FULL_DISPOSAL), Restrictions.and(Restrictions.ge("processingdate",
				year.getValidFrom()), Restrictions.le("processingdate", year.getValidUntil())))), new FixedAssetTransaction[0]);
	}

	/** true if the area has depreciations taken over from a migration (marked by their derivation) */
	public static boolean checkDepreciationsExistenceFromMigration(FixedAsset fa, DepreciationArea area) {
		// Cancelled and cancelling transactions are ignored even when marked as migration.
		return FixedAssetTransaction.PM.exists(Restrictions.and(Restrictions.and(ofArea(fa, area), valid()),
				Restrictions.eq("derivation", "MIGRATION")));
	}

	/** removes the reference to the (cancelled, deleted) transaction from the rows of transfer sessions */
	public static void removeOIDInTransferFATransaction(FixedAssetTransaction transaction) {
		// Each row is updated on its own under its own last user id; the transaction itself is not
		// changed.
		com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao dao = com.dravodor.base.UtilitiesManager.getBean(
				"transfatransactDao", com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao.class);
		for (com.dravodor.assetaccounting.persistency.transfatransact.TransfatransactContainer row : dao.getRows(null,
				Restrictions.eq("oidfatransaction", transaction.getObjectid()))) {
			row.oidfatransaction = null;
			dao.update(row.getLastUserid(), row);
		}
	}
}
