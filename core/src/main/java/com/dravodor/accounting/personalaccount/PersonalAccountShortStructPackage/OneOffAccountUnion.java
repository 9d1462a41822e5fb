package com.dravodor.accounting.personalaccount.PersonalAccountShortStructPackage;


public class OneOffAccountUnion {

	public boolean discriminator() {
		throw new UnsupportedOperationException("OneOffAccountUnion.discriminator");
	}

	public Object shortAddress() {
		throw new UnsupportedOperationException("OneOffAccountUnion.shortAddress");
	}

	public Object address() {
		throw new UnsupportedOperationException("OneOffAccountUnion.address");
	}

	public void shortAddress(String arg0) {
		throw new UnsupportedOperationException("OneOffAccountUnion.shortAddress");
	}
}
