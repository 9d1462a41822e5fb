/*
 * JAXB binding of the message group header. It is written as message ID, creation date-time,
 * transaction count, control sum and initiating party, and the control sum is the only optional
 * element.
 */
package ch.iso.version3.debit;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupHeader39", propOrder = {
    "msgId",
    "creDtTm",
    "nbOfTxs",
    "ctrlSum",
    "initgPty"
})
public class GroupHeader39 {

    @XmlElement(name = "MsgId", required = true)
    protected String msgId;
    // The schema type is dateTime, so the calendar is written in XML Schema dateTime form, and its
    // timezone field decides whether an offset appears.
    @XmlElement(name = "CreDtTm", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creDtTm;
    // The count is a String, so callers format the number themselves, e.g. "3" for three
    // transactions.
    @XmlElement(name = "NbOfTxs", required = true)
    protected String nbOfTxs;
    // Optional, so a null control sum leaves the CtrlSum element out of the header.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;
    @XmlElement(name = "InitgPty", required = true)
    protected PartyIdentification32 initgPty;

    public void setMsgId(String value) {
        this.msgId = value;
    }

    public void setCreDtTm(XMLGregorianCalendar value) {
        this.creDtTm = value;
    }

    public void setNbOfTxs(String value) {
        this.nbOfTxs = value;
    }

    public void setCtrlSum(BigDecimal value) {
        this.ctrlSum = value;
    }

    public void setInitgPty(PartyIdentification32 value) {
        this.initgPty = value;
    }
}
