/*
 * Turns a company into the client's CompanyShortModel, giving an empty Optional for a null
 * company; callers share the one instance from getInstance().
 */
package com.dravodor.framework.servantimpl.company;

import com.branerix.igf.ca.model.company.CompanyShortModel;
import com.dravodor.framework.domain.company.Company;

import java.util.Optional;

/** Maps companies to the client's short model. */
public class CompanyMapper {

	private static final CompanyMapper INSTANCE = new CompanyMapper();

	public static CompanyMapper getInstance() {
		return INSTANCE;
	}

	public Optional<CompanyShortModel> toOptionalModel(Company company) {
		return company == null ? Optional.empty() : Optional.of(new CompanyShortModel(company));
	}
}
