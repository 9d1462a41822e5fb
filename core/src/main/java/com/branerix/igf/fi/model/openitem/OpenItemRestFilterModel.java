package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import java.util.List;
import java.time.LocalDate;
import com.dravodor.accounting.domain.monitoringpersonalaccount.MonitoringComplaintSortType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemStatusFilter;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.branerix.igf.ca.model.common.TimePeriodModel;

public class OpenItemRestFilterModel {

	public Optional<String> getPersonalAccountOid() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getPersonalAccountOid");
	}

	public Optional<String> getCompanyOid() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getCompanyOid");
	}

	public Optional<PersonalAccountType> getPersonalAccountType() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getPersonalAccountType");
	}

	public String getPersonalAccountCode() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getPersonalAccountCode");
	}

	public String getPersonalAccountAssociationId() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getPersonalAccountAssociationId");
	}

	public Object getShowAssociationType() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getShowAssociationType");
	}

	public AllocationStatusFilter getAllocationStatus() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getAllocationStatus");
	}

	public String getFinancialYearCode() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getFinancialYearCode");
	}

	public Optional<DownPaymentAndDownPaymentRequestType> getDownPaymentAndDownPaymentRequestType() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDownPaymentAndDownPaymentRequestType");
	}

	public Optional<BigDecimal> getOriginalAmountFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOriginalAmountFrom");
	}

	public Optional<BigDecimal> getOriginalAmountTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOriginalAmountTo");
	}

	public Optional<BigDecimal> getOpenAmountFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenAmountFrom");
	}

	public Optional<BigDecimal> getOpenAmountTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenAmountTo");
	}

	public Optional<BigDecimal> getOriginalBaseAmountFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOriginalBaseAmountFrom");
	}

	public Optional<BigDecimal> getOriginalBaseAmountTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOriginalBaseAmountTo");
	}

	public Optional<BigDecimal> getOpenBaseAmountFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenBaseAmountFrom");
	}

	public Optional<BigDecimal> getOpenBaseAmountTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenBaseAmountTo");
	}

	public Optional<String> getReferenceNumberFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getReferenceNumberFrom");
	}

	public Optional<String> getReferenceNumberTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getReferenceNumberTo");
	}

	public Optional<String> getSequenceNumberFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getSequenceNumberFrom");
	}

	public Optional<String> getSequenceNumberTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getSequenceNumberTo");
	}

	public Optional<String> getOrderNumberFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOrderNumberFrom");
	}

	public Optional<String> getOrderNumberTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOrderNumberTo");
	}

	public Optional<String> getAllocationNumberFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getAllocationNumberFrom");
	}

	public Optional<String> getAllocationNumberTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getAllocationNumberTo");
	}

	public Optional<TimePeriodModel> getTransactionDatePeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getTransactionDatePeriod");
	}

	public Optional<TimePeriodModel> getDocumentDatePeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDocumentDatePeriod");
	}

	public Optional<TimePeriodModel> getTaxPointPeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getTaxPointPeriod");
	}

	public Optional<TimePeriodModel> getDueDatePeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDueDatePeriod");
	}

	public Optional<TimePeriodModel> getValueDatePeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getValueDatePeriod");
	}

	public Optional<TimePeriodModel> getDateOfRemainderFlowPeriod() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDateOfRemainderFlowPeriod");
	}

	public Optional<Integer> getDunningLevelFrom() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDunningLevelFrom");
	}

	public Optional<Integer> getDunningLevelTo() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDunningLevelTo");
	}

	public Optional<OpenItemStatusFilter> getStatus() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getStatus");
	}

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getAnalysisCodes");
	}

	public BigDecimal getOriginalAmount() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOriginalAmount");
	}

	public Optional<LocalDate> getDocumentDate() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getDocumentDate");
	}

	public String getReferenceNumber() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getReferenceNumber");
	}

	public String getSequenceNumber() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getSequenceNumber");
	}

	public Optional<MonitoringComplaintSortType> getMonitoringComplaintSortType() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getMonitoringComplaintSortType");
	}

	public boolean getOpenItemFilterType() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenItemFilterType");
	}

	public Object getOpenItemAgingRestFilter() {
		throw new UnsupportedOperationException("OpenItemRestFilterModel.getOpenItemAgingRestFilter");
	}
}
