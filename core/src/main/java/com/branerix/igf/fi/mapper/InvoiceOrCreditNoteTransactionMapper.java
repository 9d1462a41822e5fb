package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.openitem.OpenItemModel;
import com.dravodor.accounting.openitem.PersonalAccountEntryOpenItemStruct;

/**
 * Maps the part of an open item that invoices and credit notes share with their personal account
 * entry: the identity of the open item and the date collection or payment is withheld until.
 */
public class InvoiceOrCreditNoteTransactionMapper {

	/**
	 * The mapper has no fields of its own, so one shared instance is enough.
	 */
	private static final InvoiceOrCreditNoteTransactionMapper INSTANCE = new InvoiceOrCreditNoteTransactionMapper();

	private InvoiceOrCreditNoteTransactionMapper() {
	}

	public static InvoiceOrCreditNoteTransactionMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * The constructor arguments are positional, so they must stay in the struct's field order:
	 * identity first, then the withhold date.
	 */
	public PersonalAccountEntryOpenItemStruct toPersonalAccountEntryOpenItemIDL(OpenItemModel in) {
		return new PersonalAccountEntryOpenItemStruct(ObjectIdentifierMapper.getInstance().toIDL(in.getObjectIdentifier()),
				SimpleMapper.getInstance().toIDLDate(in.getWithholdCollectionOrPaymentUntil()));
	}

	/**
	 * Fills an existing model rather than creating one. Only identity and withhold date are
	 * overwritten, and every other field of the model is kept.
	 */
	public void fillOpenItemModel(OpenItemModel model, PersonalAccountEntryOpenItemStruct in) {
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		// The date goes from the IDL date to a LocalDate and then to the model's date type.
		model.setWithholdCollectionOrPaymentUntil(com.branerix.igf.ca.mapper.SimpleModelMapper.getInstance()
				.toDate(SimpleMapper.getInstance().toLocalDate(in.withholdToDate)));
	}
}
