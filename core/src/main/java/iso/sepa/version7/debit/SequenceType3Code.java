/*
 * Lists the five SeqTp codes, and each constant's name is written to XML verbatim.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type SequenceType3Code.
 */
@XmlType(name = "SequenceType3Code")
@XmlEnum
public enum SequenceType3Code {

    FRST,
    RCUR,
    FNAL,
    OOFF,
    RPRE;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive, so rcur throws IllegalArgumentException.
     */
    public static SequenceType3Code fromValue(String v) {
        return valueOf(v);
    }

}
