package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALE_T: a pay scale (tariff), its key. */
public class PayscaleContainer extends PersistencyContainer {
	/**
	 * Groups and periods of this pay scale refer to this row through their oidpayscale field.
	 */
	public String payscalekey;
}
