package com.dravodor.serverbase.domain.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A named group of users; a report for a group is archived for and sent to each member. */
public class UserGroup {

	private final String mCode;

	private final List<IUser> mUsers;

	public UserGroup(String code, List<? extends IUser> users) {
		mCode = code;
		// The list is copied, so later changes to the caller's list do not reach the group. A null
		// list gives a group without members.
		mUsers = new ArrayList<>(users == null ? Collections.<IUser>emptyList() : users);
	}

	public String getCode() {
		return mCode;
	}

	/** the members, in the order given */
	public List<IUser> getUsers() {
		// A read-only view, so callers cannot change the members.
		return Collections.unmodifiableList(mUsers);
	}
}
