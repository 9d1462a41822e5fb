package com.branerix.igf.fi.model.openitem;

import com.dravodor.accounting.domain.openitem.AllocationStatusFilter;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.DownPaymentAndDownPaymentRequestType;
import java.util.List;
import java.time.LocalDate;
import com.dravodor.accounting.domain.monitoringpersonalaccount.MonitoringComplaintSortType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemStatusFilter;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.ShowAssociationType;
import com.dravodor.accounting.servantimpl.openitem.OpenItemFilterType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountType;
import com.branerix.igf.ca.model.common.TimePeriodModel;

/**
 * Every Optional field starts as Optional.empty(), meaning the criterion is not set. Only
 * mAllocationStatus and mOpenItemFilterType are plain references, and they start as null. Setters
 * store whatever they get, including null, so a null Optional is possible after a setter call.
 */
public class OpenItemRestFilterModel {

	/**
	 * The account can be given by oid, by type and code, or by association id. All of these are
	 * stored side by side, and this class sets no precedence between them.
	 */
	private Optional<String> mPersonalAccountOid = java.util.Optional.empty();

	private Optional<String> mCompanyOid = java.util.Optional.empty();

	/**
	 * Enum criteria are wrapped in Optionals, so an empty Optional is distinct from every enum
	 * constant.
	 */
	private Optional<PersonalAccountType> mPersonalAccountType = java.util.Optional.empty();

	private Optional<String> mPersonalAccountCode = java.util.Optional.empty();

	private Optional<String> mPersonalAccountAssociationId = java.util.Optional.empty();

	private Optional<ShowAssociationType> mShowAssociationType = java.util.Optional.empty();

	private AllocationStatusFilter mAllocationStatus;

	private Optional<String> mFinancialYearCode = java.util.Optional.empty();

	private Optional<DownPaymentAndDownPaymentRequestType> mDownPaymentAndDownPaymentRequestType = java.util.Optional.empty();

	/**
	 * Amount bounds come in four From/To pairs: original and open amounts, each in a plain and a
	 * base form. Either bound may be set alone, and nothing here checks that From does not exceed
	 * To.
	 */
	private Optional<BigDecimal> mOriginalAmountFrom = java.util.Optional.empty();

	private Optional<BigDecimal> mOriginalAmountTo = java.util.Optional.empty();

	private Optional<BigDecimal> mOpenAmountFrom = java.util.Optional.empty();

	private Optional<BigDecimal> mOpenAmountTo = java.util.Optional.empty();

	private Optional<BigDecimal> mOriginalBaseAmountFrom = java.util.Optional.empty();

	private Optional<BigDecimal> mOriginalBaseAmountTo = java.util.Optional.empty();

	private Optional<BigDecimal> mOpenBaseAmountFrom = java.util.Optional.empty();

	private Optional<BigDecimal> mOpenBaseAmountTo = java.util.Optional.empty();

	/**
	 * Number bounds are kept as strings exactly as given. No trimming or parsing happens here.
	 */
	private Optional<String> mReferenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mReferenceNumberTo = java.util.Optional.empty();

	private Optional<String> mSequenceNumberFrom = java.util.Optional.empty();

	private Optional<String> mSequenceNumberTo = java.util.Optional.empty();

	private Optional<String> mOrderNumberFrom = java.util.Optional.empty();

	private Optional<String> mOrderNumberTo = java.util.Optional.empty();

	private Optional<String> mAllocationNumberFrom = java.util.Optional.empty();

	private Optional<String> mAllocationNumberTo = java.util.Optional.empty();

	/**
	 * Each period is a single TimePeriodModel wrapped in an Optional. An empty Optional means that
	 * date criterion is not set.
	 */
	private Optional<TimePeriodModel> mTransactionDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mDocumentDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mTaxPointPeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mDueDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mValueDatePeriod = java.util.Optional.empty();

	private Optional<TimePeriodModel> mDateOfRemainderFlowPeriod = java.util.Optional.empty();

	/**
	 * Dunning levels are boxed Integers. Either bound may be missing, and no range check is done
	 * here.
	 */
	private Optional<Integer> mDunningLevelFrom = java.util.Optional.empty();

	private Optional<Integer> mDunningLevelTo = java.util.Optional.empty();

	private Optional<OpenItemStatusFilter> mStatus = java.util.Optional.empty();

	/**
	 * Absence has three levels here: an empty outer Optional, a present but empty list, and list
	 * entries that are empty Optionals. The list is kept by reference, so a null entry also stays
	 * possible.
	 */
	private Optional<List<Optional<String>>> mAnalysisCodes = java.util.Optional.empty();

	/**
	 * Exact-value criteria sit next to the range pairs above. Both can be set at once, and the
	 * class does not reconcile them.
	 */
	private Optional<BigDecimal> mOriginalAmount = java.util.Optional.empty();

	private Optional<LocalDate> mDocumentDate = java.util.Optional.empty();

	private Optional<String> mReferenceNumber = java.util.Optional.empty();

	private Optional<String> mSequenceNumber = java.util.Optional.empty();

	private Optional<MonitoringComplaintSortType> mMonitoringComplaintSortType = java.util.Optional.empty();

	/**
	 * A plain field that is null until set, unlike the Optional criteria around it.
	 */
	private OpenItemFilterType mOpenItemFilterType;

	/**
	 * The nested aging filter starts with null fields of its own. A present Optional therefore
	 * does not mean its reference date or bucket is set.
	 */
	private Optional<OpenItemAgingRestFilterModel> mOpenItemAgingRestFilter = java.util.Optional.empty();

	public Optional<String> getPersonalAccountOid() {
		return mPersonalAccountOid;
	}

	public void setPersonalAccountOid(Optional<String> value) {
		mPersonalAccountOid = value;
	}

	public Optional<String> getCompanyOid() {
		return mCompanyOid;
	}

	public void setCompanyOid(Optional<String> value) {
		mCompanyOid = value;
	}

	public Optional<PersonalAccountType> getPersonalAccountType() {
		return mPersonalAccountType;
	}

	public void setPersonalAccountType(Optional<PersonalAccountType> value) {
		mPersonalAccountType = value;
	}

	public Optional<String> getPersonalAccountCode() {
		return mPersonalAccountCode;
	}

	public void setPersonalAccountCode(Optional<String> value) {
		mPersonalAccountCode = value;
	}

	public Optional<String> getPersonalAccountAssociationId() {
		return mPersonalAccountAssociationId;
	}

	public void setPersonalAccountAssociationId(Optional<String> value) {
		mPersonalAccountAssociationId = value;
	}

	public Optional<ShowAssociationType> getShowAssociationType() {
		return mShowAssociationType;
	}

	public void setShowAssociationType(Optional<ShowAssociationType> value) {
		mShowAssociationType = value;
	}

	public AllocationStatusFilter getAllocationStatus() {
		return mAllocationStatus;
	}

	public void setAllocationStatus(AllocationStatusFilter value) {
		mAllocationStatus = value;
	}

	public Optional<String> getFinancialYearCode() {
		return mFinancialYearCode;
	}

	public void setFinancialYearCode(Optional<String> value) {
		mFinancialYearCode = value;
	}

	public Optional<DownPaymentAndDownPaymentRequestType> getDownPaymentAndDownPaymentRequestType() {
		return mDownPaymentAndDownPaymentRequestType;
	}

	public void setDownPaymentAndDownPaymentRequestType(Optional<DownPaymentAndDownPaymentRequestType> value) {
		mDownPaymentAndDownPaymentRequestType = value;
	}

	public Optional<BigDecimal> getOriginalAmountFrom() {
		return mOriginalAmountFrom;
	}

	public void setOriginalAmountFrom(Optional<BigDecimal> value) {
		mOriginalAmountFrom = value;
	}

	public Optional<BigDecimal> getOriginalAmountTo() {
		return mOriginalAmountTo;
	}

	public void setOriginalAmountTo(Optional<BigDecimal> value) {
		mOriginalAmountTo = value;
	}

	public Optional<BigDecimal> getOpenAmountFrom() {
		return mOpenAmountFrom;
	}

	public void setOpenAmountFrom(Optional<BigDecimal> value) {
		mOpenAmountFrom = value;
	}

	public Optional<BigDecimal> getOpenAmountTo() {
		return mOpenAmountTo;
	}

	public void setOpenAmountTo(Optional<BigDecimal> value) {
		mOpenAmountTo = value;
	}

	public Optional<BigDecimal> getOriginalBaseAmountFrom() {
		return mOriginalBaseAmountFrom;
	}

	public void setOriginalBaseAmountFrom(Optional<BigDecimal> value) {
		mOriginalBaseAmountFrom = value;
	}

	public Optional<BigDecimal> getOriginalBaseAmountTo() {
		return mOriginalBaseAmountTo;
	}

	public void setOriginalBaseAmountTo(Optional<BigDecimal> value) {
		mOriginalBaseAmountTo = value;
	}

	public Optional<BigDecimal> getOpenBaseAmountFrom() {
		return mOpenBaseAmountFrom;
	}

	public void setOpenBaseAmountFrom(Optional<BigDecimal> value) {
		mOpenBaseAmountFrom = value;
	}

	public Optional<BigDecimal> getOpenBaseAmountTo() {
		return mOpenBaseAmountTo;
	}

	public void setOpenBaseAmountTo(Optional<BigDecimal> value) {
		mOpenBaseAmountTo = value;
	}

	public Optional<String> getReferenceNumberFrom() {
		return mReferenceNumberFrom;
	}

	public void setReferenceNumberFrom(Optional<String> value) {
		mReferenceNumberFrom = value;
	}

	public Optional<String> getReferenceNumberTo() {
		return mReferenceNumberTo;
	}

	public void setReferenceNumberTo(Optional<String> value) {
		mReferenceNumberTo = value;
	}

	public Optional<String> getSequenceNumberFrom() {
		return mSequenceNumberFrom;
	}

	public void setSequenceNumberFrom(Optional<String> value) {
		mSequenceNumberFrom = value;
	}

	public Optional<String> getSequenceNumberTo() {
		return mSequenceNumberTo;
	}

	public void setSequenceNumberTo(Optional<String> value) {
		mSequenceNumberTo = value;
	}

	public Optional<String> getOrderNumberFrom() {
		return mOrderNumberFrom;
	}

	public void setOrderNumberFrom(Optional<String> value) {
		mOrderNumberFrom = value;
	}

	public Optional<String> getOrderNumberTo() {
		return mOrderNumberTo;
	}

	public void setOrderNumberTo(Optional<String> value) {
		mOrderNumberTo = value;
	}

	public Optional<String> getAllocationNumberFrom() {
		return mAllocationNumberFrom;
	}

	public void setAllocationNumberFrom(Optional<String> value) {
		mAllocationNumberFrom = value;
	}

	public Optional<String> getAllocationNumberTo() {
		return mAllocationNumberTo;
	}

	public void setAllocationNumberTo(Optional<String> value) {
		mAllocationNumberTo = value;
	}

	public Optional<TimePeriodModel> getTransactionDatePeriod() {
		return mTransactionDatePeriod;
	}

	public void setTransactionDatePeriod(Optional<TimePeriodModel> value) {
		mTransactionDatePeriod = value;
	}

	public Optional<TimePeriodModel> getDocumentDatePeriod() {
		return mDocumentDatePeriod;
	}

	public void setDocumentDatePeriod(Optional<TimePeriodModel> value) {
		mDocumentDatePeriod = value;
	}

	public Optional<TimePeriodModel> getTaxPointPeriod() {
		return mTaxPointPeriod;
	}

	public void setTaxPointPeriod(Optional<TimePeriodModel> value) {
		mTaxPointPeriod = value;
	}

	public Optional<TimePeriodModel> getDueDatePeriod() {
		return mDueDatePeriod;
	}

	public void setDueDatePeriod(Optional<TimePeriodModel> value) {
		mDueDatePeriod = value;
	}

	public Optional<TimePeriodModel> getValueDatePeriod() {
		return mValueDatePeriod;
	}

	public void setValueDatePeriod(Optional<TimePeriodModel> value) {
		mValueDatePeriod = value;
	}

	public Optional<TimePeriodModel> getDateOfRemainderFlowPeriod() {
		return mDateOfRemainderFlowPeriod;
	}

	public void setDateOfRemainderFlowPeriod(Optional<TimePeriodModel> value) {
		mDateOfRemainderFlowPeriod = value;
	}

	public Optional<Integer> getDunningLevelFrom() {
		return mDunningLevelFrom;
	}

	public void setDunningLevelFrom(Optional<Integer> value) {
		mDunningLevelFrom = value;
	}

	public Optional<Integer> getDunningLevelTo() {
		return mDunningLevelTo;
	}

	public void setDunningLevelTo(Optional<Integer> value) {
		mDunningLevelTo = value;
	}

	public Optional<OpenItemStatusFilter> getStatus() {
		return mStatus;
	}

	public void setStatus(Optional<OpenItemStatusFilter> value) {
		mStatus = value;
	}

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(Optional<List<Optional<String>>> value) {
		mAnalysisCodes = value;
	}

	public Optional<BigDecimal> getOriginalAmount() {
		return mOriginalAmount;
	}

	public void setOriginalAmount(Optional<BigDecimal> value) {
		mOriginalAmount = value;
	}

	public Optional<LocalDate> getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Optional<LocalDate> value) {
		mDocumentDate = value;
	}

	public Optional<String> getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(Optional<String> value) {
		mReferenceNumber = value;
	}

	public Optional<String> getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(Optional<String> value) {
		mSequenceNumber = value;
	}

	public Optional<MonitoringComplaintSortType> getMonitoringComplaintSortType() {
		return mMonitoringComplaintSortType;
	}

	public void setMonitoringComplaintSortType(Optional<MonitoringComplaintSortType> value) {
		mMonitoringComplaintSortType = value;
	}

	public OpenItemFilterType getOpenItemFilterType() {
		return mOpenItemFilterType;
	}

	public void setOpenItemFilterType(OpenItemFilterType value) {
		mOpenItemFilterType = value;
	}

	public Optional<OpenItemAgingRestFilterModel> getOpenItemAgingRestFilter() {
		return mOpenItemAgingRestFilter;
	}

	public void setOpenItemAgingRestFilter(Optional<OpenItemAgingRestFilterModel> value) {
		mOpenItemAgingRestFilter = value;
	}
}
