/*
 * Lists the codes allowed for Cd in CreditorReferenceType1Choice. value() returns the constant
 * name unchanged, and fromValue maps back through valueOf, so any unknown string throws
 * IllegalArgumentException.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type DocumentType3Code.
 */
@XmlType(name = "DocumentType3Code")
@XmlEnum
public enum DocumentType3Code {

    RADM,
    RPIN,
    FXDR,
    DISP,
    PUOR,
    SCOR;

    public String value() {
        return name();
    }

    public static DocumentType3Code fromValue(String v) {
        return valueOf(v);
    }

}
