package com.dravodor.personnel.persistency.global.socialinsurance;

import java.math.BigDecimal;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of SOCIALINSURANCE_T.
 */
public class SocialinsuranceContainer extends PersistencyContainer {
	public String validfrom;

	public String eesurchargehi;

	public String totalduepcni;

	public String eesurchargeni;

	public String duepcphiallowance;

	public BigDecimal duepcpiforlie;

	public BigDecimal duepchiforlie;

	public BigDecimal totalduepcpi;

	public BigDecimal totalduepcui;

	public String additionaldueshi;

	public boolean percinsolvencyass;
}
