/*
 * Carries a tax-law short description String and a BigDecimal churchtax; both are null until set.
 */
package com.dravodor.personnel.persistency.global.fstateregcaall;

import java.math.BigDecimal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of FSTATEREGCAALL_T.
 */
public class FstateregcaallContainer extends PersistencyContainer {
	public String shortdesctaxlaw;

	public BigDecimal churchtax;
}
