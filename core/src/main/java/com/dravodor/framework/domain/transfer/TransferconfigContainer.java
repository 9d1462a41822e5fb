/*
 * Holds the import settings row as public boolean flags, filled by the persistence layer and read
 * only through TransferConfig, which has one getter per flag.
 */
package com.dravodor.framework.domain.transfer;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSFERCONFIG_T: the settings of the transaction import (transfer); one row. */
public class TransferconfigContainer extends PersistencyContainer {

	/**
	 * Fixed version id of the serialized row.
	 */
	private static final long serialVersionUID = 1L;

	public boolean usesequencenumberofimportforreversetransaction;
	public boolean purchaseinvoiceregisterimport;
	public boolean checkconversionrate;
	public boolean copynameintodescription;
	public boolean allocatepayments;
	public boolean ignoremissingopenitem;
	public boolean postinnextfreeperiod;
	public boolean cancelallocatedopenitem;
}
