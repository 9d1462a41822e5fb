package com.dravodor.accounting.personalaccount;


public class optReverseFactoring {

	public Object reverseFactoring(ReverseFactoringStruct arg0) {
		throw new UnsupportedOperationException("optReverseFactoring.reverseFactoring");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optReverseFactoring.discriminator");
	}

	public Object reverseFactoring() {
		throw new UnsupportedOperationException("optReverseFactoring.reverseFactoring");
	}
}
