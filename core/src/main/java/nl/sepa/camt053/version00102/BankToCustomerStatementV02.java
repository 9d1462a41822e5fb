/*
 * Body of the statement message under Document: a group header followed by the account statements,
 * filled by JAXB when the XML is read.
 */
package nl.sepa.camt053.version00102;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankToCustomerStatementV02", propOrder = {
    "grpHdr",
    "stmt"
})
public class BankToCustomerStatementV02 {

    @XmlElement(name = "GrpHdr", required = true)
    protected GroupHeader42 grpHdr;
    @XmlElement(name = "Stmt", required = true)
    protected List<AccountStatement2> stmt;

    public GroupHeader42 getGrpHdr() {
        return grpHdr;
    }

    public List<AccountStatement2> getStmt() {
        // Creating the list on demand lets callers loop over it without a null check, even when no
        // Stmt element was parsed.
        if (stmt == null) {
            stmt = new ArrayList<>();
        }
        return this.stmt;
    }
}
