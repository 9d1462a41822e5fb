/*
 * Collects the versions of one health fund under its root id, storing and finding them through
 * RPCRoot's addVersion and getVersion. Equality and hash code use only that id, so a set holds one
 * root per health fund.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The kept versions of one HealthFund object, identified by its root object id. */
class RPCHealthFundRoot extends RPCRoot<RPCHealthFund> {
	private final String mOidHealthFund;

	public RPCHealthFundRoot(String pOidHealthFund) {
		mOidHealthFund = pOidHealthFund;
	}

	public String getOidHealthFund() {
		return mOidHealthFund;
	}

	public void addRPChealthFund(RPCHealthFund version) {
		addVersion(version);
	}

	public RPCHealthFund getRPChealthFund(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof RPCHealthFundRoot && Objects.equals(mOidHealthFund, ((RPCHealthFundRoot) other).mOidHealthFund);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidHealthFund);
	}
}
