/*
 * Converts between the domain OpenItem and the open item servant's client models in both
 * directions. toModel builds the full model, toTinyModel first rebuilds an OpenItem from a
 * persistency container and then picks the list fields, and fillBO copies present client values
 * back. Dates cross the boundary through toLocalDate and toDate, which both use the JVM's default
 * time zone. The mapper holds no fields and is shared through getInstance.
 */
package com.dravodor.accounting.servantimpl.openitem;

import com.branerix.igf.ca.mapper.CurrencyMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.openitem.OpenItemModel;
import com.branerix.igf.fi.model.openitem.OpenItemTinyModel;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemProcessingProgramType;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.exception.BusinessDomainException;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Maps open items of the domain to the client models of the open item servant and takes the
 * amendable data of a client model over into an open item.
 */
public class OpenItemMapper {

	/**
	 * One shared instance; with no fields, concurrent callers share no state through it.
	 */
	private static final OpenItemMapper INSTANCE = new OpenItemMapper();

	private OpenItemMapper() {
	}

	public static OpenItemMapper getInstance() {
		return INSTANCE;
	}

	public OpenItemModel toModel(OpenItem bo) {
		OpenItemModel model = new OpenItemModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(bo.getObjectid(), bo.getVersion()));
		// Fields the open item does not supply here, such as dunning level, bank account, tax and
		// current status, are set to empty Optionals rather than left null, so the client sees
		// them as absent.
		model.setDunningLevel(Optional.empty());
		model.setDelinquencyGroupOid(Optional.empty());
		model.setLastReminderFlowOn(toLocalDate(bo.getLastDunningDate()));
		model.setReminderStatus(bo.getReminderStatus());
		model.setInterestOI(bo.getIsInterestOpenItem());
		model.setCanceled(bo.getIsCancelled());
		model.setTaxPoint(toLocalDate(bo.getTaxDate()));
		model.setTransactionDate(toLocalDate(bo.getTransactionDate()));
		model.setDocumentDate(toLocalDate(bo.getDocumentDate()));
		model.setReferenceNumber(Optional.ofNullable(bo.getReferenceNumber()));
		model.setSequenceNumber(Optional.ofNullable(bo.getSequenceNumber()));
		model.setOrderNumber(Optional.ofNullable(bo.getProcessID()));
		// A missing financial year gives empty Optionals for both oid and code; the map lambda
		// runs only when the year exists.
		model.setFinancialYearOid(Optional.ofNullable(bo.getFinancialYear()).map(y -> y.getObjectid()));
		model.setFinancialYearCode(Optional.ofNullable(bo.getFinancialYear()).map(y -> y.getCode()));
		// Currencies go through the shared CurrencyMapper only when present; a missing currency
		// leaves a null model field, unlike the Optional-typed fields.
		model.setBaseCurrency(bo.getBaseCurrency() == null ? null : CurrencyMapper.getInstance().toModel(bo.getBaseCurrency()));
		model.setType(bo.getOpenItemType());
		model.setOriginalCurrency(bo.getEnteredCurrency() == null ? null : CurrencyMapper.getInstance().toModel(bo.getEnteredCurrency()));
		model.setConversionRate(bo.getConversionRate() == null ? null : bo.getConversionRate().getRate());
		model.setStatusPIR(bo.getPurchaseInvoiceRegisterStatus());
		model.setDebit(bo.getIsDebit());
		model.setAmountOC(bo.getOriginalAmount());
		model.setOpenAmountOC(bo.getOpenAmount());
		model.setAmountBC(bo.getBaseOriginalAmount());
		model.setOpenAmountBC(bo.getBaseOpenAmount());
		model.setBankAccount(Optional.empty());
		model.setDownPaymentDiscountAmount(Optional.ofNullable(bo.getDownPaymentDiscountAmount()));
		model.setDocumentTypeCode(Optional.ofNullable(bo.getDocumentType()).map(t -> t.getCode()));
		model.setAllocationNumber(Optional.ofNullable(bo.getAllocationNumber()));
		model.setDownPayment(bo.getIsDownPayment());
		model.setDownPaymentFinalInvoice(bo.getIsDownPaymentFinalInvoice());
		// An item without processing program type is reported as NONE, so the model never carries
		// null here.
		model.setProcessingIn(bo.getProcessingProgramType() == null ? OpenItemProcessingProgramType.NONE : bo.getProcessingProgramType());
		model.setInputTax(bo.getIsInputTax());
		model.setExecutionDate(toLocalDate(bo.getExecuteDate()));
		model.setCorrectionDocument(bo.getIsCorrection());
		model.setCorrectionReferenceNumber(Optional.empty());
		model.setWithholdCollectionOrPaymentUntil(bo.getWithholdDirectDebitOrPaymentToDate());
		model.setCostUnitOid(Optional.ofNullable(bo.getCostUnit()).map(u -> u.getObjectid()));
		model.setCostUnitCode(Optional.ofNullable(bo.getCostUnit()).map(u -> u.getCode()));
		model.setTax(Optional.empty());
		model.setCurrentStatus(Optional.empty());
		model.setParallelCurrencyAmounts(Optional.empty());
		model.setGuideTaxes(Optional.empty());
		return model;
	}

	/**
	 * Takes the amendable data of the model over into the open item; the setters of the open item
	 * check themselves whether a changed value may still be changed.
	 */
	public void fillBO(OpenItem bo, OpenItemModel model) throws BusinessDomainException {
		// Each Optional field is copied only when the model holds it and it is present; a null or
		// empty Optional leaves the item's value as it is, so these fields cannot be cleared
		// through this method.
		if (model.getReferenceNumber() != null && model.getReferenceNumber().isPresent()) {
			bo.setReferenceNumber(model.getReferenceNumber().get());
		}
		if (model.getSequenceNumber() != null && model.getSequenceNumber().isPresent()) {
			bo.setSequenceNumber(model.getSequenceNumber().get());
		}
		if (model.getOrderNumber() != null && model.getOrderNumber().isPresent()) {
			bo.setProcessID(model.getOrderNumber().get());
		}
		// The date becomes midnight in the default zone and is set only when it differs from the
		// stored Date, so an unchanged date skips the setter and its checks. Example: a stored
		// midnight date compares equal and is skipped; a stored date with a time of day differs
		// and is set to midnight.
		if (model.getDocumentDate() != null && model.getDocumentDate().isPresent()) {
			Date documentDate = toDate(model.getDocumentDate().get());
			if (!documentDate.equals(bo.getDocumentDate())) {
				bo.setDocumentDate(documentDate);
			}
		}
		if (model.getTaxPoint() != null && model.getTaxPoint().isPresent()) {
			Date taxDate = toDate(model.getTaxPoint().get());
			if (!taxDate.equals(bo.getTaxDate())) {
				bo.setTaxDate(taxDate);
			}
		}
		// Compared by identity; a null status in the model changes nothing.
		if (model.getReminderStatus() != null && model.getReminderStatus() != bo.getReminderStatus()) {
			bo.setReminderStatus(model.getReminderStatus());
		}
		if (model.getAllocationNumber() != null && model.getAllocationNumber().isPresent()) {
			bo.setAllocationNumber(model.getAllocationNumber().get());
		}
		// Not an Optional: any non-null value is set, null keeps the current one.
		if (model.getWithholdCollectionOrPaymentUntil() != null) {
			bo.setWithholdDirectDebitOrPaymentToDate(model.getWithholdCollectionOrPaymentUntil());
		}
	}

	public OpenItemTinyModel toTinyModel(OpenitemContainer container) {
		// Rebuilds an OpenItem from the container through the persistency manager, so the tiny
		// model reads the same getters as toModel.
		OpenItem bo = OpenItemPersistencyManager.buildObjectFromContainer(container, true);
		OpenItemTinyModel model = new OpenItemTinyModel();
		model.setType(bo.getOpenItemType());
		model.setReferenceNumber(bo.getReferenceNumber());
		model.setSequenceNumber(bo.getSequenceNumber());
		model.setOrderNumber(bo.getProcessID());
		// Transaction and due date go over as the item returns them, while the document date is
		// converted to an Optional LocalDate.
		model.setTransactionDate(bo.getTransactionDate());
		model.setDueDate(bo.getDueDate());
		model.setDocumentDate(toLocalDate(bo.getDocumentDate()));
		model.setFinancialYearCode(bo.getFinancialYear() == null ? null : bo.getFinancialYear().getCode());
		if (bo.getBaseCurrency() != null) {
			model.setBaseCurrencyCode(bo.getBaseCurrency().getCode());
			model.setBaseCurrencyDecimalPlaces((short) bo.getBaseCurrency().getDecimalplaces());
		}
		if (bo.getEnteredCurrency() != null) {
			model.setOriginalCurrencyCode(bo.getEnteredCurrency().getCode());
			model.setOriginalCurrencyDecimalPlaces((short) bo.getEnteredCurrency().getDecimalplaces());
		}
		// The tiny model takes the WithSign variants of the four amounts, whereas toModel takes
		// the plain ones together with the debit flag.
		model.setAmountOC(bo.getOriginalAmountWithSign());
		model.setOpenAmountOC(bo.getOpenAmountWithSign());
		model.setAmountBC(bo.getBaseOriginalAmountWithSign());
		model.setOpenAmountBC(bo.getBaseOpenAmountWithSign());
		model.setDunningLevel(bo.getDunningGrade() == null ? null : bo.getDunningGrade().getProcessNumber());
		model.setModeOfPayment(bo.getPaymentType());
		// Notes start as an empty list, never null.
		model.setNotes(new ArrayList<>());
		model.setTermsOfPaymentCode(bo.getTermOfPayment() == null ? null : bo.getTermOfPayment().getCode());
		model.setDownPayment(bo.getIsDownPayment());
		return model;
	}

	/**
	 * Maps each container in array order; an empty array gives an empty list, a null array throws
	 * NullPointerException in the loop.
	 */
	public List<OpenItemTinyModel> toTinyModel(OpenitemContainer[] containers) {
		List<OpenItemTinyModel> result = new ArrayList<>();
		for (OpenitemContainer container : containers) {
			result.add(toTinyModel(container));
		}
		return result;
	}

	private static Optional<LocalDate> toLocalDate(Date date) {
		// The Date's milliseconds are placed in the JVM default zone to take the calendar day;
		// null becomes an empty Optional. Example: a Date made by toDate for a day maps back to
		// that same day when both run in one zone.
		return date == null ? Optional.empty() : Optional.of(java.time.Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	private static Date toDate(LocalDate date) {
		// Start of the day in the default zone as a Date, the reverse of toLocalDate.
		return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
