/*
 * Converts the short form of a company bank account between model and IDL struct, in both
 * directions. The object identifier goes through ObjectIdentifierMapper, and the code, bank name
 * and IBAN go through SimpleMapper's string conversions; the singleton keeps no state of its own.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.bankaccount.BankAccountShortModel;
import com.dravodor.accounting.openitem.BankAccountShortStruct;

/** Maps the short form of a company bank account between model and IDL struct. */
public class BankAccountMapper {

	private static final BankAccountMapper INSTANCE = new BankAccountMapper();

	private BankAccountMapper() {
	}

	public static BankAccountMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * A null model throws NullPointerException at the first getter; each text is converted
	 * separately, so the struct ends up with all four fields set.
	 */
	public BankAccountShortStruct toShortIDL(BankAccountShortModel in) {
		BankAccountShortStruct struct = new BankAccountShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.bankName = SimpleMapper.getInstance().toIDLString(in.getBankName());
		struct.iban = SimpleMapper.getInstance().toIDLString(in.getIban());
		return struct;
	}

	/** the model of a short struct (held as the payload of an IDL union) */
	public BankAccountShortModel toShortModel(Object in) {
		// Throws ClassCastException if the union payload is not a BankAccountShortStruct, so
		// callers must check the union's kind first.
		BankAccountShortStruct struct = (BankAccountShortStruct) in;
		BankAccountShortModel model = new BankAccountShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(struct.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(struct.code));
		model.setBankName(SimpleMapper.getInstance().toJavaString(struct.bankName));
		model.setIban(SimpleMapper.getInstance().toJavaString(struct.iban));
		return model;
	}
}
