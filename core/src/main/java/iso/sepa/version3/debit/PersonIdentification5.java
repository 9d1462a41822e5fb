/*
 * JAXB binding of a person identification that holds zero or more Othr entries, each a
 * GenericPersonIdentification1. There is no setter, so callers fill the entries through the list
 * that getOthr returns.
 */
package iso.sepa.version3.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonIdentification5", propOrder = {
    "othr"
})
public class PersonIdentification5 {

    @XmlElement(name = "Othr")
    protected List<GenericPersonIdentification1> othr;

    // Creates the list on first call and returns that same list afterwards. Each entry added
    // becomes one Othr element, in insertion order; if the getter is never called, the field stays
    // null and no Othr is written.
    public List<GenericPersonIdentification1> getOthr() {
        if (othr == null) {
            othr = new ArrayList<>();
        }
        return this.othr;
    }
}
