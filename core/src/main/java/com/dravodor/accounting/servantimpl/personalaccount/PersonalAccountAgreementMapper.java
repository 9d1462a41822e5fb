/*
 * Converts a customer's payment agreements in both directions. Toward the client it builds an
 * AgreementModel, wraps nullable fields in Optional and loads the currency by its oid. fillBo
 * unwraps those values again onto a domain object. setParents links the installments of an
 * agreement array by pointing each following installment at the agreement that started its group,
 * so it depends on the array being in installment order.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.personalaccount.AgreementModel;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.servantimpl.currency.CurrencyMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/** Maps the payment agreements of a customer between domain objects and AgreementModel. */
public class PersonalAccountAgreementMapper {

	private static final PersonalAccountAgreementMapper INSTANCE = new PersonalAccountAgreementMapper();

	private PersonalAccountAgreementMapper() {
	}

	public static PersonalAccountAgreementMapper getInstance() {
		return INSTANCE;
	}

	/** keeps the order of the array */
	public List<AgreementModel> toAgreementModel(PersonalAccountAgreement[] agreements) {
		// A null array fails here; an empty array gives an empty list.
		return Arrays.stream(agreements).map(this::toAgreementModel).collect(Collectors.toList());
	}

	public AgreementModel toAgreementModel(PersonalAccountAgreement in) {
		AgreementModel model = new AgreementModel();
		// The identifier is built from the domain object itself.
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		model.setDate(SimpleModelMapper.getInstance().toOptionalLocalDate(in.getDate()));
		model.setUser(in.getCreator());
		model.setContact(Optional.ofNullable(in.getContact()));
		model.setPaymentType(in.getPaymentType());
		model.setNumberOfInstallments(in.getNumberOfRates());
		model.setRateNumber(in.getRateNo());
		// An agreement without a currency oid gets a null currency. Otherwise the currency is
		// loaded by oid and mapped.
		model.setCurrency(in.getOidCurrency() == null ? null
				: CurrencyMapper.getInstance().toModel(CurrencyPersistencyManager.getCurrency(in.getOidCurrency())));
		model.setOpenAmount(Optional.ofNullable(in.getOpenAmount()));
		model.setPromisedDate(SimpleModelMapper.getInstance().toOptionalLocalDate(in.getPromisedDate()));
		model.setPromisedAmount(Optional.ofNullable(in.getPromisedAmount()));
		model.setTaskReminder(in.isTaskReminder());
		model.setStatus(in.getState());
		model.setNotes(Optional.ofNullable(in.getNote()));
		model.setFolderIsClosed(in.isFolderIsClosed());
		return model;
	}

	/** copies the model onto the domain object; the creator is set once, from the session, on a new agreement */
	public void fillBo(AgreementModel model, PersonalAccountAgreement bo) {
		// Only a new agreement gets a creator, which is the session's user code. An existing
		// agreement keeps its creator, and the model's user is never copied back.
		if (bo.isNew()) {
			bo.setCreator(SessionContext.getInstance().getSession().getUserCode());
		}
		// The model's Optionals must not be null. An empty date is passed on as null, which clears
		// the field.
		bo.setDate(SimpleModelMapper.getInstance().toDateOrNull(model.getDate().orElse(null)));
		bo.setContact(SimpleModelMapper.getInstance().toString(model.getContact()));
		bo.setPaymentType(model.getPaymentType());
		bo.setNumberOfRates(model.getNumberOfInstallments());
		bo.setRateNo(model.getRateNumber());
		Currency currency = CurrencyMapper.getInstance().toBO(model.getCurrency());
		// The currency is stored by oid only; when the mapper gives no currency, the oid is
		// cleared.
		bo.setOidCurrency(currency == null ? null : currency.getObjectid());
		bo.setOpenAmount(model.getOpenAmount().orElse(null));
		bo.setPromisedDate(SimpleModelMapper.getInstance().toDateOrNull(model.getPromisedDate().orElse(null)));
		bo.setPromisedAmount(model.getPromisedAmount().orElse(null));
		bo.setTaskReminder(model.isTaskReminder());
		bo.setState(model.getStatus());
		bo.setNote(SimpleModelMapper.getInstance().toString(model.getNotes()));
		bo.setFolderIsClosed(model.isFolderIsClosed());
	}

	/**
	 * Links the installments: an agreement with rate number 1 (or none) starts an agreement, the following ones
	 * with higher rate numbers belong to it, in the order of the array.
	 */
	public void setParents(PersonalAccountAgreement[] agreements) {
		// The agreement that started the current group; it is null only before the first element.
		PersonalAccountAgreement first = null;
		for (PersonalAccountAgreement agreement : agreements) {
			// An element with a rate number of 1 or less starts a new group with no parent, and so
			// does the very first element. Every other element becomes a child of the latest
			// starter. For example, rate numbers 1, 2, 3, 1, 2 get the parents none, first, first,
			// none, fourth.
			if (agreement.getRateNo() <= 1 || first == null) {
				first = agreement;
				agreement.setParent(null);
			} else {
				agreement.setParent(first);
			}
		}
	}
}
