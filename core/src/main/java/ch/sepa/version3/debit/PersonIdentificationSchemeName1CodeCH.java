/*
 * Enumerates the person identification scheme name; SEPA is the only value, and its XML text is
 * its Java name.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type PersonIdentificationSchemeName1Code-CH.
 */
@XmlType(name = "PersonIdentificationSchemeName1Code-CH")
@XmlEnum
public enum PersonIdentificationSchemeName1CodeCH {

    SEPA;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so any text but "SEPA" throws IllegalArgumentException.
     */
    public static PersonIdentificationSchemeName1CodeCH fromValue(String v) {
        return valueOf(v);
    }

}
