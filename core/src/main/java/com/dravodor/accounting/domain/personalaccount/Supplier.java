package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.dravodor.accounting.domain.taxcode.TaxCode;

public class Supplier extends PersonalAccount implements ISupplier {

	private boolean mForcedPayment;

	private TaxCode mRitenutaTaxCode;

	private String mCommentForWithhold;

	private String mCommentForStop;

	private Object mReverseFactoring;

	private Object mCertificateValidTo;

	private boolean mCertificateOfExemption;

	private boolean mLiableForTaxation;

	private boolean mWithhold;

	private boolean mStop;

	public ReverseFactoring getReverseFactoring() {
		throw new UnsupportedOperationException("Supplier.getReverseFactoring");
	}

	public void setStop(boolean arg0) {
		mStop = arg0;
	}

	public void setWithhold(boolean arg0) {
		mWithhold = arg0;
	}

	public void setLiableForTaxation(boolean arg0) {
		mLiableForTaxation = arg0;
	}

	public void setCertificateOfExemption(boolean arg0) {
		mCertificateOfExemption = arg0;
	}

	public void setCertificateValidTo(Object arg0) {
		mCertificateValidTo = arg0;
	}

	public void setReverseFactoring(Object arg0) {
		mReverseFactoring = arg0;
	}

	public void setCommentForStop(String arg0) {
		mCommentForStop = arg0;
	}

	public void setCommentForWithhold(String arg0) {
		mCommentForWithhold = arg0;
	}

	public void setRitenutaTaxCode(TaxCode arg0) {
		mRitenutaTaxCode = arg0;
	}

	public static String getObjectid() {
		throw new UnsupportedOperationException("Supplier.getObjectid");
	}

	public static String getCode() {
		throw new UnsupportedOperationException("Supplier.getCode");
	}

	public static String getShortAddress() {
		throw new UnsupportedOperationException("Supplier.getShortAddress");
	}

	public void setForcedPayment(boolean arg0) {
		mForcedPayment = arg0;
	}

	public boolean getForcedPayment() {
		return mForcedPayment;
	}

	public String getRitenutaTaxCode() {
		throw new UnsupportedOperationException("Supplier.getRitenutaTaxCode");
	}

	public boolean getCertificateOfExemption() {
		return mCertificateOfExemption;
	}

	public boolean getLiableForTaxation() {
		return mLiableForTaxation;
	}

	public Date getCertificateValidTo() {
		throw new UnsupportedOperationException("Supplier.getCertificateValidTo");
	}
}
