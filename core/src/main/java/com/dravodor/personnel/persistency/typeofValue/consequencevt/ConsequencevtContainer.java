package com.dravodor.personnel.persistency.typeofValue.consequencevt;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CONSEQUENCEVT_T.
 */
public class ConsequencevtContainer extends PersistencyContainer {
	public static String oidconsequencevt;

	public static String oidvaluetypetp;

	public String fororientation;

	public String buffercostunit;

	public String buffercostcenter;

	public String bufferperforfactor;

	public String bufferpercentage;

	public String bufferresult;

	public String bufferfactor2;

	public String bufferfactor1;

	public String delivcostunit;

	public String delivcostcenter;

	public String delivperformfactor;

	public String delivpercentage;

	public String delivresult;

	public String delivfactor2;

	public String delivfactor1;

	public String forclassification;
}
