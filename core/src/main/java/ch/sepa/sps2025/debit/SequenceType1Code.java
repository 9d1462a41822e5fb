/*
 * Lists four sequence codes. value() returns the constant's name, which is also its XML text, and
 * fromValue maps text back by exact, case-sensitive match.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type SequenceType1Code.
 */
@XmlType(name = "SequenceType1Code")
@XmlEnum
public enum SequenceType1Code {

    FRST,
    RCUR,
    FNAL,
    OOFF;

    public String value() {
        return name();
    }

    public static SequenceType1Code fromValue(String v) {
        return valueOf(v);
    }

}
