package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The posting data of a bank statement entry that is posted to a nominal account without a transaction preset:
 * the analysis codes preset on the nominal account (where the entry has none of its own), and the entry's cost
 * unit, cost centre, tax type and tax code as they stand.
 */
public class BankStatementTransactionPresetManager {

	private final BankStatementTransactionPresetData mDefaultPresetData;

	public BankStatementTransactionPresetManager(BankStatementEntry entry) {
		mDefaultPresetData = new BankStatementTransactionPresetData();
		// The entry's own codes win; a null or empty Optional falls back to the account presets,
		// which may be empty as well.
		Optional<List<Optional<String>>> codes = entry.getAnalysisCodes();
		if (codes == null || !codes.isPresent()) {
			codes = presetCodes(entry.getNominalAccount());
		}
		mDefaultPresetData.setAnalysisCodes(codes);
		mDefaultPresetData.setCostUnit(entry.getCostUnit());
		mDefaultPresetData.setCostCentre(entry.getCostCentre());
		mDefaultPresetData.setTaxType(entry.getTaxType());
		mDefaultPresetData.setTaxCode(entry.getTaxCode());
	}

	public BankStatementTransactionPresetData getDefaultPresetData() {
		return mDefaultPresetData;
	}

	/** the analysis codes preset on the account, one per category (blank ones empty); none if nothing is preset */
	private static Optional<List<Optional<String>>> presetCodes(NLAccountCompanySetting account) {
		// A null account or null presets give no codes. Presets {"A1", " ", null} give [A1, empty,
		// empty]; {" ", null} give none at all. Non-blank codes are kept untrimmed.
		String[] presets = account == null ? null : account.getAnalPresets();
		if (presets == null) {
			return Optional.empty();
		}
		List<Optional<String>> codes = new ArrayList<>();
		boolean any = false;
		for (String code : presets) {
			boolean blank = code == null || code.trim().isEmpty();
			codes.add(blank ? Optional.empty() : Optional.of(code));
			any |= !blank;
		}
		return any ? Optional.of(codes) : Optional.empty();
	}
}
