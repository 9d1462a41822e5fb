package com.dravodor.accounting.domain.membernumber;

public class MemberNumber {
	private String mMemberNo;


	public String getMemberNo() {
		return mMemberNo;
	}
}
