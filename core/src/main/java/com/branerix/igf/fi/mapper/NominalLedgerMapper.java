/*
 * Converts nominal ledger accounts between the short client model and the IDL struct through one
 * shared, stateless instance. toIDL and toModel map object id, code and description. Every other
 * method builds on those two: the optAccount union is filled from an Optional, read back into an
 * Optional, or read back into a plain value that may be null.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel;
import com.dravodor.accounting.nominalledger.NLAccountShortStruct;
import com.dravodor.accounting.nominalledger.optAccount;

import java.util.Optional;

/** Maps nominal ledger accounts between the client model and the IDL struct (code, description and object id). */
public class NominalLedgerMapper {

	private static final NominalLedgerMapper INSTANCE = new NominalLedgerMapper();

	private NominalLedgerMapper() {
	}

	public static NominalLedgerMapper getInstance() {
		return INSTANCE;
	}

	public NLAccountShortStruct toIDL(NominalLedgerShortModel in) {
		NLAccountShortStruct struct = new NLAccountShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	public NominalLedgerShortModel toModel(NLAccountShortStruct in) {
		NominalLedgerShortModel model = new NominalLedgerShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optAccount toOptAccountIDL(Optional<NominalLedgerShortModel> in) {
		optAccount opt = new optAccount();
		// The union's account branch is set only for a present model, so an empty Optional yields
		// a union whose discriminator stays unset.
		in.ifPresent(model -> opt.account(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<NominalLedgerShortModel> toOptionalShortModel(optAccount in) {
		return in.discriminator() ? Optional.of(toModel(in.account())) : Optional.empty();
	}

	/**
	 * Gives the same struct as toIDL; both names lead to one conversion.
	 */
	public NLAccountShortStruct toShortIDL(NominalLedgerShortModel in) {
		return toIDL(in);
	}

	/** the account of a set union, or null */
	public NominalLedgerShortModel toOptModel(optAccount in) {
		// Unlike toOptionalShortModel, a caller gets null for an unset union, so the result must
		// be checked before use.
		return in.discriminator() ? toModel(in.account()) : null;
	}
}
