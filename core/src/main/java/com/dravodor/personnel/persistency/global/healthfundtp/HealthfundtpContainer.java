/*
 * One dated period of a health fund. oidhealthfund holds an object id string, two Date ranges
 * bound the period, and the rest carry descriptions, type, company numbers, address, contribution
 * percentages, dues, the u1/u2 settings and additional dues. The money and rate fields are
 * BigDecimal and null until set. The int fields typeofhealthfund, u1refundsocialinsuranceer and
 * u2refundsocialinsuranceer read 0 until set.
 */
package com.dravodor.personnel.persistency.global.healthfundtp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of HEALTHFUNDTP_T: one period of a health fund. */
public class HealthfundtpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidhealthfund;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public String longdescription;
	public int typeofhealthfund;
	public String answerback;
	public String stdcompanyno;
	public String standardcompanynumbersuccessor;
	public Date standardcompanynumbervaliduntil;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	/**
	 * The pensioner contribution percentage comes as a whole plus separate ee and er variants.
	 */
	public BigDecimal contributionforpensionerspercentage;
	public BigDecimal contributionforpensionerspercentageee;
	public BigDecimal contributionforpensionerspercentageer;
	/**
	 * The general, reduced and increased rates repeat below with an ee and an er suffix, giving
	 * nine BigDecimal rate fields in all.
	 */
	public BigDecimal percentagegeneral;
	public BigDecimal percentagereduced;
	public BigDecimal percentageincreased;
	public BigDecimal percentagegeneralee;
	public BigDecimal percentagereducedee;
	public BigDecimal percentageincreasedee;
	public BigDecimal percentagegeneraler;
	public BigDecimal percentagereduceder;
	public BigDecimal percentageincreaseder;
	/**
	 * Each duesvhi rate has a matching grant field; duesvnigeneral and vniableforgrantgen stand
	 * apart.
	 */
	public BigDecimal duesvhigeneral;
	public BigDecimal duesvhireduced;
	public BigDecimal duesvhiincreased;
	public BigDecimal duesvhigeneralgrant;
	public BigDecimal duesvhireducedgrant;
	public BigDecimal duesvhiincreasedgrant;
	public BigDecimal duesvnigeneral;
	public BigDecimal vniableforgrantgen;
	public String administratebyuser;
	public String oidhealthfunddav;
	/**
	 * The u1 and u2 groups each pair a refund int with a BigDecimal refund percentage; u2 carries
	 * two limitation strings where u1 has one.
	 */
	public String u1limitation;
	public int u1refundsocialinsuranceer;
	public BigDecimal u1refundpercentagefact;
	public String u2limittationmother;
	public String u2limitationprohibitiontoemploy;
	public int u2refundsocialinsuranceer;
	public BigDecimal u2refundpercentagefact;
	/**
	 * additionaldues has ee and er variants and its own start date, additionalduesvalidfrom,
	 * separate from the period's validfrom.
	 */
	public BigDecimal additionaldues;
	public BigDecimal additionalduesee;
	public BigDecimal additionaldueser;
	public Date additionalduesvalidfrom;
	public String creditorid;
}
