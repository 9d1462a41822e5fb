/*
 * One account statement read from the XML; JAXB fills the fields directly, and callers move from
 * it to the account, its balances and its entries. Scalar getters return whatever was parsed,
 * which is null when an element was absent. The two list getters never return null, because each
 * creates an empty list on its first call.
 */
package nl.sepa.camt053.version00102;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountStatement2", propOrder = {
    "id",
    "elctrncSeqNb",
    "lglSeqNb",
    "creDtTm",
    "acct",
    "bal",
    "ntry"
})
public class AccountStatement2 {

    @XmlElement(name = "Id", required = true)
    protected String id;
    // Sequence numbers are held as BigDecimal, so compare them with compareTo rather than equals.
    // Under equals, 1 and 1.0 differ.
    @XmlElement(name = "ElctrncSeqNb")
    protected BigDecimal elctrncSeqNb;
    @XmlElement(name = "LglSeqNb")
    protected BigDecimal lglSeqNb;
    @XmlElement(name = "CreDtTm", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creDtTm;
    // Marked required, yet this field stays null if Acct is missing and nothing validated the
    // input.
    @XmlElement(name = "Acct", required = true)
    protected CashAccount20 acct;
    @XmlElement(name = "Bal", required = true)
    protected List<CashBalance3> bal;
    @XmlElement(name = "Ntry")
    protected List<ReportEntry2> ntry;

    public String getId() {
        return id;
    }

    public BigDecimal getElctrncSeqNb() {
        return elctrncSeqNb;
    }

    public BigDecimal getLglSeqNb() {
        return lglSeqNb;
    }

    public XMLGregorianCalendar getCreDtTm() {
        return creDtTm;
    }

    public CashAccount20 getAcct() {
        return acct;
    }

    public List<CashBalance3> getBal() {
        if (bal == null) {
            bal = new ArrayList<>();
        }
        return this.bal;
    }

    public List<ReportEntry2> getNtry() {
        if (ntry == null) {
            ntry = new ArrayList<>();
        }
        return this.ntry;
    }
}
