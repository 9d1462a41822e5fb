package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominalledger.NominalledgeraccountContainer;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountSelectionCheck;
import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.Map;

/**
 * Filters the nominal ledger accounts (and cash books) of the account statements by the accounts
 * chosen in the preset and notes those whose audit trail is missing.
 */
public class AccountStatementsReportDataSelectorNLAccounts extends AccountStatementsReportDataSelector {

	private final AccountStatementsReportPresetData mPreset;

	public AccountStatementsReportDataSelectorNLAccounts(AccountStatementsReportPresetData preset) {
		mPreset = preset;
	}

	/**
	 * whether the row (row[1] the account setting of the company) belongs to the selection
	 *
	 * @param taxCodeSelection the preset chooses accounts by tax code; the setting row holds no tax
	 *                         code, so this selection is left to the query
	 */
	public boolean validateDatasetElement(Object[] row, boolean accountSelection, boolean taxCodeSelection,
			FinancialPeriod from, FinancialPeriod until, Map<String, Integer> periodsOrder) {
		// row[1] must hold the company setting of the account, or the cast fails.
		NlitemcompanysetContainer setting = (NlitemcompanysetContainer) row[1];
		// With account selection on, only the settings the preset chose pass, compared by
		// objectid. The taxCodeSelection and periodsOrder arguments are not read here.
		if (accountSelection && !PersonalAccountSelectionCheck.oids(mPreset.getNLAccounts()).contains(setting.getObjectid())) {
			return false;
		}
		// Only rows that passed the selection are checked. The setting's objectid is matched
		// against the entries' oidaccount, and the account is noted by its nominal ledger item
		// code.
		checkAuditTrail("oidaccount", setting.getObjectid(), setting.nominalledgeritemcode, from, until);
		return true;
	}

	/**
	 * the rows of the statements: the nominal ledger account (row[0]) and its setting in the preset's company (row[1]),
	 * by code; for the cash book the cash accounts only
	 */
	public SelectGeneratorDataSet getDataSet() {
		// Ordered by code, then by objectid, so rows with equal codes keep a stable order between
		// runs.
		return generator(true).makeDataset();
	}

	public int getRowCount() {
		// A count needs no order, so the sort is left off.
		return generator(false).getRowCount();
	}

	private SelectGenerator generator(boolean ordered) {
		// Each account is joined to its setting in the preset's company only, which gives one row
		// per account that has a setting there.
		Junction where = Restrictions.conjunction(Restrictions.eqProperty("ns.oidnominalledgeraccount", "na.objectid"),
				Restrictions.eq("ns.oidcompany", mPreset.getCompany().getObjectid()));
		// The category is compared by ordinal, so reordering the AssetCategory constants changes
		// which accounts count as cash books.
		if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			where.add(Restrictions.eq("na.accountcategory", AssetCategory.CASHACCOUNT.ordinal()));
		}
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("NOMINALLEDGERACCOUNT_T", "na", NominalledgeraccountContainer.class),
				new SelectGeneratorViewDescription("NLITEMCOMPANYSET_T", "ns", NlitemcompanysetContainer.class) },
				ordered ? new Order[] { Order.asc("ns.nominalledgeritemcode"), Order.asc("ns.objectid") } : null, where, null, false);
	}
}
