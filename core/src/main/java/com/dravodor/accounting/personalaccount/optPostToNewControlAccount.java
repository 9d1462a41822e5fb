package com.dravodor.accounting.personalaccount;


public class optPostToNewControlAccount {

	public boolean discriminator() {
		throw new UnsupportedOperationException("optPostToNewControlAccount.discriminator");
	}

	public Object postToNewControlAccount() {
		throw new UnsupportedOperationException("optPostToNewControlAccount.postToNewControlAccount");
	}
}
