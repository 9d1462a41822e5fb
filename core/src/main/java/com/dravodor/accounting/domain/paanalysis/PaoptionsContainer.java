/*
 * Plain record of per-company settings as public fields with no methods, read and written only
 * through the PersistencyContainer base.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of PAOPTIONS_T: the payment analysis settings of a company. */
public class PaoptionsContainer extends PersistencyContainer {

	public String oidcompany;
	public BigDecimal paymentamount1;
	public short expectedpaymentdays1;
	public BigDecimal expectedpaymentamount1;
	public short calcmethodpaydays;
	public short periodstoobserve;
	/**
	 * fixedperiod and inclpurchaseinvoiceregister are Strings, not booleans, so any value is
	 * accepted here.
	 */
	public String fixedperiod;
	public String inclpurchaseinvoiceregister;
	public short color1;
	public short color2;
	public short color3;
	public short color4;
	public short color5;
}
