package com.dravodor.license.model;

/**
 * Answer of the license service for one program: status, reason text, days left of a trial,
 * and the owner data of the license file.
 */
public class License {

	/**
	 * The status stays null until it is set. The text fields start empty, so they can be printed
	 * without null checks unless null is set.
	 */
	private LicenseStatus mStatus;
	private String mReason = "";
	private long mDaysleft;
	private String mPartner = "";
	private String mOwner = "";
	private String mSystemid = "";

	public LicenseStatus getStatus() {
		return mStatus;
	}

	public void setStatus(LicenseStatus status) {
		mStatus = status;
	}

	public String getReason() {
		return mReason;
	}

	public void setReason(String reason) {
		mReason = reason;
	}

	public long getDaysleft() {
		return mDaysleft;
	}

	public void setDaysleft(long daysleft) {
		mDaysleft = daysleft;
	}

	public String getPartner() {
		return mPartner;
	}

	public void setPartner(String partner) {
		mPartner = partner;
	}

	public String getOwner() {
		return mOwner;
	}

	public void setOwner(String owner) {
		mOwner = owner;
	}

	public String getSystemid() {
		return mSystemid;
	}

	public void setSystemid(String systemid) {
		mSystemid = systemid;
	}
}
