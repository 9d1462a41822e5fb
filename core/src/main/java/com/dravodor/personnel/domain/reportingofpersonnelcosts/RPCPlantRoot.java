/*
 * Groups the kept versions of one plant under its root object id. Typed add and get calls delegate
 * to RPCRoot.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The kept versions of one Plant object, identified by its root object id. */
class RPCPlantRoot extends RPCRoot<RPCPlant> {
	private final String mOidPlant;

	public RPCPlantRoot(String pOidPlant) {
		mOidPlant = pOidPlant;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public void addRPCplant(RPCPlant version) {
		addVersion(version);
	}

	/**
	 * Returns the version registered under exactly this valid-from date, or null.
	 */
	public RPCPlant getRPCplant(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		// Equality and the hash depend only on mOidPlant. A null oid matches another null oid.
		return other instanceof RPCPlantRoot && Objects.equals(mOidPlant, ((RPCPlantRoot) other).mOidPlant);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidPlant);
	}
}
