/*
 * Root content of this credit message, holding the single pain.001.001.02 block.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Document", propOrder = {
    "pain00100102"
})
public class Document {

    // The element name contains dots, so the field name drops them and XmlElement supplies the
    // real name.
    @XmlElement(name = "pain.001.001.02", required = true)
    protected Pain00100102 pain00100102;

    public void setPain00100102(Pain00100102 value) {
        this.pain00100102 = value;
    }
}
