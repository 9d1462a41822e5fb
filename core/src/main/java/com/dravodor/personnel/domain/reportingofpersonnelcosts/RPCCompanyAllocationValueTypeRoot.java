/*
 * Groups the versions of one value type within one company allocation, keyed by the pair of
 * company-allocation id and value-type id. Versions are added and looked up through the inherited
 * RPCRoot methods, and mMaxValidUntil can override where the last version ends.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The versions of one CompanyAllocationValueType object, identified by mOidCompAlloc and mOidValueType. */
class RPCCompanyAllocationValueTypeRoot extends RPCRoot<RPCCompanyAllocationValueType> {
	final String mOidCompAlloc;
	final String mOidValueType;
	/** valid-until of the last row read; ends the last version. */
	Date mMaxValidUntil;

	public RPCCompanyAllocationValueTypeRoot(String pOidCompAlloc, String pOidValueType) {
		mOidCompAlloc = pOidCompAlloc;
		mOidValueType = pOidValueType;
	}

	public void addRPCcompanyAllocationValueType(RPCCompanyAllocationValueType version) {
		addVersion(version);
	}

	public RPCCompanyAllocationValueType getRPCcompanyAllocationValueType(Date validFrom) {
		return getVersion(validFrom);
	}

	/**
	 * Uses the stored date when one is set; while it is null the inherited rule decides. No method
	 * of this class assigns it.
	 */
	@Override
	Date lastValidUntil() {
		return mMaxValidUntil != null ? mMaxValidUntil : super.lastValidUntil();
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCCompanyAllocationValueTypeRoot)) {
			return false;
		}
		RPCCompanyAllocationValueTypeRoot o = (RPCCompanyAllocationValueTypeRoot) other;
		return Objects.equals(mOidCompAlloc, o.mOidCompAlloc) && Objects.equals(mOidValueType, o.mOidValueType);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mOidCompAlloc, mOidValueType);
	}
}
