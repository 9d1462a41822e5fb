package com.dravodor.accounting.servantimpl.taxcode;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.taxcode.TaxCodeShortModel;
import com.dravodor.accounting.domain.taxcode.TaxCode;

import java.util.Optional;

/** Maps tax codes to the client's short model. */
public class TaxCodeMapper {

	private static final TaxCodeMapper INSTANCE = new TaxCodeMapper();

	public static TaxCodeMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * A null tax code gives an empty Optional; otherwise the oid, version, code and description
	 * are copied.
	 */
	public Optional<TaxCodeShortModel> toOptionalShortModel(TaxCode taxCode) {
		if (taxCode == null) {
			return Optional.empty();
		}
		TaxCodeShortModel model = new TaxCodeShortModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(taxCode.getObjectid(), taxCode.getVersion()));
		model.setCode(taxCode.getCode());
		model.setDescription(taxCode.getDescription());
		return Optional.of(model);
	}
}
