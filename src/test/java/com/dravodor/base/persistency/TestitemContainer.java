/*
 * Holds one TESTITEM_T row as public fields; the unit-of-work test fills code and amount before
 * inserting it.
 */
package com.dravodor.base.persistency;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;

/** Test row container: table TESTITEM_T. */
public class TestitemContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String code;
    public int amount;
    public BigDecimal price;
    public boolean active;
}
