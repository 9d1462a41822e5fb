package com.branerix.igf.ca.mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.currency.CurrencyAmountModel;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.query.ObjectStruct;

/** Currencies between business objects, IDL (object struct of the currency) and the client model. */
public class CurrencyMapper {

	/**
	 * The one shared instance; the class keeps no state of its own.
	 */
	private static final CurrencyMapper INSTANCE = new CurrencyMapper();

	public static CurrencyMapper getInstance() {
		return INSTANCE;
	}

	public CurrencyModel toModel(ICurrency currency) {
		return currency == null ? null : new CurrencyModel(currency);
	}

	/** The currency of the IDL object struct; an empty object id gives null. */
	public CurrencyModel toModel(ObjectStruct struct) {
		ObjectIdentifierModel ident = ObjectIdentifierMapper.getInstance().toModel(struct);
		// A null struct, or one with a null or empty object id, gives null without a lookup.
		// Otherwise the currency is looked up by its object id.
		return ident == null ? null : toModel(CurrencyPersistencyManager.getCurrency(ident.getObjectID()));
	}

	/** the currency of a struct that may carry none: null when the object id is empty */
	public CurrencyModel toOptModel(ObjectStruct struct) {
		// Same result as toModel(ObjectStruct).
		return toModel(struct);
	}

	public Optional<CurrencyModel> toOptionalModel(ICurrency currency) {
		return Optional.ofNullable(toModel(currency));
	}

	public Optional<CurrencyModel> toOptionalModel(ObjectStruct struct) {
		return Optional.ofNullable(toModel(struct));
	}

	public ICurrency toBO(CurrencyModel model) {
		// A model without an identifier gives null instead of a lookup.
		return model == null || model.getIdent() == null ? null
				: CurrencyPersistencyManager.getCurrency(model.getIdent().getObjectID());
	}

	public ObjectStruct toIDL(CurrencyModel model) {
		// A null model passes null on, so the struct gets "" as its object id.
		return ObjectIdentifierMapper.getInstance().toIDL(model == null ? null : model.getIdent());
	}

	public ObjectStruct toIDL(ICurrency currency) {
		return toIDL(toModel(currency));
	}

	/** No currency (null) gives the struct with an empty object id. */
	public ObjectStruct toOptIDL(CurrencyModel model) {
		return toIDL(model);
	}

	/** Absent gives the struct with an empty object id. */
	public ObjectStruct toOptIDL(Optional<CurrencyModel> model) {
		// A null Optional is treated like an empty one.
		return toIDL(model == null ? null : model.orElse(null));
	}

	/** Parallel currency amounts as IDL: one text "currency object id;amount" each. */
	public String[] toSecondaryCurrencyDatasIDL(Optional<List<CurrencyAmountModel>> amounts) {
		List<String> result = new ArrayList<>();
		if (amounts != null && amounts.isPresent()) {
			for (CurrencyAmountModel each : amounts.get()) {
				// Each element needs a non-null currency. An absent amount is written as 0, e.g.
				// "<object id>;0".
				result.add(each.getCurrency().getObjectid() + ";" + SimpleMapper.getInstance().toIDLBigDecimal(each.getAmount()));
			}
		}
		return result.toArray(new String[0]);
	}

	public List<CurrencyAmountModel> toSecondaryCurrencyDatasModel(String[] datas) {
		List<CurrencyAmountModel> result = new ArrayList<>();
		if (datas != null) {
			for (String data : datas) {
				// Splits at the first ';': object id before it, amount after it. Text without ';'
				// gives sep -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
				int sep = data.indexOf(';');
				result.add(new CurrencyAmountModel(SimpleMapper.getInstance().toBigDecimal(data.substring(sep + 1)),
						CurrencyPersistencyManager.getCurrency(data.substring(0, sep))));
			}
		}
		return result;
	}
}
