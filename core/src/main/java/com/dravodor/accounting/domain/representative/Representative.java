package com.dravodor.accounting.domain.representative;

import com.dravodor.serverbase.domain.user.IUser;

public class Representative {

	public static IUser getUser() {
		throw new UnsupportedOperationException("Representative.getUser");
	}
}
