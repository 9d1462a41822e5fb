/*
 * Persists one node of the costing group tree. A node points to its parent and root and carries a
 * code, description, manager and an int type saying what it groups. Accessors go through
 * requireLoaded and persistence goes through PM. getAllCostingGroupsUnderMasterGroup walks the
 * tree downward along oidparent.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class CostingGroup extends PersistentObject {

	static final DomainPersistencyManager<CostingGroup, CostinggroupContainer> PM = new DomainPersistencyManager<>("costinggroupDao", () -> new CostingGroup(true));

	private String mOidRoot;
	private String mOidParent;
	private String mCode;
	private String mDescription;
	private int mGroupType;
	private String mManager;

	/**
	 * These are the values of grouptype. getCostingGroup picks the subclass from them, and the
	 * manager criterion filters on TYPE_COST_CENTRE.
	 */
	public static final int TYPE_COST_CENTRE = 1;
	public static final int TYPE_COST_UNIT = 2;
	public static final int TYPE_COST_TYPE = 3;

	public CostingGroup() {
		super(50);
	}

	public CostingGroup(String objectid) {
		super(50, objectid);
	}

	protected CostingGroup(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidRoot() {
		requireLoaded();
		return mOidRoot;
	}

	public void setOidRoot(String value) {
		requireLoaded();
		mOidRoot = value;
	}

	public String getOidParent() {
		requireLoaded();
		return mOidParent;
	}

	public void setOidParent(String value) {
		requireLoaded();
		mOidParent = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	public int getGroupType() {
		requireLoaded();
		return mGroupType;
	}

	public void setGroupType(int value) {
		requireLoaded();
		mGroupType = value;
	}

	public String getManager() {
		requireLoaded();
		return mManager;
	}

	public void setManager(String value) {
		requireLoaded();
		mManager = value;
	}


	/** the groups below the group (all levels) */
	public static CostingGroup[] getAllCostingGroupsUnderMasterGroup(String oidMasterGroup) {
		java.util.List<CostingGroup> result = new java.util.ArrayList<>();
		java.util.Deque<String> open = new java.util.ArrayDeque<>();
		open.add(oidMasterGroup);
		// Breadth-first: each id taken from the queue costs one query for its direct children,
		// which are added to the result and queued in turn. Example: master M with children A and
		// B, where A has child C, gives A, B, C after four queries (M, A, B, C). The master itself
		// is never in the result, and a group with no children gives an empty array.
		while (!open.isEmpty()) {
			for (CostingGroup child : PM.query(null, com.dravodor.base.persistency.criterion.Restrictions.eq("oidparent", open.poll()),
					new CostingGroup[0])) {
				result.add(child);
				open.add(child.getObjectid());
			}
		}
		return result.toArray(new CostingGroup[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
