package com.dravodor.personnel.domain.uv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.uv.dsas.IUvDsasPersistencyManager;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.personnel.domain.uv.dssd.IUvDssdPersistencyManager;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hilfsklasse für die UV-Module (DSAS, DSLN, DSSD)
 *
 */
public class UvHelper
{

  private UvHelper()
  {
    // Vermeidung der Instanziierung
  }

  /**
   * Baut den Vorgangs-Identifier für DSAS-Adviceprotokolle zusammen
   */
  public static String toVorgangsId(final UvDsas dsas)
  {
    // Format is "<objectid> <DDMMYYYY>"; getValidFromVorgangsId and getOidAssAifFromVorgangsId
    // split at the first space, so the object id must not contain a space.
    return dsas.getAssignmentPCompanyAIF().getObjectid() + " " + DateMapper.toDDMMYYYYString(dsas.getValidFrom());
  }
  
  
  
  public static Date getValidFromVorgangsId(final String vorgangsId)
  {
	  // Everything after the first space is parsed as the date; with no space, indexOf gives -1
	  // and the whole string is parsed.
	  return PDateHelper.toDateDDMMYYYY(vorgangsId.substring(vorgangsId.indexOf(' ') + 1));
  }
  
  public static String getOidAssAifFromVorgangsId(final String vorgangsId)
  {
	  // Throws StringIndexOutOfBoundsException if the id contains no space.
	  return vorgangsId.substring(0, vorgangsId.indexOf(' '));
  }

  /**
   * Ausgabe der Fehlermeldung, wenn das Verarbeitungsergebnis für eine Stornomeldung noch fehlt
   */
  public static String getResponseMissingMessage()
  {
    return "Erstellung der Stornomeldung nicht m\u00f6glich! Das Verarbeitungsergebnis wurde noch nicht eingelesen.";
  }

  /**
   * Ausgabe der Fehlermeldung bei bereits übermittelter DSLN bei Erzeugung einer Stornomeldung für die DSLN
   */
  public static String getUvDslnAlreadyTransmittedMessage()
  {
    return "Erstellung der Stornomeldung nicht m\u00f6glich, da bereits ein Lohnnachweis \u00fcbermittelt wurde!";
  }

  /**
   * Ermittelt die BBNR im Anwendungsnachweis zu einer UV-Zuordnung für ein bestimmtes Datum
   *
   * @param assTP      Timeperiod für die UV-Zuordnung
   * @param validTP Datum, für das die BBNR im Anwendungsnachweis ermittelt werden soll
   *
   * @return Die BBNR im Anwendungsnachweis
   *
   * @throws BusinessDomainException Falls der DEUV-Absender nicht ermittelt werden kann
   */
  public static String getBbnrAS(final AssignmentPCompanyAccidentInsuranceFundTP assTP, final Date validTP)
      throws BusinessDomainException
  {
    String result = assTP.getBbnrAS();

    // An explicitly stored BBNR on the assignment period wins; only an empty value falls back to
    // the DEUV sender's company number for that date.
    if (StringMapper.isNullString(result))
    {
      result = DeuvHelper.getDeuvSenderTP(assTP.getAssignmentPCompanyAccidentInsuranceFund().getPCompany(), validTP)
          .getStdCompanyNumber();
    }

    return result;
  }

  /**
   * Ermittelt die BBNR im Lohnnachweis zu einer UV-Zuordnung für ein bestimmtes Datum
   *
   * @param assTP      Timeperiod für die UV-Zuordnung
   * @param validTP Datum, für das die BBNR im Lohnnachweis ermittelt werden soll
   *
   * @return Die BBNR im Lohnnachweis
   *
   * @throws BusinessDomainException Falls die Arbeitsamt-Zuordnung des Betriebs nicht ermittelt werden kann
   */
  public static String getBbnrLB(final AssignmentPCompanyAccidentInsuranceFundTP assTP, final Date validTP)
      throws BusinessDomainException
  {
    String result = assTP.getBbnrLB();

    if (StringMapper.isNullString(result))
    {
      // Fallback uses the employer number of the general employment office that the company's
      // assignment gives for validTP.
      result = assTP.getAssignmentPCompanyAccidentInsuranceFund().getPCompany()
          .getCompanyEmploymentOffice(VDate.getDateMax(), validTP).getGeneralEmploymentOffice().getEmployerNumber();
    }

    return result;
  }

  /**
   * Ermittelt alle DSLN für einen Betrieb, einen UV-Träger und eine MNR
   *
   * @param bbnrlb BBNR im Lohnnachweis
   * @param bbnras BBNR im Anwendungsnachweis
   * @param aif UV-Träger, für den die DSLN abgesetzt wurde
   * @param mnr MNR, für der die UV-Beiträge berechnet wurden
   * @param pCompany Betrieb, für dem die UV-Beiträge berechnet wurden
   * @param validDate Stichtag, an dem die DSLN gültig sein muss
   * @return Die gefundenen DSLN
   */
  public static List<UvDsln> getValidUvDslns(final String bbnrlb, final String bbnras, final AccidentInsuranceFund aif, final String mnr,
                                             final PCompany pCompany, final Date validDate)
  {
    final Conjunction filter = Restrictions.conjunction(new Criterion[] {
        Restrictions.eq("BBNRLB", bbnrlb),
        Restrictions.eq("BBNRAS", bbnras),
        Restrictions.eq("OIDACCIDENTINS", aif.getObjectid()),
        Restrictions.eq("MNR", mnr),
        Restrictions.eq("OIDPCOMPANY", pCompany.getObjectid()),
        getActiveSuccessfulFilter(),
    });

    final UvDsln[] query = UvHelper.getUvDslnPM().query(null, filter, true);

    final List<UvDsln> result = new ArrayList<>();

    for (final UvDsln uvDsln : query)
    {
      // The query cannot filter on the date range, so validity on the reference date is checked
      // per record after loading.
      if (DateHelper.between(validDate, uvDsln.getValidFrom(), uvDsln.getValidUntil()))
      {
        result.add(uvDsln);
      }
    }

    return result;
  }
  
  public static UvDsln[] getValidUvDslns(final String vorgangsId)
  {
    final Criterion filter = Restrictions.and(Restrictions.eq("VORGANGSID", vorgangsId), getActiveSuccessfulFilter());
    return UvHelper.getUvDslnPM().query(null, filter, true);
  }
  
  public static boolean hasValidUvDslns(final String vorgangsId)
  {
    final Criterion filter = Restrictions.and(Restrictions.eq("VORGANGSID", vorgangsId), getActiveSuccessfulFilter());
    return UvHelper.getUvDslnPM().exist(filter);
  }

  /**
   * Ermittelt für einen bestimmten Jahrgang die DSAS-Adviceprotokolle zu einer UV-Zuordnung, die entweder Master sind
   * oder zu deren Vorgang und Erstellungsdatum ein aktives, erfolgreich übermitteltes Adviceprotokoll existiert
   *
   * @param assAIF Zugeordneter UV-Träger
   * @param year       Jahr, für das die Adviceprotokolle ermittelt werden sollen
   *
   * @return Die gefundenen DSAS-Adviceprotokolle
   */
  public static UvDsas[] getUvDsasForAssAIF(final AssignmentPCompanyAccidentInsuranceFund assAIF, final int year)
  {
    // Non-master records must have an active, successful record for the same Vorgang and ED
    // (checked in isMasterValid); masters are taken only if they are active and successful
    // themselves.
    final Criterion filter = Restrictions.conjunction(new Criterion[] {
        Restrictions.eq("OIDCOMPACCINS", assAIF.getObjectid()), Restrictions.eq("JAHR", String.valueOf(year)),
        Restrictions.disjunction(new Criterion[] {
            getActiveSuccessfulFilter(),
            Restrictions.eq("ISMASTER", "F"),
    }) });

    final List<UvDsas> result = new ArrayList<>();

    for (final UvDsas uvDsas : getUvDsasPM().query(null, filter, true))
    {
      if (uvDsas.isMaster() || isMasterValid(uvDsas))
      {
        result.add(uvDsas);
      }
    }
    return result.toArray(new UvDsas[result.size()]);
  }



  public static UvDssd[] getUvDssdForAssAIF(final AssignmentPCompanyAccidentInsuranceFund assAIF)
  {
    // Matches by prefix because Vorgangs-IDs start with the assignment's object id.
    return getUvDssdPM().query(null, Restrictions.like("VORGANGSID", assAIF.getObjectid(), MatchMode.START), true);
  }

  /**
   * Active means CANCELED is "N" or "M". Successful means ERFOLGREICH, or UEBERMITTELT when ED
   * sorts before "2019" as a string or the message uses module 260.
   */
  private static Criterion getActiveSuccessfulFilter()
  {
	  Criterion adviceStateFilter = Restrictions.conjunction(new Criterion[] {
	            Restrictions.eq("ADVICESTATE", AdviceStateEnum.toDBString(AdviceStateEnum.UEBERMITTELT)),
	            Restrictions.disjunction(new Criterion[] {
	          	   Restrictions.lt("ED", "2019"),
	          	   Restrictions.eq("MODID", DeuvBasics.getModId260())
	            })
	        });
	  
	  adviceStateFilter = Restrictions.disjunction(new Criterion[] { 
  	        Restrictions.eq("ADVICESTATE", AdviceStateEnum.toDBString(AdviceStateEnum.ERFOLGREICH)), adviceStateFilter
      });
	  
	  final Criterion activeFilter = Restrictions.and(
	          Restrictions.disjunction(new Criterion[] { Restrictions.eq("CANCELED", "N"), 
	       		   Restrictions.eq("CANCELED", "M") }),
	          adviceStateFilter);
	  
	  return activeFilter;
  }
  
  private static boolean isMasterValid(final UvDsas dummy)
  {
	  final Criterion filter = Restrictions.conjunction(new Criterion[] {
		        Restrictions.eq("VORGANGSID", dummy.getVorgangsId()), 
		        Restrictions.eq("ED", dummy.getEd()), 
		        getActiveSuccessfulFilter()
            });

	// Only existence matters; the full result is loaded just to test the length.
	return getUvDsasPM().query(null, filter, true).length > 0; 
  }
  
  public static boolean areEqualMrnUnrs(final String mnr1, final String mnr2, final String unrs1, final String unrs2, final Date validTP)
  {
	  // From the 2023 cutoff onward the UNRS decides equality and MNR is ignored; before it only
	  // MNR counts.
	  if (DateHelper.afterOrEqual(validTP, DEUVAdvice.START_OF_2023))
	  {
		  return StringMapper.equal(unrs1, unrs2);
	  } else
	  {
		  return StringMapper.equal(mnr1, mnr2);
	  }
  }
  
  public static List<String> getMissingUvDsln(final int year, final PCompany company)
  {
	  final Criterion filter = Restrictions.conjunction(new Criterion[] {
	  Restrictions.eq("oidpcompany", company.getObjectid()),
	  Restrictions.eq("jahr", String.valueOf(year)),
	  Restrictions.isNotNull("oiduvdsas"),
	  Restrictions.isNull("errormessage"),
	  });
	  
	  final List<String> result = new ArrayList<>();
	  
	  for (final UvDssd dssd : getUvDssdPM().query(null, filter, true))
	  {
		  // A DSSD is reported only if it is valid and no active, successful DSLN carries its
		  // Vorgangs-ID.
		  if (UvelnCreate.isDssdValid(dssd, null) && !UvHelper.hasValidUvDslns(dssd.getVorgangsId()))
		  {
			  String desc = "BBNR-UV: " + dssd.getBbnruv() + "/";
			  // The UNRS is shown when present, otherwise the MNR.
			  desc += StringMapper.isNullString(dssd.getUnrs()) ? "MNR: " + dssd.getMnr() : "UNRS: " + dssd.getUnrs();
			  result.add(desc);
		  }
	  }
	  
	  return result;
  }

  public static IUvDsasPersistencyManager getUvDsasPM()
  {
    return UtilitiesManager.getBean("uvDsasPersistencyManager", IUvDsasPersistencyManager.class);
  }

  public static IUvDssdPersistencyManager getUvDssdPM()
  {
    return UtilitiesManager.getBean("uvDssdPersistencyManager", IUvDssdPersistencyManager.class);
  }

  public static IUvDslnPersistencyManager getUvDslnPM()
  {
    return UtilitiesManager.getBean("uvDslnPersistencyManager", IUvDslnPersistencyManager.class);
  }

  public static IUvSettings getUvSettings()
  {
    return UtilitiesManager.getBean("uvSettings", IUvSettings.class);
  }

}
