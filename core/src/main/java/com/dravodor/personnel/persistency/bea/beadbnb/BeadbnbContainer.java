/*
 * One BEADBNB_T row: an oidbeadsne string and six BigDecimal fields stu1kw to stu6kw. Compare them
 * with compareTo, because BigDecimal.equals also weighs scale, so 1.0 and 1.00 differ.
 */
package com.dravodor.personnel.persistency.bea.beadbnb;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * Row of BEADBNB_T (BeaDbnb).
 */
public class BeadbnbContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsne;
    public BigDecimal stu1kw;
    public BigDecimal stu2kw;
    public BigDecimal stu3kw;
    public BigDecimal stu4kw;
    public BigDecimal stu5kw;
    public BigDecimal stu6kw;
}
