/*
 * Holds the versions of one company under its root object id, and adds or finds them by valid-from
 * date through the inherited RPCRoot methods.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The kept versions of one Company object, identified by its root object id. */
class RPCCompanyRoot extends RPCRoot<RPCCompany> {
	private final String mOidCompany;

	public RPCCompanyRoot(String pOidCompany) {
		mOidCompany = pOidCompany;
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	public void addRPCcompany(RPCCompany version) {
		addVersion(version);
	}

	public RPCCompany getRPCcompany(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		// Equality rests on the id alone, so two roots with null ids also compare equal, which
		// matches their shared hash of 0.
		return other instanceof RPCCompanyRoot && Objects.equals(mOidCompany, ((RPCCompanyRoot) other).mOidCompany);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidCompany);
	}
}
