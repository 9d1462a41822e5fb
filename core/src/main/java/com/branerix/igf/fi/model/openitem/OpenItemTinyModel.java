package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.time.LocalDate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountNoteModel;

public class OpenItemTinyModel {

	public Object getType() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getType");
	}

	public String getReferenceNumber() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getReferenceNumber");
	}

	public String getSequenceNumber() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getSequenceNumber");
	}

	public String getOrderNumber() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getOrderNumber");
	}

	public Date getTransactionDate() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getTransactionDate");
	}

	public Date getDueDate() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getDueDate");
	}

	public Optional<LocalDate> getDocumentDate() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getDocumentDate");
	}

	public String getFinancialYearCode() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getFinancialYearCode");
	}

	public String getBaseCurrencyCode() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getBaseCurrencyCode");
	}

	public short getBaseCurrencyDecimalPlaces() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getBaseCurrencyDecimalPlaces");
	}

	public String getOriginalCurrencyCode() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getOriginalCurrencyCode");
	}

	public short getOriginalCurrencyDecimalPlaces() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getOriginalCurrencyDecimalPlaces");
	}

	public BigDecimal getAmountOC() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getAmountOC");
	}

	public BigDecimal getOpenAmountOC() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getOpenAmountOC");
	}

	public BigDecimal getAmountBC() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getAmountBC");
	}

	public BigDecimal getOpenAmountBC() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getOpenAmountBC");
	}

	public Object getDunningLevel() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getDunningLevel");
	}

	public ModeOfPayment getModeOfPayment() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getModeOfPayment");
	}

	public List<PersonalAccountNoteModel> getNotes() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getNotes");
	}

	public String getTermsOfPaymentCode() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getTermsOfPaymentCode");
	}

	public Object getTermsOfPaymentDescriptions() {
		throw new UnsupportedOperationException("OpenItemTinyModel.getTermsOfPaymentDescriptions");
	}

	public boolean isDownPayment() {
		throw new UnsupportedOperationException("OpenItemTinyModel.isDownPayment");
	}
}
