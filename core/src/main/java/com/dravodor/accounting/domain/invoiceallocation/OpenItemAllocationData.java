/*
 * Mutable holder for the state of an open item allocation beyond its header, which it keeps as a
 * nested InvoiceAllocationBaseData. It holds type, status, return payment status, claim follow-up
 * action, claim payment differences session, a date, the payment receipt and two adjustment
 * transactions. Each getter and setter returns or stores the reference unchanged, and every field
 * is null until set.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.claimpaymentdifferences.ClaimPaymentDifferencesSession;
import com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentStatusEnum;
import java.util.Date;

public class OpenItemAllocationData {
	private InvoiceAllocationType mAllocationType;
	private ClaimFollowUpAction mClaimFollowUpAction;
	private ClaimPaymentDifferencesSession mClaimPaymentDifferencesSession;
	private Date mFactoringESDate;
	private PersonalAccountAdjustmentTransaction mForeignCurrencyAdjustmentt;
	/**
	 * The same record type that InvoiceAllocationBase.getBaseData produces and setData reads, so a
	 * header can move between this holder and an allocation without conversion.
	 */
	private InvoiceAllocationBaseData mOpenItemAllocationBaseData;
	/**
	 * Held as the AllocationAmount object itself, not as its amount data, so later changes to that
	 * object show through here.
	 */
	private AllocationAmount mPaymentReceipt;
	private PersonalAccountAdjustmentTransaction mResidueAdjustment;
	private ReturnPaymentStatusEnum mReturnPaymentStatus;
	/**
	 * Separate from mAllocationType and mReturnPaymentStatus; nothing here keeps the three
	 * consistent.
	 */
	private InvoiceAllocationStatus mStatus;


	public InvoiceAllocationType getAllocationType() {
		return mAllocationType;
	}

	public ClaimFollowUpAction getClaimFollowUpAction() {
		return mClaimFollowUpAction;
	}

	public ClaimPaymentDifferencesSession getClaimPaymentDifferencesSession() {
		return mClaimPaymentDifferencesSession;
	}

	public Date getFactoringESDate() {
		return mFactoringESDate;
	}

	public PersonalAccountAdjustmentTransaction getForeignCurrencyAdjustmentt() {
		return mForeignCurrencyAdjustmentt;
	}

	public InvoiceAllocationBaseData getOpenItemAllocationBaseData() {
		return mOpenItemAllocationBaseData;
	}

	public AllocationAmount getPaymentReceipt() {
		return mPaymentReceipt;
	}

	public PersonalAccountAdjustmentTransaction getResidueAdjustment() {
		return mResidueAdjustment;
	}

	public ReturnPaymentStatusEnum getReturnPaymentStatus() {
		return mReturnPaymentStatus;
	}

	public InvoiceAllocationStatus getStatus() {
		return mStatus;
	}

	public void setAllocationType(InvoiceAllocationType value) {
		mAllocationType = value;
	}

	public void setClaimFollowUpAction(ClaimFollowUpAction value) {
		mClaimFollowUpAction = value;
	}

	public void setClaimPaymentDifferencesSession(ClaimPaymentDifferencesSession value) {
		mClaimPaymentDifferencesSession = value;
	}

	public void setFactoringESDate(Date value) {
		mFactoringESDate = value;
	}

	public void setForeignCurrencyAdjustmentt(PersonalAccountAdjustmentTransaction value) {
		mForeignCurrencyAdjustmentt = value;
	}

	public void setOpenItemAllocationBaseData(InvoiceAllocationBaseData value) {
		mOpenItemAllocationBaseData = value;
	}

	public void setPaymentReceipt(AllocationAmount value) {
		mPaymentReceipt = value;
	}

	public void setResidueAdjustment(PersonalAccountAdjustmentTransaction value) {
		mResidueAdjustment = value;
	}

	public void setReturnPaymentStatus(ReturnPaymentStatusEnum value) {
		mReturnPaymentStatus = value;
	}

	public void setStatus(InvoiceAllocationStatus value) {
		mStatus = value;
	}
}
