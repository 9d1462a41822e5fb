package com.dravodor.personnel.persistency.employee.insurance;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of INSURANCE_T.
 */
public class InsuranceContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal annualearningsglz;
	public int assessmentduty;
	public BigDecimal baseratephi;
	public Date beginageparttime;
	public Date beginworkexemption;
	public int choiseofdueshi;
	public int choiseofduesni;
	public String compkeyofreplacer;
	public int contscalevhi;
	public int contscalevni;
	public Date datenoexemptionpf;
	public boolean decreaseofdues;
	public int demandoffreeamount;
	public int duesgrouphi;
	public int duesgroupni;
	public int duesgrouppi;
	public int duesgroupui;
	public int education;
	public Date endageparttime;
	public int erallowancephi;
	public int erallowancepni;
	public int erallowancevhi;
	public int erallowancevni;
	public String euinsuranceno;
	public BigDecimal freeamount;
	public boolean freeingoferduesui;
	public String groupkeyofother;
	public String insuranceno;
	public boolean isnopenspar229;
	public BigDecimal legalpension;
	public BigDecimal limitofdues;
	public int manpowerprovision;
	public int modeofcalculation;
	public int multipleincome;
	public int multiplyemployment;
	public String nameaffixatbirth;
	public String nameatbirth;
	public String nameofreplacer;
	public String nameprefixatbirth;
	public boolean nichildeducation;
	public boolean nichildofeduckvdr;
	public boolean noexemptionpf;
	public String oideustateofbirth;
	public String oidhealthfund;
	public String oidhealthfundkvdr;
	public String oidhfassessment;
	public String oidnationality;
	public String oidoccupation;
	public String oidoccupationgroup;
	public String oidoccupationlong;
	public String oidparttimemodel;
	public String oidrecipient;
	public BigDecimal percincreasedues;
	public BigDecimal percminnetincome;
	public BigDecimal percpiincrease;
	public int persnoofreplacer;
	public int persongroup;
	public boolean pirehabresponsible;
	public String placeofbirth;
	public int positionofjob;
	public String ppmembershipnumber;
	public boolean privatehi;
	public boolean privateni;
	public int profeducation;
	public Date registrsiidcard;
	public int remittance;
	public int schoolleaving;
	public boolean siidcard;
	public int specialcategory;
	public BigDecimal totaldues;
	public int typeofageparttime;
	public int typeofcontract;
	public int typeofpension;
	public boolean useparttimeage;
}
