package com.dravodor.personnel.domain.global.occupationlong;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/**
 * An occupation of the occupation key catalogue (Tätigkeitsschlüssel, table OCCUPATIONLONG_T). An occupation no
 * longer to be used names the occupation that replaces it; the descriptions form the history (OCCUPATIONLONGTP_T).
 */
public class OccupationLong extends PersonnelPersistenceObject<OccupationLongTP> {
	private String mOccupationKey;
	private boolean mNotUse;
	private String mOccupationNew;

	/** the stored occupation with the given object id, loaded on first access */
	public static OccupationLong getOccupationLong(String objectid) {
		// A null id is not mapped to null here. It yields an object with a null id.
		return new OccupationLong(objectid);
	}

	public OccupationLongTP getOccupationLongTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getOccupationKey() {
		requireLoaded();
		return mOccupationKey;
	}

	/** true when the occupation may no longer be used; {@link #getOccupationNew()} then names its replacement */
	public boolean getNotUse() {
		requireLoaded();
		return mNotUse;
	}

	/** the object id of the occupation that replaces this one, null when there is none */
	public String getOccupationNew() {
		requireLoaded();
		return mOccupationNew;
	}

	/**
	 * Filled by OccupationLongPersistencyManager.load. The history is not touched; it is read
	 * later in getHistory.
	 */
	void setData(String occupationKey, boolean notUse, String occupationNew) {
		mOccupationKey = occupationKey;
		mNotUse = notUse;
		mOccupationNew = occupationNew;
	}

	public OccupationLong() {
		super(1);
	}

	protected OccupationLong(boolean readOnly) {
		super(1, readOnly);
	}

	OccupationLong(String objectid) {
		super(1, objectid);
	}

	@Override
	protected void load() {
		OccupationLongPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		OccupationLongPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		OccupationLongPersistencyManager.delete(this);
	}

	@Override
	public String getDomainKey() {
		return getOccupationKey();
	}

	/** the stored periods of this occupation; a new one starts with an empty history */
	@Override
	public PersonnelHistory<OccupationLongTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			// A new occupation has no stored periods, so the query is skipped. Otherwise the
			// periods are read once, ordered by validfrom then effectivefrom, and kept.
			mHistory = new PersonnelHistory<OccupationLongTP>(isNew() ? new OccupationLongTP[0]
					: OccupationLongTPPersistencyManager.getOfOccupationLong(this));
		}
		return mHistory;
	}
}
