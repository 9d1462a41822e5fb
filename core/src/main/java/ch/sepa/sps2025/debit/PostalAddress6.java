package ch.sepa.sps2025.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PostalAddress6.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddress6", propOrder = {"ctry", "adrLine"})
public class PostalAddress6 {

    // Ctry is written before all the address lines.
    @XmlElement(name = "Ctry")
    protected String ctry;

    @XmlElement(name = "AdrLine")
    protected List<String> adrLine;

    public void setCtry(String value) {
        this.ctry = value;
    }

    /**
     * Live list of the AdrLine elements; add to it to write more of them.
     */
    public List<String> getAdrLine() {
        // Each string becomes one AdrLine in list order. Nothing here limits the number of lines
        // or their length.
        if (adrLine == null) {
            adrLine = new ArrayList<>();
        }
        return this.adrLine;
    }
}
