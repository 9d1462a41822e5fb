/*
 * Produces the files of an e-audit v35 export from the company's finished nominal ledger entries.
 * It first reads the entries grouped by transaction, then resolves every account code and tax rate
 * they reference into two maps, so the record builders only look values up. The transactions are
 * cut into chunks; each chunk gets its own temp file, opened by startFileWithHeader and closed by
 * finishFile, and the first file also takes all account records ahead of its transactions. File
 * numbers follow on from startFileNumber.
 */
package com.dravodor.accounting.domain.eaudit.export.v35.strategy;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;
import com.dravodor.accounting.domain.eaudit.export.common.context.AccountExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.criteria.EAuditExportCriteria;
import com.dravodor.accounting.domain.eaudit.export.common.dto.TempEAuditExportFileInfo;
import com.dravodor.accounting.domain.eaudit.export.eauditdata.dto.TaxRateDetails;
import com.dravodor.accounting.domain.eaudit.export.v35.record.builder.EAuditAccountRecordBuilder;
import com.dravodor.accounting.domain.eaudit.export.v35.record.builder.EAuditTransactionRecordBuilder;
import com.dravodor.accounting.domain.eaudit.export.v35.record.writer.EAuditRecordWriter;
import com.dravodor.accounting.domain.nominalledger.INominalledgeraccountDao;
import com.dravodor.accounting.domain.nominalledger.NominalledgeraccountContainer;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountRowDao;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.nlitemcompanyset.INlitemcompanysetDao;
import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Settings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The e-audit v35 export: the first file holds the account records (DSKT) of the given accounts,
 * then every file holds up to {@link #MAX_TRANSACTIONS_PER_FILE} transaction records (DSBU), one
 * per posted, finished transaction of the audited company in the period (its entries in entry
 * order). Each file starts with the header (VOSZ) and ends with the trailer (NCSZ); the files are
 * written into the output folder.
 */
public class EAuditContentGenerationStrategy extends AbstractEAuditContentGenerationStrategy {

	/**
	 * Counts transaction records only; the account records in the first file come on top. Example:
	 * 25000 transactions give three files of 10000, 10000 and 5000.
	 */
	static final int MAX_TRANSACTIONS_PER_FILE = 10000;

	@Override
	protected List<TempEAuditExportFileInfo> doGenerateContent(EAuditExportContext exportContext, int startFileNumber,
			List<AccountExportContext> contexts) throws IOException, BusinessDomainException {
		IEAuditSession session = exportContext.getSession();
		EAuditExportCriteria criteria = exportContext.getCriteria();
		List<List<NlentryContainer>> transactions = readTransactions(session, criteria);
		Map<String, String> accountCodes = new HashMap<>();
		Map<String, TaxRateDetails> taxRates = new HashMap<>();
		// Both maps are filled from every entry of every transaction before any file is written,
		// so a record in any file can look up any account or rate.
		for (List<NlentryContainer> entries : transactions) {
			for (NlentryContainer entry : entries) {
				addAccountCode(entry.oidaccount, accountCodes);
				// Both the fixed and the normal rate are resolved, because NlentryResolver uses
				// the fixed one when present and the other one otherwise.
				addTaxRate(entry.oidfixtaxrate, taxRates);
				addTaxRate(entry.oidtaxrate, taxRates);
			}
		}

		Path baseDir = Settings.getOutputDir().toPath();
		List<TempEAuditExportFileInfo> contents = new ArrayList<>();
		// Ceiling division with a floor of one: 0 transactions give 1 file, 10000 give 1, and
		// 10001 give 2. With no transactions, the single file still gets its header, the account
		// records and finishFile.
		int fileCount = Math.max(1, (transactions.size() + MAX_TRANSACTIONS_PER_FILE - 1) / MAX_TRANSACTIONS_PER_FILE);
		for (int i = 0; i < fileCount; i++) {
			// The numbers are consecutive: startFileNumber 5 with three files gives 5, 6 and 7.
			int fileNumber = startFileNumber + i;
			Path file = createTempFile(baseDir, fileNumber);
			EAuditRecordWriter writer = startFileWithHeader(file, exportContext, fileNumber, i == fileCount - 1);
			int accounts = 0;
			// Account records go only into the first file, before its transactions; accounts stays
			// 0 for every later file.
			if (i == 0) {
				for (AccountExportContext context : contexts) {
					writer.write(new EAuditAccountRecordBuilder().createAccount(session, criteria, context).build());
					accounts++;
				}
			}
			// Chunk i covers indexes i*10000 up to the smaller of the total and (i+1)*10000, e.g.
			// 20000 to 25000 for the third chunk of 25000. With no transactions it is the empty
			// range 0 to 0.
			List<List<NlentryContainer>> part = transactions.subList(i * MAX_TRANSACTIONS_PER_FILE,
					Math.min(transactions.size(), (i + 1) * MAX_TRANSACTIONS_PER_FILE));
			for (List<NlentryContainer> entries : part) {
				writer.write(new EAuditTransactionRecordBuilder().buildFrom(exportContext, entries, accountCodes, taxRates).build());
			}
			// finishFile gets this file's account count and its transaction count, the latter in
			// two positions, along with contents, which is returned after the loop.
			finishFile(writer, exportContext, fileNumber, contents, file, part.size(), accounts, part.size());
		}
		return contents;
	}

	/** the entries of the finished transactions of the company in the period, grouped by transaction */
	private List<List<NlentryContainer>> readTransactions(IEAuditSession session, EAuditExportCriteria criteria) {
		List<Criterion> restrictions = new ArrayList<>();
		restrictions.add(Restrictions.eq("oidcompany", session.getAccountingCompany().getObjectid()));
		restrictions.add(Restrictions.eq("isunfinished", Boolean.FALSE));
		// Each date bound is inclusive and is applied only when set, so a null bound leaves that
		// side of the period open.
		if (criteria.getDateFrom() != null) {
			restrictions.add(Restrictions.ge("transactiondate", criteria.getDateFrom()));
		}
		if (criteria.getDateTo() != null) {
			restrictions.add(Restrictions.le("transactiondate", criteria.getDateTo()));
		}
		// Sorted by date, transaction and entry number. Each group below therefore lists its
		// entries by entry number, and the groups come in the order of their first entry.
		NlentryContainer[] rows = UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(
				new Order[] { Order.asc("transactiondate"), Order.asc("oidtransaction"), Order.asc("entryno") },
				Restrictions.conjunction(restrictions.toArray(new Criterion[0])));
		// The LinkedHashMap keeps that first-seen order of transactions, which decides the chunk
		// and file each transaction lands in.
		Map<String, List<NlentryContainer>> byTransaction = new LinkedHashMap<>();
		for (NlentryContainer row : rows) {
			byTransaction.computeIfAbsent(row.oidtransaction, k -> new ArrayList<>()).add(row);
		}
		// Copied into a list so the caller can size it and take subList chunks; the list is empty
		// when no row matched.
		return new ArrayList<>(byTransaction.values());
	}

	/**
	 * The code of the account of an entry: the code of the account's setting in the company (the
	 * nominal ledger item code, else the code of its nominal ledger account), else of a nominal ledger
	 * account, else of a personal account; an unknown account is left out (and reported when an entry
	 * is written).
	 */
	private static void addAccountCode(String oidAccount, Map<String, String> accountCodes) {
		// Each oid is looked up once. An oid whose code stays null is never stored, so it is
		// looked up again at its next entry.
		if (oidAccount == null || accountCodes.containsKey(oidAccount)) {
			return;
		}
		INominalledgeraccountDao accountDao = UtilitiesManager.getBean("nominalledgeraccountDao", INominalledgeraccountDao.class);
		NlitemcompanysetContainer setting = UtilitiesManager.getBean("nlitemcompanysetDao", INlitemcompanysetDao.class)
				.getRowByObjectID(oidAccount);
		String code = null;
		if (setting != null) {
			code = setting.nominalledgeritemcode;
			if (code == null && setting.oidnominalledgeraccount != null) {
				NominalledgeraccountContainer account = accountDao.getRowByObjectID(setting.oidnominalledgeraccount);
				code = account == null ? null : account.code;
			}
		} else {
			NominalledgeraccountContainer account = accountDao.getRowByObjectID(oidAccount);
			if (account != null) {
				code = account.code;
			} else {
				PersonalaccountContainer personalAccount = UtilitiesManager
						.getBean("personalAccountRowDao", IPersonalAccountRowDao.class).getRowByObjectID(oidAccount);
				code = personalAccount == null ? null : personalAccount.code;
			}
		}
		if (code != null) {
			accountCodes.put(oidAccount, code);
		}
	}

	private static void addTaxRate(String oidTaxRate, Map<String, TaxRateDetails> taxRates) {
		// Null oids are skipped and each rate is read only once per export. The map keeps the
		// rate's percent and the description that getDescription returns for a null argument.
		if (oidTaxRate == null || taxRates.containsKey(oidTaxRate)) {
			return;
		}
		TaxRate rate = TaxRatePersistencyManager.getTaxRate(oidTaxRate);
		taxRates.put(oidTaxRate, new TaxRateDetails(rate.getRate(), rate.getDescription(null)));
	}
}
