package com.dravodor.accounting.domain.nominaltransactionbase.filter;

public class ReferenceResolver {

	public static Object resolveOpenItemReferenceSearch(String string, String string1) {
		throw new UnsupportedOperationException("ReferenceResolver.resolveOpenItemReferenceSearch");
	}
}
