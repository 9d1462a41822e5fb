package com.dravodor.accounting.domain.bankstatementposting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of BANKSTATSESSION_T: the head of a bank statement posting session. */
public class BankstatsessionContainer extends PersistencyContainer {

	public String name;
	public String oidcompany;
	public String oidbankaccount;
	public String currentyear;
	public String bankstatementformat;
	/**
	 * Holds TransferFormatType.value(); from_int throws for a number it does not know.
	 */
	public short transferformattype;
	public BigDecimal discounttoleranceamount;
	public BigDecimal discounttolerancepercent;
}
