/*
 * Groups the dated versions of one cost-center share, keyed by the employee oid and the
 * part-cost-center oid. Typed add and get calls delegate to RPCRoot's version list.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The versions of one PartCostCenter object, identified by mOidEmployee and mOidPartCostCenter. */
class RPCPartCostCenterRoot extends RPCRoot<RPCPartCostCenter> {
	final String mOidEmployee;
	final String mOidPartCostCenter;

	public RPCPartCostCenterRoot(String pOidEmployee, String pOidPartCostCenter) {
		mOidEmployee = pOidEmployee;
		mOidPartCostCenter = pOidPartCostCenter;
	}

	public void addRPCpartCostCenter(RPCPartCostCenter version) {
		addVersion(version);
	}

	/**
	 * Returns the version registered under exactly this valid-from date, matched to the
	 * millisecond, or null. It is not a lookup of the period that contains a date.
	 */
	public RPCPartCostCenter getRPCpartCostCenter(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof RPCPartCostCenterRoot)) {
			return false;
		}
		RPCPartCostCenterRoot o = (RPCPartCostCenterRoot) other;
		// Identity uses only the two oids, so two roots for the same pair are equal whatever
		// versions they hold.
		return Objects.equals(mOidEmployee, o.mOidEmployee) && Objects.equals(mOidPartCostCenter, o.mOidPartCostCenter);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mOidEmployee, mOidPartCostCenter);
	}
}
