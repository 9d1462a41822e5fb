/*
 * Maps one statement entry for JAXB: amount, credit or debit indicator, booking and value dates,
 * bank transaction code, the entry details and free additional text. Unmarshalling fills the
 * protected fields directly through field access, and propOrder fixes the element order when
 * marshalling.
 */
package nl.sepa.camt053.version00102;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportEntry2", propOrder = {
    "amt",
    "cdtDbtInd",
    "bookgDt",
    "valDt",
    "bkTxCd",
    "ntryDtls",
    "addtlNtryInf"
})
public class ReportEntry2 {

    @XmlElement(name = "Amt", required = true)
    protected ActiveOrHistoricCurrencyAndAmount amt;
    // XmlSchemaType string makes JAXB read and write this enum through its string value in the
    // XML.
    @XmlElement(name = "CdtDbtInd", required = true)
    @XmlSchemaType(name = "string")
    protected CreditDebitCode cdtDbtInd;
    @XmlElement(name = "BookgDt")
    protected DateAndDateTimeChoice bookgDt;
    @XmlElement(name = "ValDt")
    protected DateAndDateTimeChoice valDt;
    @XmlElement(name = "BkTxCd", required = true)
    protected BankTransactionCodeStructure4 bkTxCd;
    @XmlElement(name = "NtryDtls")
    protected List<EntryDetails1> ntryDtls;
    @XmlElement(name = "AddtlNtryInf")
    protected String addtlNtryInf;

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public DateAndDateTimeChoice getBookgDt() {
        return bookgDt;
    }

    public DateAndDateTimeChoice getValDt() {
        return valDt;
    }

    public BankTransactionCodeStructure4 getBkTxCd() {
        return bkTxCd;
    }

    // Created empty on first call, so an entry without NtryDtls yields an empty list; changes to
    // the returned list change this entry.
    public List<EntryDetails1> getNtryDtls() {
        if (ntryDtls == null) {
            ntryDtls = new ArrayList<>();
        }
        return this.ntryDtls;
    }

    public String getAddtlNtryInf() {
        return addtlNtryInf;
    }
}
