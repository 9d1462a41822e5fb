/*
 * Holds the versions of one company allocation under its root object id, and adds or looks them up
 * by valid-from date through the inherited RPCRoot methods. Two roots are equal when their ids are
 * equal, so a hash-based collection keeps one root per id.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The kept versions of one CompanyAllocation object, identified by its root object id. */
class RPCCompanyAllocationRoot extends RPCRoot<RPCCompanyAllocation> {
	private final String mOidCompanyAllocation;

	public RPCCompanyAllocationRoot(String pOidCompanyAllocation) {
		mOidCompanyAllocation = pOidCompanyAllocation;
	}

	public String getOidCompanyAllocation() {
		return mOidCompanyAllocation;
	}

	public void addRPCcompanyAllocation(RPCCompanyAllocation version) {
		addVersion(version);
	}

	public RPCCompanyAllocation getRPCcompanyAllocation(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof RPCCompanyAllocationRoot && Objects.equals(mOidCompanyAllocation, ((RPCCompanyAllocationRoot) other).mOidCompanyAllocation);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidCompanyAllocation);
	}
}
