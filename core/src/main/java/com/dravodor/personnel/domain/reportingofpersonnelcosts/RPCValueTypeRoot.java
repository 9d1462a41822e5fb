/*
 * Keeps the versions of one value type under its root id. Each add goes unchanged to RPCRoot's
 * addVersion, and each lookup by valid-from date goes to its getVersion.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** The kept versions of one ValueType object, identified by its root object id. */
class RPCValueTypeRoot extends RPCRoot<RPCValueType> {
	private final String mOidValueType;

	public RPCValueTypeRoot(String pOidValueType) {
		mOidValueType = pOidValueType;
	}

	public String getOidValueType() {
		return mOidValueType;
	}

	public void addRPCvalueType(RPCValueType version) {
		addVersion(version);
	}

	public RPCValueType getRPCvalueType(Date validFrom) {
		return getVersion(validFrom);
	}

	@Override
	public boolean equals(Object other) {
		// Equality and hash use only the root id, never the versions. Two roots with the same id,
		// null included, therefore count as one key in a set or map, whatever versions each holds.
		return other instanceof RPCValueTypeRoot && Objects.equals(mOidValueType, ((RPCValueTypeRoot) other).mOidValueType);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(mOidValueType);
	}
}
