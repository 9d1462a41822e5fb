package com.dravodor.personnel.domain.pcompany.contacts;

public class CompanyCommunityContact {
	public static Object getObjectid() {
		throw new UnsupportedOperationException("CompanyCommunityContact.getObjectid is not implemented");
	}

	public static void makeSaveable() {
		throw new UnsupportedOperationException("CompanyCommunityContact.makeSaveable is not implemented");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("CompanyCommunityContact.destroy is not implemented");
	}
}
