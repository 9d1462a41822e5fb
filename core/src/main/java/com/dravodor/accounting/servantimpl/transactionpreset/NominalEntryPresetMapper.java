/*
 * Translates the nominal entries of a transaction preset in both directions. toModel builds client
 * models from domain entries and hands the account to NominalLedgerMapper, while
 * fillNominalEntryPreset writes an edited model back onto an existing entry. The write direction
 * needs the entry already attached to its preset, because the preset's company decides which
 * company setting of the account is stored.
 */
package com.dravodor.accounting.servantimpl.transactionpreset;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.transactionpreset.NominalEntryPresetBaseModel;
import com.branerix.igf.fi.model.transactionpreset.NominalEntryPresetModel;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.transactionpreset.NominalEntryPreset;
import com.dravodor.accounting.servantimpl.nominalledger.NominalLedgerMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Maps the nominal entries of a transaction preset between domain objects and models. */
public class NominalEntryPresetMapper {

	private static final NominalEntryPresetMapper INSTANCE = new NominalEntryPresetMapper();

	private NominalEntryPresetMapper() {
	}

	public static NominalEntryPresetMapper getInstance() {
		return INSTANCE;
	}

	/** keeps the order of the array; null gives an empty list */
	public List<NominalEntryPresetModel> toModel(NominalEntryPreset[] entries) {
		List<NominalEntryPresetModel> result = new ArrayList<>();
		if (entries != null) {
			for (NominalEntryPreset entry : entries) {
				result.add(toModel(entry));
			}
		}
		return result;
	}

	/**
	 * Tax code and text become empty Optionals when the entry holds null, so the model never
	 * carries null for them.
	 */
	public NominalEntryPresetModel toModel(NominalEntryPreset entry) {
		NominalEntryPresetModel model = new NominalEntryPresetModel();
		model.setBase(new NominalEntryPresetBaseModel(new ObjectIdentifierModel(entry)));
		model.setAccount(NominalLedgerMapper.getInstance().toOptionalShortModel(entry.getAccount()));
		model.setDebit(entry.isDebit());
		model.setShare(entry.getShare());
		model.setTaxCodeOid(Optional.ofNullable(entry.getOidTaxCode()));
		model.setText(Optional.ofNullable(entry.getText()));
		return model;
	}

	/** copies the model onto the entry; the account is resolved in the company of the entry's preset */
	public void fillNominalEntryPreset(NominalEntryPreset entry, NominalEntryPresetModel model) {
		// A null account field skips the lookup entirely and ends up clearing the entry's account.
		NominalLedgerAccount account = model.getAccount() == null ? null
				: NominalLedgerMapper.getInstance().toNominalLedgerAccountBO(model.getAccount());
		// Without a preset there is no company to resolve the account in, so the account is
		// cleared instead of being stored without a company setting.
		if (account == null || entry.getTransactionPreset() == null) {
			entry.setAccount(null);
		} else {
			AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(entry.getTransactionPreset().getOidCompany());
			entry.setAccount(account.getNLAccountCompanySetting(company));
		}
		entry.setDebit(model.isDebit());
		entry.setShare(model.getShare());
		// A null Optional and an empty one both clear the stored tax code; the text below is
		// handled the same way.
		entry.setOidTaxCode(model.getTaxCodeOid() == null ? null : model.getTaxCodeOid().orElse(null));
		entry.setText(model.getText() == null ? null : model.getText().orElse(null));
	}
}
