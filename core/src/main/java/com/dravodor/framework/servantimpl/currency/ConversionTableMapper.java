package com.dravodor.framework.servantimpl.currency;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.currency.ConversionTableModel;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.framework.domain.currency.ConversionTablePersistencyManager;

import java.util.Optional;

/** Maps conversion (rate) tables to the client's model, which names the table, and back. */
public class ConversionTableMapper {

	private static final ConversionTableMapper INSTANCE = new ConversionTableMapper();

	public static ConversionTableMapper getInstance() {
		return INSTANCE;
	}

	/** No table gives no model. */
	public ConversionTableModel toModel(ConversionTable table) {
		if (table == null) {
			return null;
		}
		ConversionTableModel model = new ConversionTableModel();
		// The model carries only the object id and version; no other table data reaches the
		// client.
		model.setIdent(new ObjectIdentifierModel(table.getObjectid(), table.getVersion()));
		return model;
	}

	public Optional<ConversionTableModel> toOptionalModel(ConversionTable table) {
		// ofNullable turns the null model of a missing table into an empty Optional.
		return Optional.ofNullable(toModel(table));
	}

	/** The stored table the model names; none when there is no model or it names none. */
	public ConversionTable getConversionTable(ConversionTableModel model) {
		// An empty object id counts as no table, so no lookup is made with it.
		if (model == null || model.getIdent() == null || model.getIdent().getObjectID() == null
				|| model.getIdent().getObjectID().isEmpty()) {
			return null;
		}
		return ConversionTablePersistencyManager.getConversionTable(model.getIdent().getObjectID());
	}
}
