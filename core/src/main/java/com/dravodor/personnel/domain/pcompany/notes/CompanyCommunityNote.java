package com.dravodor.personnel.domain.pcompany.notes;

public class CompanyCommunityNote {
	private Object mObjectid;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyCommunityNote.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyCommunityNote.destroy is not implemented");
	}
}
