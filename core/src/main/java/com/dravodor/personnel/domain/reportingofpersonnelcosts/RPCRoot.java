package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The kept versions of one report object. Each version is registered with the valid-from date that
 * starts it (addValidFrom, then the version). After sortValidFroms the dates are in ascending order;
 * a version ends the day before the next one starts, the last one at {@link #lastValidUntil()}.
 */
abstract class RPCRoot<T extends RPCPeriod> {
	/**
	 * mValidFroms and mVersions are parallel lists matched by index. Each addValidFrom needs its
	 * addVersion before the next date is added, or versions pair with the wrong dates.
	 */
	private final List<Date> mValidFroms = new ArrayList<>();
	private final List<T> mVersions = new ArrayList<>();

	public void addValidFrom(Date validFrom) {
		mValidFroms.add(validFrom);
	}

	void addVersion(T version) {
		mVersions.add(version);
	}

	/** The version registered with this valid-from date, or null. */
	T getVersion(Date validFrom) {
		// Linear search. When a date was added twice, the first match wins. A null date, whether
		// stored or passed, throws.
		for (int i = 0; i < mValidFroms.size() && i < mVersions.size(); i++) {
			if (mValidFroms.get(i).getTime() == validFrom.getTime()) {
				return mVersions.get(i);
			}
		}
		return null;
	}

	/** Sorts the dates, keeping each version with its date. */
	public void sortValidFroms() {
		List<Integer> idx = new ArrayList<>();
		for (int i = 0; i < mValidFroms.size(); i++) {
			idx.add(i);
		}
		// List.sort is stable, so equal dates keep their insertion order.
		idx.sort((a, b) -> mValidFroms.get(a).compareTo(mValidFroms.get(b)));
		List<Date> froms = new ArrayList<>();
		List<T> versions = new ArrayList<>();
		for (int i : idx) {
			froms.add(mValidFroms.get(i));
			if (i < mVersions.size()) {
				versions.add(mVersions.get(i));
			}
		}
		mValidFroms.clear();
		mValidFroms.addAll(froms);
		mVersions.clear();
		mVersions.addAll(versions);
	}

	/**
	 * Returns a new array; changing it does not reorder the root.
	 */
	public Date[] getSortedValidFroms() {
		return mValidFroms.toArray(new Date[0]);
	}

	/** validUntils[i] is the day before validFroms[i + 1]; the last is {@link #lastValidUntil()}. */
	public Date[] getSortedValidUntils() {
		Date[] untils = new Date[mValidFroms.size()];
		for (int i = 0; i < untils.length; i++) {
			// Assumes sortValidFroms ran first. Example: froms [day 1, day 10, day 20] give untils
			// [day 9, day 19, lastValidUntil()].
			untils[i] = i + 1 < untils.length ? DateHelper.yesterday(mValidFroms.get(i + 1)) : lastValidUntil();
		}
		return untils;
	}

	/** End of the last version: open-ended unless a root knows better. */
	Date lastValidUntil() {
		return VDate.getDateMax();
	}
}
