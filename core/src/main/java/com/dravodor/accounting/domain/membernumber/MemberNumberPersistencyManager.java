package com.dravodor.accounting.domain.membernumber;

import com.dravodor.accounting.domain.personalaccount.IPersonalAccount;

public class MemberNumberPersistencyManager {

	public static MemberNumber[] getPAMemberNumbers(IPersonalAccount iPersonalAccount) {
		throw new UnsupportedOperationException("MemberNumberPersistencyManager.getPAMemberNumbers");
	}
}
