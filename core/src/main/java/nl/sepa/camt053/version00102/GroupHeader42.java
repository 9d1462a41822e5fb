/*
 * Header of the statement message: the message identifier and, where given, the party the message
 * is addressed to.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupHeader42", propOrder = {
    "msgId",
    "msgRcpt"
})
public class GroupHeader42 {

    @XmlElement(name = "MsgId", required = true)
    protected String msgId;
    @XmlElement(name = "MsgRcpt")
    protected PartyIdentification32 msgRcpt;

    public String getMsgId() {
        return msgId;
    }

    // Null when MsgRcpt is absent from the header.
    public PartyIdentification32 getMsgRcpt() {
        return msgRcpt;
    }
}
