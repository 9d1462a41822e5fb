/*
 * Carries one PERSACCBANKADDRESS_T row as public fields named after its columns. The yes/no values
 * isoneoffaddress, oneoffdirectdebit, basicdirectdebit and isdefault are Strings here, while
 * IPersonalAccountBankAddress exposes booleans for the matching properties. The last group holds
 * the bank's own data in the same row.
 */
package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PERSACCBANKADDRESS_T. */
public class PersaccbankaddressContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String isoneoffaddress;
	public String accountnumber;
	public String deviatingowner;
	public String postchequeaccount;
	public String sepamandate;
	public Date sepamandatevaliduntil;
	public String creditoridentifier;
	public Date validuntil;
	public Date sepalastusage;
	public String oneoffdirectdebit;
	public String basicdirectdebit;
	public Date sepamandatedate;
	public String isdefault;
	public String oidpersonalaccount;
	// the bank (PersonalAccountBankAddress.getBankData), in the columns of the bank data of BANKACCOUNT_T
	public String oidcountry;
	public String bankname;
	public String banksortingcode;
	public String swift;
	public String bic;
	public String otherreference;
	public String pccode;
	public String abanumber;
}
