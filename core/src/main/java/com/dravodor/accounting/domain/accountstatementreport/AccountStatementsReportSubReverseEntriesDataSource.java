/*
 * Builds the list of contra lines for one entry in the constructor and then serves it to
 * JasperReports through the JRDataSource cursor. To do so it loads all other entries of the
 * entry's transaction, ordered by entryno. The lines are numbered from 1, and when the transaction
 * row has a session each is inserted through the reverse entries persistency manager before it is
 * kept in memory. next and getFieldValue only read the in-memory list, and next must be called
 * before the first getFieldValue.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.accstrepsub.AccstrepreventryContainer;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The contra entries of a transaction row of an account statement: the other nominal ledger entries of the same
 * transaction with their account (personal account or nominal account code and name), text and amount (in base or
 * entered currency, as the statement shows). The lines are also written under the report session.
 * Fields: Field_AccountCode, Field_AccountName, Field_Description, Field_DebitAmount, Field_CreditAmount.
 */
public class AccountStatementsReportSubReverseEntriesDataSource implements JRDataSource {

	/**
	 * Filled once in the constructor and only read afterwards; its order is the entryno order of
	 * the query.
	 */
	private final List<AccstrepreventryContainer> mRows = new ArrayList<>();
	/**
	 * At -1 the cursor sits before the first row, so the first next() moves it to 0. Calling
	 * getFieldValue before next() would ask the list for index -1 and throw.
	 */
	private int mRow = -1;

	public AccountStatementsReportSubReverseEntriesDataSource(AccountStatementsReportSubTransactionContainer transaction,
			NlentryContainer entry, Language companyLanguage, Language selectedLanguage, RegionalSettings regionalSettings,
			BigDecimalFormatter formatter, FinanceCurrencyType currencyType, ReportMediaType outputFormat) {
		// Without a transaction there are no other entries to look up, so the source stays empty
		// and next() returns false at once.
		if (entry.oidtransaction == null) {
			return;
		}
		// Excluding the entry's own objectid leaves only the other side of the transaction.
		NlentryContainer[] others = UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(
				new Order[] { Order.asc("entryno") },
				Restrictions.and(Restrictions.eq("oidtransaction", entry.oidtransaction), Restrictions.ne("objectid", entry.getObjectid())));
		int line = 0;
		for (NlentryContainer other : others) {
			AccstrepreventryContainer row = AccountStatementsReportSubReverseEntriesPersistencyManager.newRow();
			row.sessionid = transaction.getSessionID();
			row.oidnlentry = entry.getObjectid();
			// Numbering restarts for each entry: with three other entries the lines get 1, 2 and
			// 3.
			row.lineno = ++line;
			// A personal account reference is used before a nominal account reference. If neither
			// is set, the code and name stay as newRow left them.
			if (other.oidpersonalacc != null) {
				PersonalAccount account = PersonalAccountPersistencyManager.getPersonalAccount(other.oidpersonalacc);
				row.accountcode = account.getCode();
				row.accountname = account.getShortAddress();
			} else if (other.oidaccount != null) {
				Object setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(other.oidaccount);
				// If the lookup gives anything other than an NLAccountCompanySetting, null
				// included, the code and name stay unset.
				if (setting instanceof NLAccountCompanySetting) {
					row.accountcode = ((NLAccountCompanySetting) setting).getNominalLedgerItemCode();
					row.accountname = ((NLAccountCompanySetting) setting).getNominalLedgerItemDescription(selectedLanguage);
				}
			}
			row.description = other.description;
			// Only ENTERED_CURRENCY uses the entered amount; any other currency type, null
			// included, takes the base amount.
			BigDecimal amount = currencyType == FinanceCurrencyType.ENTERED_CURRENCY ? other.enteredamount : other.baseamount;
			// Exactly one amount column is filled, chosen by the debit flag: a debit of 100 gives
			// debit 100 and credit null, and a credit of 100 gives credit 100 and debit null.
			row.debitamount = other.debit ? amount : null;
			row.creditamount = other.debit ? null : amount;
			// Without a session id the line is only kept in memory and not written.
			if (transaction.getSessionID() != null) {
				AccountStatementsReportSubReverseEntriesPersistencyManager.save(row);
			}
			mRows.add(row);
		}
	}

	@Override
	public boolean next() {
		// Pre-increment: with two rows the calls return true, true, false, leaving mRow at 2.
		return ++mRow < mRows.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		AccstrepreventryContainer row = mRows.get(mRow);
		switch (field.getName()) {
		case "Field_AccountCode":
			return row.accountcode;
		case "Field_AccountName":
			return row.accountname;
		case "Field_Description":
			return row.description;
		case "Field_DebitAmount":
			return row.debitamount;
		case "Field_CreditAmount":
			return row.creditamount;
		// Unknown field names give null rather than an error.
		default:
			return null;
		}
	}
}
