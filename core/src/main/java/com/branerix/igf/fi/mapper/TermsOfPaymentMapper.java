/*
 * Converts terms of payment between the client model and the short IDL struct through one shared,
 * stateless instance. Only the object id, code and description cross in either direction. The
 * Optional helpers wrap toIDL and toModel for the optTermsOfPayment union, which carries terms
 * only when its discriminator is set.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel;
import com.dravodor.accounting.termsofpayment.TermsOfPaymentShortStruct;
import com.dravodor.accounting.termsofpayment.optTermsOfPayment;

import java.util.Optional;

/** Maps terms of payment between the client model and the IDL struct (code, description and object id). */
public class TermsOfPaymentMapper {

	private static final TermsOfPaymentMapper INSTANCE = new TermsOfPaymentMapper();

	private TermsOfPaymentMapper() {
	}

	public static TermsOfPaymentMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes the full TermsOfPaymentModel but fills only the three fields the short struct has.
	 */
	public TermsOfPaymentShortStruct toIDL(TermsOfPaymentModel in) {
		TermsOfPaymentShortStruct struct = new TermsOfPaymentShortStruct();
		struct.oidTs = ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier());
		struct.code = SimpleMapper.getInstance().toIDLString(in.getCode());
		struct.description = SimpleMapper.getInstance().toIDLString(in.getDescription());
		return struct;
	}

	/**
	 * Builds a TermsOfPaymentModel from the short struct, so only object id, code and description
	 * are set on it.
	 */
	public TermsOfPaymentModel toModel(TermsOfPaymentShortStruct in) {
		TermsOfPaymentModel model = new TermsOfPaymentModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setDescription(SimpleMapper.getInstance().toJavaString(in.description));
		return model;
	}

	/** an empty Optional leaves the union unset */
	public optTermsOfPayment toOptionalTermsOfPaymentIDL(Optional<TermsOfPaymentModel> in) {
		optTermsOfPayment opt = new optTermsOfPayment();
		// The termsOfPayment branch is set only for a present model; an empty Optional returns the
		// union unset.
		in.ifPresent(model -> opt.termsOfPayment(toIDL(model)));
		return opt;
	}

	/** an unset union gives an empty Optional */
	public Optional<TermsOfPaymentModel> toOptShortModel(optTermsOfPayment in) {
		// The branch is read only when the discriminator is true, so an unset union becomes an
		// empty Optional.
		return in.discriminator() ? Optional.of(toModel(in.termsOfPayment())) : Optional.empty();
	}
}
