/*
 * Holds one depreciation area row as public fields for IDepreciationareaDao. Most settings are
 * Strings or ints, one BigDecimal holds limitamount, and oidcurrency and oidcompany refer to other
 * rows by String key.
 */
package com.dravodor.assetaccounting.persistency.depreciationarea;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of DEPRECIATIONAREA_T: one DepreciationArea. */
public class DepreciationareaContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	/**
	 * int columns such as this one cannot hold null; a container created in code starts them at 0.
	 */
	public int addacquisitions;
	public String average;
	public String belongstobalancesheet;
	public String calcremlifeforpostcapitalization;
	public String calculative;
	public String code;
	public int completeretirement;
	public String oidcurrency;
	public String dayexact;
	public String decplacesnetvalue;
	public String depbelowzero;
	public String deprtoresvaluefulldisposal;
	public int depreciationfrequencies;
	public String dispinyearofacqu;
	public String imputedinterest;
	public String jurisdictiontype;
	public String landofdepreciation;
	/**
	 * The area's only decimal amount; compare it with compareTo, since equals also weighs scale.
	 */
	public BigDecimal limitamount;
	public String note;
	public int partitialretirement;
	public String restdepreciation;
	public int roundingdep;
	public String specialdep;
	public String transferdatacost;
	public String transferdatafin;
	public int transferfaunderconstruction;
	public String names;
	public String oidcompany;
	public String differingassetaccount;
	public int postwithanalysiscode;
}
