package com.dravodor.framework.servantimpl.currency;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;

import java.util.Optional;

/** Maps currencies to the client's model and back (by the object id the model carries). */
public class CurrencyMapper {

	private static final CurrencyMapper INSTANCE = new CurrencyMapper();

	public static CurrencyMapper getInstance() {
		return INSTANCE;
	}

	/** No currency gives no model. */
	public CurrencyModel toModel(ICurrency currency) {
		return currency == null ? null : new CurrencyModel(currency);
	}

	public Optional<CurrencyModel> toOptionalModel(ICurrency currency) {
		return Optional.ofNullable(toModel(currency));
	}

	/**
	 * The currency the model's object id names. No model, no ident or an empty id gives null,
	 * without a lookup.
	 */
	public Currency toBO(CurrencyModel model) {
		if (model == null || model.getIdent() == null || model.getIdent().getObjectID() == null
				|| model.getIdent().getObjectID().isEmpty()) {
			return null;
		}
		return CurrencyPersistencyManager.getCurrency(model.getIdent().getObjectID());
	}

	/** toBO for an optional model: empty gives no currency. */
	public Currency toBO(Optional<CurrencyModel> model) {
		// A null Optional is treated like an empty one and gives null.
		return model == null ? null : toBO(model.orElse(null));
	}
}
