package com.dravodor.personnel.persistency.payscale;

import java.math.BigDecimal;
import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PAYSCALEGROUP_T: a pay scale group of a pay scale, its key. */
public class PayscalegroupContainer extends PersistencyContainer {
	/**
	 * Refers to the owning pay scale; payscalegroupkey is the group's own key.
	 */
	public String oidpayscale;
	public String payscalegroupkey;
}
