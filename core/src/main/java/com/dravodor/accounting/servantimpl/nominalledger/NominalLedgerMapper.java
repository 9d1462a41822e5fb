package com.dravodor.accounting.servantimpl.nominalledger;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel;
import com.dravodor.accounting.domain.nominalledger.INLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;

import java.util.Optional;

/**
 * Maps nominal ledger accounts to the client's short model and back. The short model names the
 * account (not its company setting); its description is the account's short name when asked for.
 */
public class NominalLedgerMapper {

	private static final NominalLedgerMapper INSTANCE = new NominalLedgerMapper();

	public static NominalLedgerMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * The account must not be null. Without withShortName the description stays unset.
	 */
	public NominalLedgerShortModel toShortModel(NominalLedgerAccount account, boolean withShortName) {
		NominalLedgerShortModel model = new NominalLedgerShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(account.getObjectid(), account.getVersion()));
		model.setCode(account.getCode());
		if (withShortName) {
			model.setDescription(account.getShortName());
		}
		return model;
	}

	public Optional<NominalLedgerShortModel> toOptShortModel(NominalLedgerAccount account) {
		return account == null ? Optional.empty() : Optional.of(toShortModel(account, true));
	}

	/**
	 * The model names the setting's account, not the setting, and shows the account's general
	 * short name.
	 */
	public Optional<NominalLedgerShortModel> toOptionalShortModel(NLAccountCompanySetting setting) {
		return setting == null ? Optional.empty() : Optional.of(toShortModel(setting.getNominalLedgerAccount(), true));
	}

	/** The account of a company setting, described by the company's own short name of it. */
	public NominalLedgerShortModel toMediumModel(INLAccountCompanySetting setting, boolean withShortName) {
		// The setting must be an NLAccountCompanySetting. The description is the company's short
		// name, not the account's, so the account's name is not filled first.
		NLAccountCompanySetting companySetting = (NLAccountCompanySetting) setting;
		NominalLedgerShortModel model = toShortModel(companySetting.getNominalLedgerAccount(), false);
		if (withShortName) {
			model.setDescription(companySetting.getShortName());
		}
		return model;
	}

	/** The stored account the model names; none when the model names none. */
	public NominalLedgerAccount toNominalLedgerAccountBO(Optional<NominalLedgerShortModel> model) {
		if (model == null || !model.isPresent() || model.get().getObjectIdentifier() == null) {
			return null;
		}
		// The account is built from the object id alone; the model's version and code are not
		// used.
		return new NominalLedgerAccount(model.get().getObjectIdentifier().getObjectID());
	}
}
