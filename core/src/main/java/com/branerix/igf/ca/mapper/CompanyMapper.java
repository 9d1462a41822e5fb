/*
 * Converts companies among three forms: IDL short structs, client short models and business
 * objects. The struct side stores code and name as empty text rather than null, and the object
 * identifier goes through ObjectIdentifierMapper in both directions. The class is a stateless
 * singleton, reached through getInstance.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyShortStruct;

import java.util.Optional;

/** Maps companies between IDL short structs, client short models and business objects. */
public class CompanyMapper {

	private static final CompanyMapper INSTANCE = new CompanyMapper();

	public static CompanyMapper getInstance() {
		return INSTANCE;
	}

	public CompanyShortStruct toShortIDL(CompanyShortModel model) {
		// Expects a non-null model; a null code or name becomes "", so the struct never holds null
		// text.
		return new CompanyShortStruct(ObjectIdentifierMapper.getInstance().toIDL(model.getObjectIdentifier()),
				model.getCode() == null ? "" : model.getCode(), model.getName() == null ? "" : model.getName());
	}

	public CompanyShortModel toShortModel(CompanyShortStruct struct) {
		// A null struct maps to null rather than to an empty model.
		if (struct == null) {
			return null;
		}
		CompanyShortModel model = new CompanyShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(struct.oidTs));
		// Code and name are copied as given, so "" from the IDL stays "" and does not turn back
		// into null.
		model.setCode(struct.code);
		model.setName(struct.name);
		return model;
	}

	/**
	 * An absent business object gives Optional.empty(); otherwise the model is built from the
	 * company itself.
	 */
	public Optional<CompanyShortModel> toOptionalModel(Company company) {
		return company == null ? Optional.empty() : Optional.of(new CompanyShortModel(company));
	}
}
