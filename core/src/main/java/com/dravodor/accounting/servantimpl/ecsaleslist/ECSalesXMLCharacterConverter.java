package com.dravodor.accounting.servantimpl.ecsaleslist;


public class ECSalesXMLCharacterConverter {

	public String convert(String arg0) {
		throw new UnsupportedOperationException("ECSalesXMLCharacterConverter.convert");
	}
}
