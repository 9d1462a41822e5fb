package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.Comparator;

import com.dravodor.base.types.date.DateHelper;

/**
 * Key order of the accounts of one employee, used to pair newly created accounts with the stored
 * ones: by begin of the reported period, then by reason of delivery. Accounts with the same begin
 * and reason report the same thing (their end and amounts may differ).
 */
public class DEUVAccountEmployeeComparator implements Comparator<DEUVAccount> {
	@Override
	public int compare(DEUVAccount a1, DEUVAccount a2) {
		int result = DateHelper.compare(a1.getValidFrom(), a2.getValidFrom());
		if (result == 0) {
			result = Integer.compare(a1.getReasonOfDelivery(), a2.getReasonOfDelivery());
		}
		return result;
	}
}
