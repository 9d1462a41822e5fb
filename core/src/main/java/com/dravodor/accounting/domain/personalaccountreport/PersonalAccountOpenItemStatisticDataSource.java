package com.dravodor.accounting.domain.personalaccountreport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The statistic of the open item list per control account, as a subreport: one row per control account (ordered by
 * its code) with the debit and credit sums of the listed open items and their balance (fields Field_ControlAccount,
 * Field_Debit, Field_Credit, Field_Balance).
 */
public class PersonalAccountOpenItemStatisticDataSource implements JRDataSource {

	private final Language mLanguage;
	private final List<String> mLabels = new ArrayList<>();
	private final List<BigDecimal[]> mSums = new ArrayList<>();
	private int mRow = -1;

	public PersonalAccountOpenItemStatisticDataSource(Language language) {
		mLanguage = language;
	}

	/** the debit (index 0) and credit (index 1) sums per control account object id */
	public void setContainers(Hashtable<String, BigDecimal[]> containers) {
		// Rows are keyed and ordered by label text, not by number, so "1000 ..." comes before "200
		// ...".
		Map<String, BigDecimal[]> sorted = new TreeMap<>();
		for (Map.Entry<String, BigDecimal[]> entry : containers.entrySet()) {
			sorted.put(label(entry.getKey()), entry.getValue());
		}
		mLabels.clear();
		mSums.clear();
		mLabels.addAll(sorted.keySet());
		mSums.addAll(sorted.values());
		// A new set of sums restarts the iteration at the first row.
		mRow = -1;
	}

	public Language getLanguage() {
		return mLanguage;
	}

	@Override
	public boolean next() {
		mRow++;
		return mRow < mLabels.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Valid only after next() returned true; at -1 or past the end, get throws.
		BigDecimal[] sums = mSums.get(mRow);
		switch (field.getName()) {
		case "Field_ControlAccount":
			return mLabels.get(mRow);
		case "Field_Debit":
			return sums[0];
		case "Field_Credit":
			return sums[1];
		case "Field_Balance":
			// Credit sums enter with their own sign: debit 1000 and credit -400 give a balance of
			// 600.
			return sums[0].add(sums[1]);
		default:
			return null;
		}
	}

	/**
	 * A null or empty id, an unknown id, or an account without a nominal ledger account shows the
	 * raw id.
	 */
	private static String label(String oidControlAccount) {
		NLAccountCompanySetting account = oidControlAccount == null || oidControlAccount.isEmpty() ? null
				: NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(oidControlAccount);
		if (account == null || account.getNominalLedgerAccount() == null) {
			return oidControlAccount;
		}
		return account.getNominalLedgerAccount().getCode() + " " + account.getNominalLedgerAccount().getShortname();
	}
}
