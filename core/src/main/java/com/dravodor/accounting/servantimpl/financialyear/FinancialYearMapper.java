/*
 * Maps a financial year to the client's model, with its id and version, its code and a text of its
 * period. It also maps a model back by loading the year through its object id. One shared instance
 * is used.
 */
package com.dravodor.accounting.servantimpl.financialyear;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.financialyear.FinancialYearModel;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

/** Maps financial years to the client's model (description: the period) and back. */
public class FinancialYearMapper {

	private static final FinancialYearMapper INSTANCE = new FinancialYearMapper();

	public static FinancialYearMapper getInstance() {
		return INSTANCE;
	}

	/** No financial year gives an empty Optional. */
	public Optional<FinancialYearModel> toModel(FinancialYear financialYear) {
		if (financialYear == null) {
			return Optional.empty();
		}
		FinancialYearModel model = new FinancialYearModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(financialYear.getObjectid(), financialYear.getVersion()));
		model.setCode(financialYear.getCode());
		// The description has the form "yyyy-MM-dd - yyyy-MM-dd". A missing date leaves its side
		// empty, so a year with no end gives "yyyy-MM-dd - ".
		model.setDescription(format(financialYear.getValidFrom()) + " - " + format(financialYear.getValidUntil()));
		return Optional.of(model);
	}

	public FinancialYear toBO(Optional<FinancialYearModel> model) {
		// A null Optional, an empty one or a model without an object identifier all give null. The
		// version in the identifier is not used for loading.
		if (model == null || !model.isPresent() || model.get().getObjectIdentifier() == null) {
			return null;
		}
		return FinancialYearPersistencyManager.getFinancialYear(model.get().getObjectIdentifier().getObjectID());
	}

	private static String format(Date date) {
		// A new formatter is created on each call. SimpleDateFormat is not thread-safe, so the
		// shared mapper instance must not hold one.
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
