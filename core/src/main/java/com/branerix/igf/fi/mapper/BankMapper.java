/*
 * Converts bank details between the client model and the IDL struct through one shared, stateless
 * instance. toIDL and toModel each copy the same six fields one by one, using SimpleMapper for
 * every value. The model's language, bank country, branch, postal address and electronic address
 * are not touched by either direction.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.bankaccount.BankDataModel;
import com.dravodor.accounting.personalaccount.BankDataStruct;

/** Maps the bank of a bank address between model and IDL struct. */
public class BankMapper {

	/**
	 * Created eagerly at class load; the private constructor below keeps it the only instance.
	 */
	private static final BankMapper INSTANCE = new BankMapper();

	private BankMapper() {
	}

	public static BankMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads each Optional getter of the model and hands it to SimpleMapper.toIDLString, so the
	 * struct gets one string per field.
	 */
	public BankDataStruct toIDL(BankDataModel in) {
		SimpleMapper s = SimpleMapper.getInstance();
		BankDataStruct struct = new BankDataStruct();
		struct.bankName = s.toIDLString(in.getBankName());
		struct.sortCode = s.toIDLString(in.getSortCode());
		struct.swiftBIC = s.toIDLString(in.getSwiftBIC());
		struct.iban = s.toIDLString(in.getIban());
		struct.zipCode = s.toIDLString(in.getZipCode());
		struct.abaNumber = s.toIDLString(in.getAbaNumber());
		return struct;
	}

	/**
	 * Builds a fresh model, so the fields this method does not set keep the model's own defaults.
	 */
	public BankDataModel toModel(BankDataStruct in) {
		SimpleMapper s = SimpleMapper.getInstance();
		BankDataModel model = new BankDataModel();
		model.setBankName(s.toOptionalString(in.bankName));
		model.setSortCode(s.toOptionalString(in.sortCode));
		model.setSwiftBIC(s.toOptionalString(in.swiftBIC));
		model.setIban(s.toOptionalString(in.iban));
		model.setZipCode(s.toOptionalString(in.zipCode));
		model.setAbaNumber(s.toOptionalString(in.abaNumber));
		return model;
	}
}
