/*
 * Groups the dated versions of one cost-unit share, keyed by the employee oid and the
 * part-cost-unit oid. Typed add and get calls delegate to RPCRoot's version list.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The versions of one PartCostUnit object, identified by mOidEmployee and mOidPartCostUnit. */
class RPCPartCostUnitRoot extends RPCRoot<RPCPartCostUnit> {
	final String mOidEmployee;
	final String mOidPartCostUnit;

	public RPCPartCostUnitRoot(String pOidEmployee, String pOidPartCostUnit) {
		mOidEmployee = pOidEmployee;
		mOidPartCostUnit = pOidPartCostUnit;
	}

	public void addRPCpartCostUnit(RPCPartCostUnit version) {
		addVersion(version);
	}

	/**
	 * Returns the version whose registered valid-from date has exactly this millisecond value, or
	 * null if there is none.
	 */
	public RPCPartCostUnit getRPCpartCostUnit(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCPartCostUnitRoot)) {
			return false;
		}
		RPCPartCostUnitRoot o = (RPCPartCostUnitRoot) other;
		// Equality and the hash use only the two oids and ignore the versions held.
		return Objects.equals(mOidEmployee, o.mOidEmployee) && Objects.equals(mOidPartCostUnit, o.mOidPartCostUnit);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mOidEmployee, mOidPartCostUnit);
	}
}
