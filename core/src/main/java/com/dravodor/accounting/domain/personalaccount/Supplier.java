/*
 * Supplier adds forced payment, reverse factoring, withholding tax and exemption fields to the
 * personal account it extends. Each public accessor calls requireLoaded before touching a field,
 * so a stored supplier is filled first. The withholding tax code is held twice, as an oid and as a
 * TaxCode fetched lazily from that oid, and the package-private oid accessors skip requireLoaded.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;

import java.util.Date;

/** A supplier account: forced payment, withholding-tax (ritenuta) and exemption data. */
public class Supplier extends PersonalAccount implements ISupplier {

	private boolean mForcedPayment;
	private ReverseFactoring mReverseFactoring;
	private String mOidRitenutaTaxCode;
	/**
	 * Cache for mOidRitenutaTaxCode; it stays null until getRitenutaTaxCode fetches it or
	 * setRitenutaTaxCode assigns it.
	 */
	private TaxCode mRitenutaTaxCode;
	private boolean mCertificateOfExemption;
	private boolean mLiableForTaxation;
	private Date mCertificateValidTo;

	/** A new supplier of the company. */
	public Supplier(String oidCompany) {
		super(oidCompany);
	}

	Supplier(boolean readOnly) {
		super(readOnly);
	}

	Supplier(String objectid, int version) {
		super(objectid, version);
	}

	public boolean getForcedPayment() {
		requireLoaded();
		return mForcedPayment;
	}

	public void setForcedPayment(boolean forced) {
		requireLoaded();
		mForcedPayment = forced;
	}

	public ReverseFactoring getReverseFactoring() {
		requireLoaded();
		return mReverseFactoring;
	}

	public void setReverseFactoring(ReverseFactoring reverseFactoring) {
		requireLoaded();
		mReverseFactoring = reverseFactoring;
	}

	public TaxCode getRitenutaTaxCode() {
		requireLoaded();
		// Fetches only when an oid exists and nothing is cached yet; a null oid returns null with
		// no lookup.
		if (mRitenutaTaxCode == null && mOidRitenutaTaxCode != null) {
			mRitenutaTaxCode = TaxCodePersistencyManager.getTaxCode(mOidRitenutaTaxCode);
		}
		return mRitenutaTaxCode;
	}

	public void setRitenutaTaxCode(TaxCode taxCode) {
		requireLoaded();
		mRitenutaTaxCode = taxCode;
		// Sets both fields together so the oid and the cached object stay in step.
		mOidRitenutaTaxCode = taxCode == null ? null : taxCode.getObjectid();
	}

	String getOidRitenutaTaxCode() {
		return mOidRitenutaTaxCode;
	}

	/**
	 * Clears the cache so the next getRitenutaTaxCode fetches the tax code of the new oid instead
	 * of returning the old object.
	 */
	void setOidRitenutaTaxCode(String oid) {
		mOidRitenutaTaxCode = oid;
		mRitenutaTaxCode = null;
	}

	public boolean getCertificateOfExemption() {
		requireLoaded();
		return mCertificateOfExemption;
	}

	public void setCertificateOfExemption(boolean value) {
		requireLoaded();
		mCertificateOfExemption = value;
	}

	public boolean getLiableForTaxation() {
		requireLoaded();
		return mLiableForTaxation;
	}

	public void setLiableForTaxation(boolean value) {
		requireLoaded();
		mLiableForTaxation = value;
	}

	public Date getCertificateValidTo() {
		requireLoaded();
		return mCertificateValidTo;
	}

	public void setCertificateValidTo(Date date) {
		requireLoaded();
		mCertificateValidTo = date;
	}
}
