/*
 * Maps the parties of a transaction for JAXB: debtor and creditor with their accounts and their
 * ultimate parties. Every element is optional, so each getter returns null when its element is
 * missing, and propOrder keeps the schema's order when marshalling.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionParty2", propOrder = {
    "dbtr",
    "dbtrAcct",
    "ultmtDbtr",
    "cdtr",
    "cdtrAcct",
    "ultmtCdtr"
})
public class TransactionParty2 {

    // The camt mapping test expects the debtor side to name the counterparty of a credit entry and
    // the creditor side that of a debit.
    @XmlElement(name = "Dbtr")
    protected PartyIdentification32 dbtr;
    @XmlElement(name = "DbtrAcct")
    protected CashAccount16 dbtrAcct;
    @XmlElement(name = "UltmtDbtr")
    protected PartyIdentification32 ultmtDbtr;
    @XmlElement(name = "Cdtr")
    protected PartyIdentification32 cdtr;
    @XmlElement(name = "CdtrAcct")
    protected CashAccount16 cdtrAcct;
    @XmlElement(name = "UltmtCdtr")
    protected PartyIdentification32 ultmtCdtr;

    public PartyIdentification32 getDbtr() {
        return dbtr;
    }

    public CashAccount16 getDbtrAcct() {
        return dbtrAcct;
    }

    public PartyIdentification32 getUltmtDbtr() {
        return ultmtDbtr;
    }

    public PartyIdentification32 getCdtr() {
        return cdtr;
    }

    public CashAccount16 getCdtrAcct() {
        return cdtrAcct;
    }

    public PartyIdentification32 getUltmtCdtr() {
        return ultmtCdtr;
    }
}
