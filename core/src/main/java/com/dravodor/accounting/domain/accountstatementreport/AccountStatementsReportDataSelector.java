package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the selectors of the account statements: besides the selection check of the subclasses
 * it notes the accounts whose entries of the printed periods are not journalized yet, i.e. whose
 * audit trail (journal) has not been printed.
 */
public class AccountStatementsReportDataSelector {

	/**
	 * Once true it stays true, since nothing here resets it; it records that at least one account
	 * checked so far has unjournalized entries.
	 */
	public boolean mAuditTrailPrintIsMissing;

	/**
	 * Account codes in the order they were first noted, each at most once. The getter returns this
	 * live list, and it must not be set to null while checks still run.
	 */
	public List<String> mAuditTrailPrintMissingList = new ArrayList<>();

	/**
	 * The selector for the preset: nominal ledger accounts for the nominal ledger and cash book statements, personal
	 * accounts otherwise (so the start can pass a selector as its preset).
	 */
	@com.fasterxml.jackson.annotation.JsonCreator(mode = com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING)
	public static AccountStatementsReportDataSelector forPreset(AccountStatementsReportPresetData preset) {
		// The cash book uses nominal ledger accounts too, so it shares their selector; every other
		// account type gets the personal account selector.
		if (preset.getAccountType() == com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER
				|| preset.getAccountType() == com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			return new AccountStatementsReportDataSelectorNLAccounts(preset);
		}
		return new AccountStatementsReportDataSelectorPersonalAccounts(preset);
	}

	public List<String> getAuditTrailPrintMissingList() {
		return mAuditTrailPrintMissingList;
	}

	public void setAuditTrailPrintMissingList(List<String> value) {
		mAuditTrailPrintMissingList = value;
	}

	/**
	 * Notes the account (by its code) if it has finished entries from the start of {@code from} to
	 * the end of {@code until} that are not journalized.
	 *
	 * @param accountColumn the entry column that references the account (oidaccount, oidpersonalacc)
	 */
	protected void checkAuditTrail(String accountColumn, String oidAccount, String code, FinancialPeriod from, FinancialPeriod until) {
		// Without both periods there is no date range, so nothing is checked and nothing is noted.
		if (from == null || until == null) {
			return;
		}
		boolean missing;
		try {
			// Both bounds are inclusive, from the first day of from to the last day of until; a
			// single finished, unjournalized entry of the account is enough.
			missing = UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(null, Restrictions.conjunction(
					Restrictions.eq(accountColumn, oidAccount),
					Restrictions.ge("transactiondate", from.getValidFrom()),
					Restrictions.le("transactiondate", until.getValidUntil()),
					Restrictions.eq("isunfinished", BooleanMapper.toString(false)),
					Restrictions.eq("isjournalized", BooleanMapper.toString(false)))).length > 0;
		} catch (RuntimeException e) {
			// Runtime failures of the lookup reach the caller as application exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (missing) {
			mAuditTrailPrintIsMissing = true;
			// Several rows can carry the same code, but it is listed once.
			if (!mAuditTrailPrintMissingList.contains(code)) {
				mAuditTrailPrintMissingList.add(code);
			}
		}
	}
}
