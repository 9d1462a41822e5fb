package com.dravodor.accounting.domain.membernumber;

/** A member number of a personal account (MEMBERNUMBER_T), read-only. */
public class MemberNumber {
	private String mMemberNo;

	/**
	 * Package-private, so only this package's manager creates instances from stored rows.
	 */
	MemberNumber(String memberNo) {
		mMemberNo = memberNo;
	}

	public String getMemberNo() {
		return mMemberNo;
	}
}
