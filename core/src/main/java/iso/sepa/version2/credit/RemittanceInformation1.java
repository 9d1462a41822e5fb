/*
 * Unstructured remittance text held as a list of strings, each written as its own Ustrd element in
 * list order.
 */
package iso.sepa.version2.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformation1", propOrder = {
    "ustrd"
})
public class RemittanceInformation1 {

    @XmlElement(name = "Ustrd")
    protected List<String> ustrd;

    // Creates the list on the first call and returns it live; callers add text entries to it,
    // since there is no setter.
    public List<String> getUstrd() {
        if (ustrd == null) {
            ustrd = new ArrayList<>();
        }
        return this.ustrd;
    }
}
