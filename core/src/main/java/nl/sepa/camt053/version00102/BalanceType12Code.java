/*
 * Enum of the ten balance type codes, each read and written as its constant name.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BalanceType12Code")
@XmlEnum
public enum BalanceType12Code {

    XPCD,
    OPAV,
    ITAV,
    CLAV,
    FWAV,
    CLBD,
    ITBD,
    OPBD,
    PRCD,
    INFO;

    public String value() {
        return name();
    }

    public static BalanceType12Code fromValue(String v) {
        // Unknown text throws IllegalArgumentException.
        return valueOf(v);
    }
}
