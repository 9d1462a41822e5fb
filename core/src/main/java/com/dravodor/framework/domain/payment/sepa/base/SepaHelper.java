package com.dravodor.framework.domain.payment.sepa.base;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class SepaHelper {

	public static boolean characterConventionDE(String arg0) {
		throw new UnsupportedOperationException("SepaHelper.characterConventionDE");
	}

	public static Marshaller getMarshaller(JAXBContext arg0, String arg1, String arg2) {
		throw new UnsupportedOperationException("SepaHelper.getMarshaller");
	}

	public static Marshaller getMarshaller(JAXBContext arg0, String arg1, String arg2, Boolean arg3) {
		throw new UnsupportedOperationException("SepaHelper.getMarshaller");
	}
}
