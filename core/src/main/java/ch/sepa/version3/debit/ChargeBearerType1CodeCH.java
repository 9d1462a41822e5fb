/*
 * Single-value enum for ChrgBr, so the only code that can be set is SLEV. fromValue throws for any
 * other string.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type ChargeBearerType1Code-CH.
 */
@XmlType(name = "ChargeBearerType1Code-CH")
@XmlEnum
public enum ChargeBearerType1CodeCH {

    SLEV;

    public String value() {
        return name();
    }

    public static ChargeBearerType1CodeCH fromValue(String v) {
        return valueOf(v);
    }

}
