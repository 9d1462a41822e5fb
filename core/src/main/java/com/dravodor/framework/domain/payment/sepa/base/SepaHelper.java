package com.dravodor.framework.domain.payment.sepa.base;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;
import com.sun.xml.bind.marshaller.MinimumEscapeHandler;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/** Marshaller and character convention for SEPA / ISO 20022 XML messages. */
public class SepaHelper {

	/**
	 * Property of the JAXB reference implementation, whose escape handler classes are imported
	 * here.
	 */
	private static final String ESCAPE_HANDLER = "com.sun.xml.bind.characterEscapeHandler";

	/** Germany and Austria use the German (DK) character convention. */
	public static boolean characterConventionDE(String countryIsoCode) {
		// Exact upper-case match; "de" and null use the general convention.
		return "DE".equals(countryIsoCode) || "AT".equals(countryIsoCode);
	}

	public static Marshaller getMarshaller(JAXBContext context, String countryIsoCode, String schemaLocation) {
		return getMarshaller(context, countryIsoCode, schemaLocation, Boolean.FALSE);
	}

	/**
	 * A UTF-8 marshaller with formatted output and the schema location; the text is reduced to the
	 * character set of the country unless the original characters are to be kept.
	 */
	public static Marshaller getMarshaller(JAXBContext context, String countryIsoCode, String schemaLocation, Boolean keepOriginalChars) {
		try {
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			if (schemaLocation != null) {
				marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, schemaLocation);
			}
			CharacterEscapeHandler handler;
			// Null counts as false. MinimumEscapeHandler escapes only what XML requires, so other
			// characters pass unchanged.
			if (Boolean.TRUE.equals(keepOriginalChars)) {
				handler = MinimumEscapeHandler.theInstance;
			} else if (characterConventionDE(countryIsoCode)) {
				handler = new UnicodeCharacterEscapeHandlerDE();
			} else {
				handler = new UnicodeCharacterEscapeHandler();
			}
			marshaller.setProperty(ESCAPE_HANDLER, handler);
			return marshaller;
		} catch (JAXBException e) {
			// Any rejected property, including the escape handler under another JAXB
			// implementation, ends here as an unchecked exception.
			throw new IllegalStateException("SEPA marshaller: " + e.getMessage(), e);
		}
	}
}
