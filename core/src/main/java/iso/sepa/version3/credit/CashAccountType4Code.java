/*
 * Closed set of account type codes, each bound to XML under its own constant name.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CashAccountType4Code")
@XmlEnum
public enum CashAccountType4Code {

    CASH,
    CHAR,
    COMM,
    TAXE,
    CISH,
    TRAS,
    SACC,
    CACC,
    SVGS,
    ONDP,
    MGLD,
    NREX,
    MOMA,
    LOAN,
    SLRY,
    ODFT;

    public String value() {
        return name();
    }

    /**
     * An unknown name makes valueOf throw IllegalArgumentException.
     */
    public static CashAccountType4Code fromValue(String v) {
        return valueOf(v);
    }
}
