/*
 * Holds one row with a validfrom Date and ten BigDecimal values; ISocialinsuranceDao.getRows
 * returns arrays of this class.
 */
package com.dravodor.personnel.persistency.global.socialinsurance;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of SOCIALINSURANCE_T.
 */
public class SocialinsuranceContainer extends PersistencyContainer {
	public Date validfrom;

	/**
	 * BigDecimal keeps the digits exact; each value stays null until the row is filled.
	 */
	public BigDecimal eesurchargehi;

	public BigDecimal totalduepcni;

	public BigDecimal eesurchargeni;

	public BigDecimal duepcphiallowance;

	public BigDecimal duepcpiforlie;

	public BigDecimal duepchiforlie;

	public BigDecimal totalduepcpi;

	public BigDecimal totalduepcui;

	public BigDecimal additionaldueshi;

	public BigDecimal percinsolvencyass;
}
