package com.dravodor.personnel.persistency.typeofValue.consequencevt;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CONSEQUENCEVT_T: one value type that follows from a value-type period, with the codes
 * that say which fields of the source position it receives.
 */
public class ConsequencevtContainer extends PersistencyContainer {
	public String oidconsequencevt;

	public String oidvaluetypetp;

	public String fororientation;

	/**
	 * delivfactor1 to delivcostunit and bufferfactor1 to buffercostunit are parallel groups of
	 * seven codes each.
	 */
	public int delivfactor1;

	public int delivfactor2;

	public int delivresult;

	public int delivpercentage;

	public int delivperformfactor;

	public int delivcostcenter;

	public int delivcostunit;

	public int bufferfactor1;

	public int bufferfactor2;

	public int bufferresult;

	public int bufferpercentage;

	/**
	 * Spelled perfor. Its deliv counterpart is delivperformfactor, so a search for one spelling
	 * misses the other.
	 */
	public int bufferperforfactor;

	public int buffercostcenter;

	public int buffercostunit;

	public int forclassification;
}
