package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.fixedasset.FASplitDeprAccount;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the postings of the depreciation, special depreciation and interest transactions of a
 * depreciation run. The accounts of the area in work are set first ({@link #setAccounts}); the
 * depreciation is posted on the area's depreciation accounts (split by their percentages) against
 * the asset account, or against the valuation adjustment account where the setup posts depreciation
 * indirectly.
 */
public class DepreciationPostingAndProtocol {

	private static final BigDecimal HUNDRED = new BigDecimal(100);

	/** the accounts of the area in work (per thread: runs of different sessions do not meet) */
	private static final ThreadLocal<FixedAssetArea> AREA = new ThreadLocal<>();

	/** takes the accounts of the area for the postings built next */
	public static void setAccounts(FixedAssetArea area) {
		// The area stays set for this thread until the next call, so each area's postings must be
		// built after its own setAccounts call.
		AREA.set(area);
	}

	/**
	 * The postings of the transaction (types other than additions and disposals): one posting per
	 * depreciation account of the area, the amount split by the accounts' percentages (the last
	 * account takes the rounding difference); one posting on no account if the area has none.
	 */
	public static DepreciationPostingAndProtocolHelper[] postingsForOthers(Date documentDate, AssetaccountingSetup setup,
			FixedAssetTransaction transaction, Language language, boolean transferFin, boolean transferCost) {
		// This needs setAccounts on the same thread first. Without it, area is null and the next
		// line throws NullPointerException.
		FixedAssetArea area = AREA.get();
		// The valuation account is taken only if the setup posts indirectly and the area has one.
		// Otherwise the asset account is the contra account.
		NominalLedgerAccount contra = setup.getIsIndirDeprWithValAcc() && area.getAccValuationDepreciation() != null
				? area.getAccValuationDepreciation() : area.getAssetAccount();
		// A missing amount is posted as zero.
		BigDecimal amount = transaction.getAmount() == null ? BigDecimal.ZERO : transaction.getAmount();
		FASplitDeprAccount[] splits = area.getFASplitDeprAccounts();
		List<DepreciationPostingAndProtocolHelper> result = new ArrayList<>();
		if (splits == null || splits.length == 0) {
			// Without depreciation accounts there is a single posting with a null account for the
			// whole amount.
			result.add(posting(documentDate, transaction, language, null, contra, amount, transferFin, transferCost, area));
		} else {
			BigDecimal rest = amount;
			for (int i = 0; i < splits.length; i++) {
				BigDecimal part;
				// The last account takes what is left, whatever its own percentage, so the parts
				// always add up to the amount. Example: 10.00 at 33.33/33.33/33.34 gives 3.33,
				// 3.33 and 3.34.
				if (i == splits.length - 1) {
					part = rest;
				} else {
					// A missing percentage gives a part of zero, so its share falls to the last
					// account.
					BigDecimal percentage = splits[i].getPercentage() == null ? BigDecimal.ZERO : splits[i].getPercentage();
					// The part is rounded to 2 decimals half-even. Example: 0.125 becomes 0.12 and
					// 0.135 becomes 0.14.
					part = amount.multiply(percentage).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
					rest = rest.subtract(part);
				}
				result.add(posting(documentDate, transaction, language, splits[i].getDeprAccount(), contra, part, transferFin,
						transferCost, area));
			}
		}
		return result.toArray(new DepreciationPostingAndProtocolHelper[0]);
	}

	private static DepreciationPostingAndProtocolHelper posting(Date documentDate, FixedAssetTransaction transaction,
			Language language, NominalLedgerAccount account, NominalLedgerAccount contra, BigDecimal amount, boolean transferFin,
			boolean transferCost, FixedAssetArea area) {
		DepreciationPostingAndProtocolHelper p = new DepreciationPostingAndProtocolHelper();
		p.setAmount(amount);
		p.setAccount(account);
		p.setContraAccount(contra);
		p.setDocumentDate(documentDate);
		p.setProcessingDate(transaction.getProcessingDate());
		p.setOidFATransaction(transaction.getObjectid());
		p.setOidFixedAsset(transaction.getFixedAsset().getObjectid());
		p.setFixedAssetCode(transaction.getFixedAsset().getCode());
		p.setDeprAreaCode(area.getDeprArea().getCode());
		p.setTransactionType(transaction.getTransactionEnum());
		p.setAnalysisCodes(transaction.getAnalysisCodes());
		p.setPostingText(transaction.getPostingText() != null && !transaction.getPostingText().isEmpty() ? transaction.getPostingText()
				: EnumTexts.toString(language, transaction.getTransactionEnum()) + " " + transaction.getFixedAsset().getCode());
		p.setTransferFin(transferFin);
		p.setTransferCost(transferCost);
		return p;
	}
}
