/*
 * Converts between Company, the transport struct CompanyShortStruct and the client's
 * CompanyShortModel. Models are built from the accounting company with the same object id, and the
 * way back loads the Company by that object id to read code and name.
 */
package com.dravodor.framework.domain.company;

import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;

import com.dravodor.serverbase.mapper.ObjectMapper;

import java.util.Optional;

/** Company ↔ client model. */
public final class CompanyMapper {

	private static final CompanyMapper INSTANCE = new CompanyMapper();

	private CompanyMapper() {
	}

	public static CompanyMapper getInstance() {
		return INSTANCE;
	}

	public static CompanyShortStruct toShortIdl(Company company) {
		// The company must not be null; code and name are read from it.
		return new CompanyShortStruct(ObjectMapper.toIdl(company), company.getCode(), company.getName());
	}

	/** the client model of the company (built from its accounting company) */
	public CompanyShortModel toShortModel(Company company) {
		if (company == null) {
			return null;
		}
		return new CompanyShortModel(AccountingCompanyPersistencyManager.getAccountingCompany(company.getObjectid()));
	}

	public CompanyShortModel toShortModel(CompanyShortStruct struct) {
		// A struct without an object reference yields null, as a null company does.
		if (struct == null || struct.oidTs == null) {
			return null;
		}
		return new CompanyShortModel(AccountingCompanyPersistencyManager.getAccountingCompany(struct.oidTs.objectid));
	}

	public CompanyShortStruct toShortIDL(CompanyShortModel model) {
		// The Company is looked up by the model's object id, the same id toShortModel used for the
		// accounting company.
		Company company = CompanyPersistencyManager.getCompany(model.getIdent().getObjectID());
		return toShortIdl(company);
	}

	public Optional<CompanyShortModel> toOptionalModel(Company company) {
		// Empty only for a null company.
		return Optional.ofNullable(toShortModel(company));
	}
}
