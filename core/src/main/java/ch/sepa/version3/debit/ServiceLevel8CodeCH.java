/*
 * Enumerates the service level code; SEPA is the only value, with XML text equal to its name.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type ServiceLevel8Code-CH.
 */
@XmlType(name = "ServiceLevel8Code-CH")
@XmlEnum
public enum ServiceLevel8CodeCH {

    SEPA;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf; anything but "SEPA" throws IllegalArgumentException.
     */
    public static ServiceLevel8CodeCH fromValue(String v) {
        return valueOf(v);
    }

}
