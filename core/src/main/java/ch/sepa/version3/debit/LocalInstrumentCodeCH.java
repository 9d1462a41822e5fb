/*
 * Enumerates the local instrument codes, each tied to the exact text written in XML.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type LocalInstrumentCode-CH.
 */
@XmlType(name = "LocalInstrumentCode-CH")
@XmlEnum
public enum LocalInstrumentCodeCH {

    @XmlEnumValue("CORE")
    CORE("CORE"),
    /**
     * The Java constant B_2_B stands for the XML text B2B; use value(), not name(), to get that
     * text.
     */
    @XmlEnumValue("B2B")
    B_2_B("B2B");

    private final String value;

    LocalInstrumentCodeCH(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match; "b2b" or null finds none and throws
     * IllegalArgumentException.
     */
    public static LocalInstrumentCodeCH fromValue(String v) {
        for (LocalInstrumentCodeCH c : LocalInstrumentCodeCH.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
