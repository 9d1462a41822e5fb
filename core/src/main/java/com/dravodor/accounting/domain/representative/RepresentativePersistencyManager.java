package com.dravodor.accounting.domain.representative;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads representatives from REPRESENTATIVE_T. */
public class RepresentativePersistencyManager {

	public static Representative getRepresentative(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new Representative(objectid);
	}

	/** The representatives of the company and type that are valid on the day. */
	public static Representative[] getOnlyValidRepresentatives(String oidCompany, RepresentativeType type, Date day) {
		Representative[] all = Representative.PM.query(new Order[] { Order.asc("objectid") },
				Restrictions.conjunction().add(Restrictions.eq("oidcompany", oidCompany))
						.add(Restrictions.eq("representativetype", type.ordinal())),
				new Representative[0]);
		List<Representative> result = new ArrayList<>();
		for (Representative each : all) {
			if (day == null || each.isValidOn(day)) {
				result.add(each);
			}
		}
		return result.toArray(new Representative[0]);
	}
}
