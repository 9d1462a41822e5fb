package com.dravodor.personnel.domain.aag;

import java.util.Date;

/**
 * One absent time of an employee that is relevant for a refund under the AAG: U1 (type 1,
 * incapacity), U2 ban on employment (type 2) or U2 maternity allowance subsidy (type 3).
 */
public class AagAbsentTime {
	/**
	 * The kind of the absent time; the DEUV key of the absent time type selects it: 10.31 to 10.33
	 * continued pay in sickness, accident and damage by a third party (U1), 10.41/10.42 general and
	 * individual ban on employment with 10.43/10.44 their partial forms (kept in hours), 4.5
	 * maternity allowance (U2 subsidy).
	 */
	public enum AagType {
		AAG_EF_KRANKHEIT(1, "10.31"),
		AAG_EF_UNFALL(1, "10.32"),
		AAG_EF_SCHAEDIGUNG(1, "10.33"),
		AAG_BT_GENERELL(2, "10.41"),
		AAG_BT_GENERELL_TEILW(2, "10.43"),
		AAG_BT_INDIVIDUELL(2, "10.42"),
		AAG_BT_INDIVIDUELL_TEILW(2, "10.44"),
		/**
		 * The U2 subsidy has the key "4.5", not a 10.x key.
		 */
		AAG_ZU_MUTTERSCHAFT(3, "4.5");

		private final int mTypeOfAbsentTime;
		private final String mDeuvKey;

		AagType(int typeOfAbsentTime, String deuvKey) {
			mTypeOfAbsentTime = typeOfAbsentTime;
			mDeuvKey = deuvKey;
		}

		public int getTypeOfAbsentTime() {
			return mTypeOfAbsentTime;
		}

		public String getDeuvKey() {
			return mDeuvKey;
		}

		/** The type with the given DEUV absent time key, or null if the key is not an AAG key. */
		public static AagType fromDeuvKey(String key) {
			for (AagType each : values()) {
				// Exact text match. "10.3" or " 10.31" gives no type, and a null key returns null
				// because equals(null) is false.
				if (each.mDeuvKey.equals(key)) {
					return each;
				}
			}
			return null;
		}

		public boolean isPartial() {
			// Only the two partial ban forms, the ones kept in hours.
			return this == AAG_BT_GENERELL_TEILW || this == AAG_BT_INDIVIDUELL_TEILW;
		}

		/** ArtVerbot of DBBT: 0 generally, 1 individually, 2 and 3 the partial forms. */
		public int getTypeOfProhibition() {
			// The values follow ArtVerbot, not declaration order: the partial general form is
			// declared before the individual form but gets 2. U1 types and the subsidy give -1.
			switch (this) {
				case AAG_BT_GENERELL:
					return 0;
				case AAG_BT_INDIVIDUELL:
					return 1;
				case AAG_BT_GENERELL_TEILW:
					return 2;
				case AAG_BT_INDIVIDUELL_TEILW:
					return 3;
				default:
					return -1;
			}
		}
	}

	private final AagType mType;
	private final Date mFrom;
	private final Date mUntil;
	private final String mAbandonment;
	private final boolean mWaitingDay;
	private final Date mDuesDate;
	private final int mTypeOfBirth;
	private final String mOidEEAbsentTime;

	/**
	 * The type must not be null; every type-based getter dereferences it.
	 */
	public AagAbsentTime(AagType type, Date from, Date until, String abandonment, boolean waitingDay, Date duesDate,
			int typeOfBirth, String oidEEAbsentTime) {
		mType = type;
		mFrom = from;
		mUntil = until;
		mAbandonment = abandonment;
		mWaitingDay = waitingDay;
		mDuesDate = duesDate;
		mTypeOfBirth = typeOfBirth;
		mOidEEAbsentTime = oidEEAbsentTime;
	}

	public Date getFrom() {
		return mFrom;
	}

	public Date getUntil() {
		return mUntil;
	}

	public int getTypeOfAbsentTime() {
		return mType.getTypeOfAbsentTime();
	}

	public AagType getType() {
		return mType;
	}

	/** "J"/"N" (assignment of claims against a third party) or null if not given. */
	public String getAbandonment() {
		return mAbandonment;
	}

	public boolean isPartialAbsentTime() {
		return mType.isPartial();
	}

	public boolean isWaitingDay() {
		return mWaitingDay;
	}

	public String getDeuvKey() {
		return mType.getDeuvKey();
	}

	public int getTypeOfProhibition() {
		return mType.getTypeOfProhibition();
	}

	public Date getDuesDate() {
		return mDuesDate;
	}

	public int getTypeOfBirth() {
		return mTypeOfBirth;
	}

	public String getOidEEAbsentTime() {
		return mOidEEAbsentTime;
	}
}
