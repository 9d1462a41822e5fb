/*
 * Header for the whole debit message. It carries the message id, creation time, transaction count,
 * control sum and initiating party, and JAXB writes them in that order.
 */
package iso.sepa.version10.debit;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for the complex type GroupHeader83.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupHeader83", propOrder = {"msgId", "creDtTm", "nbOfTxs", "ctrlSum", "initgPty"})
public class GroupHeader83 {

    @XmlElement(name = "MsgId", required = true)
    protected String msgId;

    // Printed in xs:dateTime form; any timezone set on the calendar is printed with it.
    @XmlElement(name = "CreDtTm", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creDtTm;

    // Count kept as text, so the caller formats it, for example 3 as the string 3; nothing here
    // derives it from the transactions added.
    @XmlElement(name = "NbOfTxs", required = true)
    protected String nbOfTxs;

    // Optional control sum supplied by the caller, for example 10.00 plus 2.50 as 12.50; it is not
    // computed here.
    @XmlElement(name = "CtrlSum")
    protected BigDecimal ctrlSum;

    @XmlElement(name = "InitgPty", required = true)
    protected PartyIdentification135 initgPty;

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

    public void setInitgPty(PartyIdentification135 value) {
        this.initgPty = value;
    }
}
