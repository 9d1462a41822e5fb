/*
 * Converts bank data between the domain objects and the client's BankDataModel in both directions,
 * and turns a company bank account into a BankAccountShortModel. The country goes out as an
 * ObjectIdentifierModel and comes back through CountryPersistencyManager by its object id. The
 * correspondence language likewise returns through LanguageManager. Text fields cross as Optionals
 * on the model side and as nullable values on the domain side. One shared instance serves all
 * callers, and the class holds no state besides that static instance.
 */
package com.dravodor.accounting.servantimpl.bankaccount;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.bankaccount.BankAccountShortModel;
import com.branerix.igf.fi.model.bankaccount.BankDataModel;
import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.accounting.domain.bankaccount.IBankAccount;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.branerix.igf.ca.model.language.LanguageModel;
import java.util.Optional;
import com.dravodor.serverbase.domain.language.LanguageManager;

/**
 * Maps bank data of personal account bank addresses to the client's model and back, and company
 * bank accounts to the short model. The bank country travels as the country's identifier.
 */
public class BankAccountMapper {

	private static final BankAccountMapper mInstance = new BankAccountMapper();

	public static BankAccountMapper getInstance() {
		return mInstance;
	}

	public BankDataModel toModel(IBankData bo) {
		BankDataModel model = new BankDataModel();
		// A null domain object yields an empty model, never null.
		if (bo == null) {
			return model;
		}
		// A missing country stays null on the model rather than becoming an empty identifier.
		model.setBankCountry(bo.getCountry() == null ? null : new ObjectIdentifierModel(bo.getCountry()));
		model.setSortCode(Optional.ofNullable(bo.getBankSortingCode()));
		// The model's IBAN is read from the other-reference field, and toBO writes it back there.
		model.setIban(Optional.ofNullable(bo.getOtherReference()));
		model.setBankName(Optional.ofNullable(bo.getBankName()));
		model.setSwiftBIC(Optional.ofNullable(bo.getSwiftBIC()));
		model.setZipCode(Optional.ofNullable(bo.getPcCode()));
		model.setAbaNumber(Optional.ofNullable(bo.getAbaNumber()));
		model.setPostalAddress(bo.getPostalAddress());
		// Branch, language and electronic address exist only on the BankData class, so other
		// IBankData implementations leave them unset on the model.
		if (bo instanceof BankData) {
			BankData data = (BankData) bo;
			model.setBranch(Optional.ofNullable(data.getBankbranch()));
			model.setLanguage(data.getCorrespondenceLanguage() == null ? Optional.empty()
					: Optional.of(new LanguageModel(data.getCorrespondenceLanguage())));
			model.setElectronicAddress(data.getElectronicAddress());
		}
		return model;
	}

	public IBankData toBO(BankDataModel model) {
		BankData bo = new BankData();
		// A null model yields a fresh, empty BankData.
		if (model == null) {
			return bo;
		}
		// Without a country identifier or its object id, the country is left unset.
		if (model.getBankCountry() != null && model.getBankCountry().getObjectID() != null) {
			bo.setCountry(CountryPersistencyManager.getCountry(model.getBankCountry().getObjectID()));
		}
		bo.setBankSortingCode(model.getSortCode().orElse(null));
		bo.setOtherReference(model.getIban().orElse(null));
		bo.setBankName(model.getBankName().orElse(null));
		bo.setBankbranch(model.getBranch().orElse(null));
		// The model's single SWIFT/BIC value is written to both the swift field and the BIC field.
		bo.setSwift(model.getSwiftBIC().orElse(null));
		bo.setBIC(model.getSwiftBIC().orElse(null));
		bo.setPcCode(model.getZipCode().orElse(null));
		bo.setAbaNumber(model.getAbaNumber().orElse(null));
		// The language is set only when the Optional is present and carries an identifier;
		// otherwise it is null.
		bo.setCorrespondenceLanguage(model.getLanguage().isPresent() && model.getLanguage().get().getIdent() != null
				? LanguageManager.getInstance().getLanguage(model.getLanguage().get().getIdent().getObjectID()) : null);
		bo.setPostalAddress(model.getPostalAddress());
		bo.setElectronicAddress(model.getElectronicAddress());
		return bo;
	}

	public BankAccountShortModel toShortModel(IBankAccount bankAccount) {
		BankAccountShortModel model = new BankAccountShortModel();
		// Unlike toModel, this method has no null check, so bankAccount must not be null.
		model.setObjectIdentifier(new ObjectIdentifierModel(bankAccount));
		model.setCode(bankAccount.getCode());
		model.setBankName(bankAccount.getBankName());
		model.setIban(bankAccount.getOtherReference());
		return model;
	}
}
