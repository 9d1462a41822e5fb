package com.dravodor.accounting.domain.membernumber;

import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the member numbers of personal accounts from MEMBERNUMBER_T. */
public class MemberNumberPersistencyManager {

	/** the member numbers of the personal account, in the order of the numbers */
	public static MemberNumber[] getPAMemberNumbers(IPersonalAccount iPersonalAccount) {
		// Selects the rows of this account by object id and sorts them ascending by memberno. No
		// rows gives an empty array, not null.
		MembernumberContainer[] rows = UtilitiesManager.getBean("membernumberDao", IMembernumberDao.class).getRows(
				new Order[] { Order.asc("memberno") }, Restrictions.eq("oidpersonalacc", iPersonalAccount.getObjectid()));
		MemberNumber[] result = new MemberNumber[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new MemberNumber(rows[i].memberno);
		}
		return result;
	}
}
