package com.dravodor.costing.base.domain.costtypebase;

/** A cost account: the cost types of an account are the cost types naming it. */
public class CostAccountBase {

	private final String mObjectid;

	public CostAccountBase(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/** the cost types booked on this cost account, by code and sub code */
	public CostTypeBase[] getCostTypesBase() {
		// Queries on every call. Nothing is cached.
		return CostTypeBasePersistencyManager.getCostTypes(this);
	}

	/**
	 * Equality and hash go by object id only, so two accounts with null ids are equal.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof CostAccountBase && java.util.Objects.equals(mObjectid, ((CostAccountBase) o).mObjectid);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(mObjectid);
	}
}
