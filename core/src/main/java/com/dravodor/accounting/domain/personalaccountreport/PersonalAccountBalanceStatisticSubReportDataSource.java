package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountBalanceReportDataSource.SumControlAccountPDO;
import com.dravodor.serverbase.domain.language.Language;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The statistic of the balance list per control account, as a subreport: for each control account
 * of the current (and comparison) period one row with opening balance, debits, credits, balance
 * and down payment balance, each also of the comparison period (fields Field_..., Field_Comp...).
 */
public class PersonalAccountBalanceStatisticSubReportDataSource implements JRDataSource {

	private final Language mLanguage;
	private List<String> mLabels = new ArrayList<>();
	private Map<String, SumControlAccountPDO> mCurrent = new TreeMap<>();
	private Map<String, SumControlAccountPDO> mComparison = new TreeMap<>();
	private int mRow = -1;

	public PersonalAccountBalanceStatisticSubReportDataSource(Language language) {
		mLanguage = language;
	}

	/** the sums per control account (keyed by its label) of the period and of the comparison period */
	public void setContainers(Map<String, SumControlAccountPDO> current, Map<String, SumControlAccountPDO> comparison) {
		// Copies, so later changes to the caller's maps do not change the rows. Null maps throw.
		mCurrent = new TreeMap<>(current);
		mComparison = new TreeMap<>(comparison);
		// The labels of both periods, sorted and each once. A control account present in only one
		// period still gets a row.
		TreeMap<String, Boolean> labels = new TreeMap<>();
		current.keySet().forEach(k -> labels.put(k, Boolean.TRUE));
		comparison.keySet().forEach(k -> labels.put(k, Boolean.TRUE));
		mLabels = new ArrayList<>(labels.keySet());
		// Restarts at the first row when new sums are set.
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
		String key = mLabels.get(mRow);
		String name = field.getName();
		// "Field_Comp..." reads the comparison sums, and the rest of the name picks the value. For
		// example, Field_CompDebit is the comparison debit and Field_Debit the current debit.
		boolean comp = name.startsWith("Field_Comp");
		SumControlAccountPDO sums = comp ? mComparison.get(key) : mCurrent.get(key);
		// Math.min keeps names shorter than "Field_" from throwing in substring.
		String what = comp ? name.substring("Field_Comp".length()) : name.substring(Math.min(name.length(), "Field_".length()));
		if ("ControlAccount".equals(what)) {
			// Falls back to the key when this period has no sums for the control account.
			return sums != null ? sums.mControlAccountLabel : key;
		}
		// A period without this control account shows zero for every amount.
		if (sums == null) {
			return BigDecimal.ZERO;
		}
		switch (what) {
		case "OpeningBalance":
			return sums.mOpeningBalanceAmountSum;
		case "Debit":
			return sums.mDebitAmountSum;
		case "Credit":
			return sums.mCreditAmountSum;
		case "Balance":
			return sums.mBalanceAmountSum;
		case "DownPaymentBalance":
			return sums.mDownPaymentBalanceAmountSum;
		default:
			return null;
		}
	}
}
