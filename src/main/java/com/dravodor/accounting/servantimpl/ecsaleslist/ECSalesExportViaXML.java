/*
 * Builds the electronic EC sales list submission as one XML string for Austria, Belgium, Germany
 * or the Netherlands, either for a regular report or for a correction (Berichtigung). A
 * constructor fixes the mode, the company, the entry array and the year rule. createXML then
 * dispatches on the jurisdiction to one export_ method, which builds a JDOM tree and returns its
 * root, and serializes that tree with a country-specific encoding. Each exporter walks mEntries or
 * mCorrectionEntries, depending on mBerichtigung, and hands each row to a createEntry or
 * createCorrEntry helper, which share a per-country createEntryXml builder. Period, year, report
 * frequency and rounding setting are read from the underlying ECSalesList in both modes.
 */
package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.branerix.igf.core.types.PersistableEnum;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesList;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListEntry;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListFactory;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesListHelper;
import com.dravodor.accounting.domain.ecsaleslistcorrection.ECSalesListCorrection;
import com.dravodor.accounting.domain.ecsaleslistcorrection.ECSalesListCorrectionEntry;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.ecsaleslist.ECSalesListReportFrequencyEnum;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.addresses.ElectronicAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.ICompanyTax;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Generates the XML for export of EC sales list of company.
 * One entity for Berichtigungserklärung and another one for the regular report.
 * For regular report the given EC sales list is used.
 * For Berichtigungserklärung the XML is based on given report and contains also
 * link to former EC sales list and their entries.
 */
public class  ECSalesExportViaXML {
    
    protected static final String CLASSNAME = ECSalesExportViaXML.class.getName();

    // FIELDS ----------------------------------------------------------------------------------------------------------
    
    private final ECSalesList mECSList; 
    /**
     * Set only by the correction constructor, so it stays null for a regular report. Among the
     * exporters only export_BE reads it, to get the correction's note.
     */
    private ECSalesListCorrection mECSCorrList; 
    
    /**
     * The jurisdiction type of this instance. Each constructor sets it, and createXML reads it
     * when it runs.
     */
    private final JurisdictionType mJurisdictionType;
    
    /**
     * Applied to free-text address fields and the note in the BE and DE exports. The AT and NL
     * exports write these values without it.
     */
    private final ECSalesXMLCharacterConverter mConverter = new ECSalesXMLCharacterConverter();
    
    
    /**
     * Decides in every exporter whether rows come from mEntries (false) or mCorrectionEntries
     * (true). The DE export also writes it as the berichtigung flag, and createEntryDE uses it to
     * zero the amounts of old entries.
     */
    private final boolean mBerichtigung;
    private final AccountingCompany mCompany;
    /**
     * Filled only by the regular constructor and null in correction mode. Every exporter reads it
     * only when mBerichtigung is false.
     */
    private ECSalesListEntry[] mEntries;
    /**
     * Filled only by the correction constructor and null for a regular report. It is read only
     * when mBerichtigung is true.
     */
    private ECSalesListCorrectionEntry[] mCorrectionEntries;
    /**
     * True when the list's calendar year is 2010 or later. createEntryXmlDE uses it to choose
     * between the zeile_m and umsatz_art pair and the older dreieck element.
     */
    private final boolean mNewRule012010;
    
    //CONSTRUCTORS -----------------------------------------------------------------------------------------------------
    
    /**
     * Constructor for Datenfernübertragung aus Umsatzsteuer Programm 
     * @param ecl
     * @param jurisdictionType
     */
    public ECSalesExportViaXML(ECSalesList ecl,JurisdictionType jurisdictionType){
        mECSList = ecl; 
        mJurisdictionType = jurisdictionType;
        mBerichtigung=false;
        mCompany = mECSList.getAccountingCompany();
        // Only reported entries are exported. The DE export additionally skips those whose
        // calculated result is zero or null.
        mEntries = mECSList.getReportedEntries();
        // For example, a list of calendar year 2009 gives false and one of 2010 gives true.
        mNewRule012010 = (mECSList.getCalendarYear()>=2010);
        
    }

    /**
     * Constructor for Datenfernübertragung aus Berichtigungserklärung
     * @param eclc
     * @param jurisdictionType
     * @throws BusinessDomainException
     */
    public ECSalesExportViaXML(ECSalesListCorrection eclc, JurisdictionType jurisdictionType) throws BusinessDomainException{
        mECSCorrList = eclc;
        // The original list still supplies the period, year, frequency and rounding setting of the
        // whole export, never the correction.
        mECSList = mECSCorrList.getECSalesList();
        mJurisdictionType = jurisdictionType;
        mBerichtigung=true;
        // The company comes from the correction here, whereas the regular constructor takes it
        // from the list.
        mCompany = mECSCorrList.getCompany();
        // Each correction entry may point to the entry it replaces through getOldECSalesListEntry.
        // The BE, DE and NL exports write that old entry before the new values.
        mCorrectionEntries = eclc.getReportedCorrectionEntries();
        mNewRule012010 = (mECSList.getCalendarYear()>=2010);
    }

    // PUBLIC ---------------------------------------------------------------------------------------------------------
    
    public String createXML() throws BusinessDomainException{
        // Each of the four supported branches replaces the root and sets an encoding on this
        // pretty-print format; BE is the only one not using UTF-8.
        Format format = Format.getPrettyFormat();
        // Placeholder only: every export_ method ignores its argument and returns a freshly built
        // root. For any other jurisdiction it stays this empty element and is serialized as it is.
        Element root = new Element("a");
        switch (mJurisdictionType) {
            case AT:
                root= export_AT(root);
                format.setEncoding("UTF-8");
                break;
            case BE:
                root= export_BE(root);
                format.setEncoding("ISO-8859-1");
                break;
            case DE:
                root= export_DE(root);
                format.setEncoding("UTF-8");
                break;
            case NL:
                root= export_NL(root);
                format.setEncoding("UTF-8");
                break;
            default:
                break;
        }
        
        // The whole document is rendered to a String in memory and returned to the caller; the
        // encoding set above only changes the declaration written in the output.
        XMLOutputter outputter = new XMLOutputter(format);
        String outputString = outputter.outputString(new Document(root));
        // The BE tree puts IntraConsignment, IntraListing and their direct structure in the
        // prefixed ns2 namespace, but creates RepresentativeID, Name, Street and similar children
        // with no namespace. Inserting a default namespace declaration as text on the root tag
        // places those unprefixed children in the InputCommon namespace in the output string,
        // which the JDOM tree itself does not express.
        if (mJurisdictionType == JurisdictionType.BE) {
            String additionalNamespace = "xmlns=\"http://www.minfin.fgov.be/InputCommon\" ";
            // Finds the ns2 declaration that JDOM writes on the root start tag, which export_BE
            // guarantees by creating its root in that namespace. The new attribute goes directly
            // before it, with the trailing space separating the two.
            int pos = outputString.indexOf("xmlns:ns2");
            outputString = outputString.substring(0, pos).concat(additionalNamespace).concat(
                    outputString.substring(pos));
        }
        
        return outputString;
    }

    
    // PRIVATE ---------------------------------------------------------------------------------------------------
    
    private Element export_BE(Element root) throws BusinessDomainException{
        
        // getPostalAdress reads the company address valid today, not at the reported period, and
        // may throw BusinessDomainException.
        PostalAddress companyAddress = getPostalAdress();
        ElectronicAddress electronicAddress = mCompany.getElectronicAddress();
        String taxNumber = mCompany.getECTaxNumber(false);
        // Both branches below overwrite this start value, so it never reaches the output.
        int rowCount = Integer.MIN_VALUE;
        BigDecimal total = BigDecimal.ZERO;
        if(!mBerichtigung){
            // For a regular report, ClientsNbr and AmountSum are the entry count and the sum of
            // calculated results. For example, entries of 100.00, 250.50 and 0 give 3 and 350.50.
            rowCount = mEntries.length;
            for (int i = 0; i < mEntries.length; i++) {
                total = total.add(mEntries[i].getCalculatedResult());
            } 
        }else{
            // In correction mode only the correction entries are counted and only their new
            // amounts summed. Old entries written further down are not included, so two
            // corrections, one with an old entry, give ClientsNbr 2 but three IntraClient
            // elements.
            rowCount  = mCorrectionEntries.length;
            for (int i = 0; i < mCorrectionEntries.length; i++) {
                total = total.add(mCorrectionEntries[i].getNewReportedAmount());
            } 
        }
        
       
        //root
        Namespace namespace = Namespace.getNamespace("ns2", "http://www.minfin.fgov.be/IntraConsignment");
        // The root parameter is discarded. Creating the new root in the prefixed namespace
        // produces the xmlns:ns2 declaration that createXML later searches for.
        root = new Element("IntraConsignment", namespace);
        root.setAttribute("IntraListingsNbr", "1");
        //representative
        Element representative = new Element("Representative", namespace);
        // Created without a namespace; createXML's text insertion later puts such elements into
        // the default InputCommon namespace.
        Element elem = new Element("RepresentativeID");
        elem.setAttribute("identificationType", "NVAT");
        // The issuing country is the company address's country, the same ISO code written to
        // CountryCode below.
        elem.setAttribute("issuedBy", companyAddress.getCountry().getIsoCode());
        elem.setText(taxNumber);
        representative.addContent(elem);
        elem = new Element("Name");
        elem.setText(mConverter.convert(companyAddress.getName()));
        representative.addContent(elem);
        elem = new Element("Street");
        elem.setText(mConverter.convert(companyAddress.getStreet()));
        representative.addContent(elem);
        elem = new Element("PostCode");
        elem.setText(companyAddress.getPostalCode());
        representative.addContent(elem);
        elem = new Element("City");
        elem.setText(mConverter.convert(companyAddress.getTown()));
        representative.addContent(elem);
        elem = new Element("CountryCode");
        elem.setText(companyAddress.getCountry().getIsoCode());
        representative.addContent(elem);
        // The element is built before the check but attached only when the e-mail is non-empty.
        // The same holds for Phone and for both fields in the Declarant block.
        elem = new Element("EmailAddress");
        if(!StringMapper.isNullString(electronicAddress.getEMail())){
            elem.setText(electronicAddress.getEMail());
            representative.addContent(elem);
        }
        elem = new Element("Phone");
        if(!StringMapper.isNullString(electronicAddress.getPhoneNumber())){
            elem.setText(electronicAddress.getPhoneNumber());
            representative.addContent(elem);
        }
        root.addContent(representative);
        
        
        Element intraListing = new Element("IntraListing", namespace);
        // setScale(2) without a rounding mode only adds or removes zero decimals, so 350.5 becomes
        // 350.50. A sum with more than two non-zero decimals makes BigDecimal throw
        // ArithmeticException.
        intraListing.setAttribute("AmountSum", BigDecimalMapper.toString(total.setScale(2)));
        // DeclarantReference is always written as an empty attribute.
        intraListing.setAttribute("DeclarantReference", "");
        intraListing.setAttribute("ClientsNbr", Integer.toString(rowCount));
        intraListing.setAttribute("SequenceNumber", "1");
        
            
        // Repeats the Representative data under IntraListing, with the tax number in VATNumber and
        // without the identificationType and issuedBy attributes.
        Element declarer = new Element("Declarant", namespace); 
        elem = new Element("VATNumber");
        elem.setText(taxNumber);
        declarer.addContent(elem);
        elem = new Element("Name");
        elem.setText(mConverter.convert(companyAddress.getName()));
        declarer.addContent(elem);
        elem = new Element("Street");
        elem.setText(mConverter.convert(companyAddress.getStreet()));
        declarer.addContent(elem);
        elem = new Element("PostCode");
        elem.setText(companyAddress.getPostalCode());
        declarer.addContent(elem);
        elem = new Element("City");
        elem.setText(mConverter.convert(companyAddress.getTown()));
        declarer.addContent(elem);
        elem = new Element("CountryCode");
        elem.setText(companyAddress.getCountry().getIsoCode());
        declarer.addContent(elem);
        elem = new Element("EmailAddress");
        if(!StringMapper.isNullString(electronicAddress.getEMail())){
            elem.setText(electronicAddress.getEMail());
            declarer.addContent(elem);
        }
        elem = new Element("Phone");
        if(!StringMapper.isNullString(electronicAddress.getPhoneNumber())){
            elem.setText(electronicAddress.getPhoneNumber());
            declarer.addContent(elem);
        }
        intraListing.addContent(declarer);
        Element periode = new Element("Period", namespace);
        String periodName = "Quarter";
        // The quarter is kept for every frequency other than the monthly code, including yearly
        // lists.
        int periodNumber = mECSList.getQuarter();
        // report frequency 2 = monthly
        if (mECSList.getReportFrequency().value() == 2){
            periodName = "Month";
            // The month is zero-based, so March (2) becomes 3 and is padded to "03"; quarter 3 is
            // likewise written as "03".
            periodNumber = mECSList.getMonth() + 1 ;
        }
        // The element name itself, Quarter or Month, tells which kind of period the number means.
        elem = new Element(periodName, namespace);
        elem.setText(StringMapper.fillUpWithStringLeft(String.valueOf(periodNumber), 2,"0"));
        periode.addContent(elem);
        elem = new Element("Year", namespace);
        elem.setText(Integer.toString(mECSList.getCalendarYear()));
        periode.addContent(elem);
        intraListing.addContent(periode);
        
        if(!mBerichtigung){
            for (int i = 0; i < mEntries.length; i++) {
                
                // Sequence numbers start at 1 and follow the position in the array.
                intraListing.addContent(createEntryBE(mEntries[i], namespace, i+1));
            }
        }else{
            for (int i = 0; i < mCorrectionEntries.length; i++) {
                ECSalesListEntry orgentry = mCorrectionEntries[i].getOldECSalesListEntry();
                if(orgentry != null){
                    
                    // The original entry and its correction share sequence number i+1. A
                    // correction with an old entry therefore yields two IntraClient elements with
                    // the same number, the old one first.
                    intraListing.addContent(createEntryBE(orgentry, namespace, i+1));
                }
                
                // Written for every correction entry, whether or not an old entry exists.
                intraListing.addContent(createCorrEntryBE(mCorrectionEntries[i], namespace, i+1));
            }
        }
        // The comment text comes from the list for a regular report and from the correction in
        // correction mode.
        String note = "";
        if(!mBerichtigung){
            if(!StringMapper.isNullString(mECSList.getNote())){
                note = mECSList.getNote();
            }
        }else{
            if(!StringMapper.isNullString(mECSCorrList.getNote())){
                note = mECSCorrList.getNote();
            }
           
        }
        // Comment is added only for non-empty text and always comes last in IntraListing, after
        // all IntraClient rows.
        if(!StringMapper.isNullString(note)){
                elem = new Element("Comment", namespace);
                elem.setText(mConverter.convert(note));
                intraListing.addContent(elem);
        }
        root.addContent(intraListing);
        return root;
    }
    
    /**
     * Creates the XML root element for österreich.
     * For the regular report the reported entries of the given EC sales list are used,
     * for a correction the reported entries of the given correction EC sales list.
     */
    private  Element export_AT(Element root)  {
        // ROOT-ELEMENT 
        root = new Element("ERKLAERUNGS_UEBERMITTLUNG");

        // INFO_DATEN (OBLIGATORISCHE ELEMENTE)
        Element info_daten = new Element("INFO_DATEN");
        // The declaration is identified by FASTNR, built by getFASTNR from the EC tax office
        // number and the tax number. Without a tax office number, IDENTIFIKATIONSBEGRIFF is
        // written empty.
        Element temp = new Element("ART_IDENTIFIKATIONSBEGRIFF");
        temp.setText("FASTNR");
        info_daten.addContent(temp);
        temp = new Element("IDENTIFIKATIONSBEGRIFF");
        temp.setText(getFASTNR());
        info_daten.addContent(temp);
        temp = new Element("PAKET_NR");
        temp.setText("1");
        info_daten.addContent(temp);
        temp = new Element("DATUM_ERSTELLUNG");
        temp.setAttribute("type", "datum");
        // The date comes from DateHelper.today(), while UHRZEIT_ERSTELLUNG below reads VDate's
        // localized current time.
        temp.setText(DateMapper.toString(DateHelper.today()));
        info_daten.addContent(temp);
        temp = new Element("UHRZEIT_ERSTELLUNG");
        temp.setAttribute("type", "uhrzeit");
        Date currentTime = VDate.getCurrentLocalizedDateAndTime();
        // 24-hour pattern, for example 14:05:09; a new formatter is created on each call.
        temp.setText(new SimpleDateFormat("HH:mm:ss").format(currentTime));
        info_daten.addContent(temp);
        // The package always holds exactly one declaration, consistent with PAKET_NR 1 and SATZNR
        // 1.
        temp = new Element("ANZAHL_ERKLAERUNGEN");
        temp.setText("1");
        info_daten.addContent(temp);

                root.addContent(info_daten);

        // ERKLAERUNG           
        Element erklaerung = new Element("ERKLAERUNG");
        erklaerung.setAttribute("art", "U13");
        
                // SATZ_NR
                temp = new Element("SATZNR");
                temp.setText("1");
                erklaerung.addContent(temp);
        
                // ALLGEMEINE DATEN
                Element allg = new Element("ALLGEMEINE_DATEN");
                temp = new Element("ANBRINGEN");
                temp.setText("U13");
                allg.addContent(temp);
                temp = new Element("ZRVON");
                temp.setAttribute("type", "jahrmonat");
                // getYear() returns a String, so '+' with the char '-' concatenates rather than
                // adding numbers. Year 2011 and start month "04" give "2011-04".
                temp.setText(getYear() + '-' + getStartMonth());
                allg.addContent(temp);
                temp = new Element("ZRBIS");
                temp.setAttribute("type", "jahrmonat");
                // Taken from the end date of the list's period, so ZRVON and ZRBIS differ only
                // when that period spans more than one month.
                temp.setText(getYear() + '-' + getEndMonth());
                allg.addContent(temp);
                temp = new Element("FASTNR");
                temp.setText(getFASTNR());
                allg.addContent(temp);
                temp = new Element("KUNDENINFO");
                temp.setText("ERZEUGT DURCH DRAVODOR");
                allg.addContent(temp);
                erklaerung.addContent(allg);
        
                    // For a correction, the AT export writes only the new values of each
                    // correction entry. Unlike BE, DE and NL, it never writes the old entry.
                    if(!mBerichtigung)   { 
                        for (int i = 0; i < mEntries.length; i++) {
                            erklaerung.addContent(createEntryAT(mEntries[i]));
                        }
                    } else {
                            for (int i = 0; i < mCorrectionEntries.length; i++) {
                                erklaerung.addContent(createCorrEntryAT(mCorrectionEntries[i]));
                            }
                    }
                        
        
                root.addContent(erklaerung);             
        return root;
    }

    
    /**
     * Creates the XML root element for Germany.
     */
    private Element export_DE(Element root) throws BusinessDomainException{
        
        // A period starting on or after 2010-07-01 enables the anzeige and widerruf flags. A
        // period starting 2010-06-01 leaves both unwritten.
        boolean withNewRule072010 = DateHelper.afterOrEqual(mECSList.getPeriodDates().getValidFrom(), 
                                                            DateMapper.toDate("2010-07-01"));
        boolean isMonthArrangement=false;
        boolean isAvoidance = false;
        
        if(withNewRule072010){
            // Both helper results are fetched only under the newer rule; otherwise they stay false
            // and are not written.
            isMonthArrangement=ECSalesListHelper.isMonthArrangement(mECSList);
            isAvoidance = ECSalesListHelper.isAvoidance(mECSList);
        }
        
        // Every element of this tree, data rows included, uses this single default namespace.
        Namespace zmnsp = Namespace.getNamespace("http://www.lucom.com/ffw/xml-data-1.0.xsd");
        root = new Element("xml-data", zmnsp);
        
        Element temp = new Element("form", zmnsp);
        temp.setText("catalog://Unternehmen/ust/ZM_Formular_online");
        root.addContent(temp);
        
        
        Element instanz = new Element("instance", zmnsp); 
        
        Element datenzeile = new Element("datarow", zmnsp); 
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "ID_USER");
                temp.setText(".anonymous");
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "knri2");
                // knri2 holds the company's EC tax number, while knri1 further down is the fixed
                // country prefix DE.
                temp.setText(mCompany.getECTaxNumber(false));

                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "jahr");
                temp.setText(getYear());
                datenzeile.addContent(temp);
                
               
                
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "berichtigung");
                // Written as the text "true" or "false".
                if(!mBerichtigung) {
                    temp.setText(Boolean.toString(false));
                } else {
                    temp.setText(Boolean.toString(true));
                }
                datenzeile.addContent(temp);
                
                if(withNewRule072010){              
                    temp = new Element("element", zmnsp); 
                        temp.setAttribute("id", "anzeige");
                        temp.setText(Boolean.toString(isMonthArrangement));
                        datenzeile.addContent(temp);
                    
                    temp = new Element("element", zmnsp);
                        temp.setAttribute("id", "widerruf");
                        temp.setText(Boolean.toString(isAvoidance));
                        datenzeile.addContent(temp);
                }
                
                
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "Uname");
                // getPostalAdress is called again for each field, each call reading today's
                // address. Unlike BE, the postal code is also passed through the converter here.
                temp.setText(mConverter.convert(getPostalAdress().getName()));
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "Ustrasse");
                temp.setText(mConverter.convert(getPostalAdress().getStreet()));
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "Uplz");
                temp.setText(mConverter.convert(getPostalAdress().getPostalCode()));
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "Uort");
                temp.setText(mConverter.convert(getPostalAdress().getTown()));
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "knri1");
                temp.setText("DE");
                datenzeile.addContent(temp);
                
                // Phone and e-mail are checked only against null here, so an empty string is still
                // written, whereas BE omits empty values.
                if(getElectronicAdress()!=null){
                    if(getElectronicAdress().getPhoneNumber()!=null) {
                        temp = new Element("element", zmnsp); 
                        temp.setAttribute("id", "Utelefon");
                        temp.setText(getElectronicAdress().getPhoneNumber());
                        datenzeile.addContent(temp);
                    }
                    if(getElectronicAdress().getEMail()!=null){
                        temp = new Element("element", zmnsp); 
                        temp.setAttribute("id", "Uemail");
                        temp.setText(getElectronicAdress().getEMail());
                        datenzeile.addContent(temp);
                    }
                    
                }
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "quartal");
                // quartal carries the German period name from getQuartal and quart the number from
                // getQuart. For a yearly list quartal is Kalenderjahr and quart is empty.
                temp.setText( mConverter.convert(getQuartal(mECSList)));
                datenzeile.addContent(temp);
                
                temp = new Element("element", zmnsp); 
                temp.setAttribute("id", "quart");
                temp.setText(getQuart(mECSList));
                datenzeile.addContent(temp);
                
                //TeilnehmerNr optional
                if(getTeilnehmerNr()!=null){
                    temp = new Element("element", zmnsp); 
                    temp.setAttribute("id", "zlnr");
                    temp.setText(getTeilnehmerNr());
                    datenzeile.addContent(temp);  
                }
                 instanz.addContent(datenzeile);
            
        Element einzelzeilen = new Element("dataset", zmnsp); 
                einzelzeilen.setAttribute("id", "tbl_ZM_tabelle");
                // Regular rows with a zero or null result are skipped, but numbering keeps the
                // array position. Entries of 100, 0 and 50 give rows numbered 1 and 3.
                if(!mBerichtigung){ 
                for (int i = 0; i < mEntries.length; i++) {
                    if(!BigDecimalMapper.isZeroOrNull(mEntries[i].getCalculatedResult())){
                        einzelzeilen.addContent(createEntryDE(mEntries[i],zmnsp,i+1));
                        }
                    }
                    }else{
                        for (int i = 0; i < mCorrectionEntries.length; i++) {
                            // The old entry's row is written first with betrag "0", since
                            // createEntryDE zeroes amounts in correction mode. The correction row
                            // with the new amount follows, and both carry number i+1.
                            ECSalesListEntry orgentry = mCorrectionEntries[i].getOldECSalesListEntry();
                            if(orgentry != null){
                                einzelzeilen.addContent(createEntryDE(orgentry,zmnsp,i+1));
                            }
                            einzelzeilen.addContent(createCorrEntryDE(mCorrectionEntries[i],zmnsp,i+1));
                            
                            }
                        }
                    
    
        instanz.addContent(einzelzeilen);

        root.addContent(instanz);
        
        return root;
    }

// PRIVATE XML HELPER -------------------------------------------------------------------------------------

    private String getStartMonth() {
        // Adds one to VDate's month and pads to two digits: a value of 3 becomes 4 and is written
        // "04", while 11 stays "11" without padding.
        Date start = mECSList.getPeriodDates().getValidFrom();
        int month = new VDate(start).getMonth()+1;
        StringBuilder res = new StringBuilder();
        if (month<10) {
            res.append('0');
        }
        res.append(month);
        return res.toString();
    }
    
    private String getEndMonth() {
        // Same padding as getStartMonth, applied to the end date of the list's period.
        Date end = mECSList.getPeriodDates().getValidUntil();
        int month = new VDate(end).getMonth()+1;
        StringBuilder res = new StringBuilder();
        if (month<10) {
            res.append('0');
        }
        res.append(month);
        return res.toString();
    }
    
    private String getFASTNR() {
        // Without an EC tax office number the result is empty, even when a tax number exists.
        if(!StringMapper.isNullString(getEcTaxOfficeNumber())){
            StringBuilder res = new StringBuilder();
            res.append(StringMapper.toString(getEcTaxOfficeNumber()));
            // The tax number comes from the company's getUKTax, not from the EC company tax that
            // supplies the office number.
            String taxno = StringMapper.toString(mCompany.getUKTax().getTaxNumber());
            // The first character is read unconditionally, so the tax number must be non-empty. A
            // leading 'U' drops the first two characters: office "12" with tax number "U9345"
            // gives "12345", as does tax number "345".
            if (taxno.charAt(0) == 'U') {
                res.append(taxno.substring(2, taxno.length()));
            } else {
                res.append(taxno);
            }
            return res.toString();
         }else{
             return "";
         }
    }
        
    private String getEcTaxOfficeNumber(){
        // Returns null when the helper finds no EC company tax; getFASTNR treats that as a missing
        // office number.
        ICompanyTax ecTax = ECSalesListHelper.getEcCompanyTax(mECSList);
        return ecTax != null ? ecTax.getTaxOfficeNumber() : null;
    }
    
    private String getTeilnehmerNr() {
        // Never returns null; an absent participant number yields an empty string.
        String res = "";
        if (mCompany.getParticipantNumber() != null) {
            res = mCompany.getParticipantNumber();
        }
        return res;
    }
    
    private String getYear() {
        return Integer.toString(mECSList.getCalendarYear());
    }
    
    private PostalAddress getPostalAdress() throws BusinessDomainException{
        // Uses the address valid today, so a past period is exported with the company's current
        // address.
        return mCompany.getAddress(DateHelper.today()).getPostalAddress();
    }
    
    private ElectronicAddress getElectronicAdress(){
        return mCompany.getElectronicAddress();
    }
    
    private Element createEntryAT(ECSalesListEntry entry) {
        // Country code and VAT number are joined without a separator, for example "DE" and "123"
        // give "DE123".
        String uid_ms = StringMapper.toString(entry.getEcCountryCode()) + StringMapper.toString(entry.getVatNumber());
        // Formatted with the AT rules and the list's rounding flag, then turned into text with
        // toString.
        String betrag = ECSalesListHelper.formatAmount(JurisdictionType.AT,entry.getCalculatedResult(),mECSList.getRoundAmounts()).toString();
        // Both flags start empty; only tax type 1 or 3 sets one of them to "J", and any other type
        // writes neither.
        String dreieck = "";
        String leistung = "";
        // tax type 1 = triangulation, 3 = services
        if(entry.getTaxType().value() == 1) {
            dreieck = "J"; 
        } else if(entry.getTaxType().value() == 3) {
            leistung = "J";
        }
        
        Element result = new Element("ZM");
        result =  createEntryXmlAT(result, uid_ms, betrag, dreieck, leistung);
        
        return result;
    }
    
    private Element createCorrEntryAT(ECSalesListCorrectionEntry entry) {
        
        // Built only from the new-side values of the correction entry, with the same flag logic as
        // createEntryAT.
        String uid_ms = StringMapper.toString(entry.getNewECCountryCode()) + StringMapper.toString(entry.getNewEUTaxNumber());
        String betrag = ECSalesListHelper.formatAmount(JurisdictionType.AT, entry.getNewReportedAmount(),mECSList.getRoundAmounts()).toString();
        String dreieck = "";
        String leistung = "";
        if(entry.getNewTaxType().value() == 1) {
            dreieck = "J"; 
        } else if(entry.getNewTaxType().value() == 3) {
            leistung = "J";
        }
        
        Element result = new Element("ZM");
        result =  createEntryXmlAT(result, uid_ms, betrag, dreieck, leistung);
               
        return result;
    }
    
    /**
     * Fills the passed ZM element and returns that same instance. UID_MS and SUM_BGL are always
     * written; DREIECK and SOLEI only when their flag is "J".
     */
    private Element createEntryXmlAT(Element result, String uid, String betrag, String dreieck, String leistung ) {
        
        Element temp = new Element("UID_MS");
        temp.setText(uid);
        result.addContent(temp);
        temp = new Element("SUM_BGL");
        temp.setAttribute("type", "kz");
        temp.setText(betrag);
        result.addContent(temp);
        if("J".equals(dreieck)) {
            temp=new Element("DREIECK");
            temp.setText(dreieck);
            result.addContent(temp);
        }
        if("J".equals(leistung)){
            temp=new Element("SOLEI");
            temp.setText(leistung);
            result.addContent(temp);
        }
        return result;
    } 

    private Element createEntryDE(ECSalesListEntry entry, Namespace zmnsp ,int entryNumber) {
        // dreieck reaches the output only for lists before 2010. The initial umsatzArt is always
        // replaced by the factory code below.
        String dreieck = "false";
        String umsatzArt = "0";
        if(entry.getTaxType().value() == 1){
            dreieck = "true";
            }    
       
           // The cast through Object compiles whatever the declared type. At runtime it relies on
           // the JurisdictionType value being a PersistableEnum, whose persistent value selects
           // the code together with tax type and year.
           umsatzArt = ECSalesListFactory.getCodeForTaxType(entry.getTaxType().value(), 
                                                            PersistableEnumUtils.toPersistentValue((PersistableEnum) (Object) mJurisdictionType), 
                                                            mECSList.getCalendarYear(), true);
            String betrag = ECSalesListHelper.formatAmount(JurisdictionType.DE,entry.getCalculatedResult(),mECSList.getRoundAmounts()).toString();
            // In correction mode this method is only called for old entries. Their rows therefore
            // carry amount 0, while the following correction row carries the new amount.
            if(mBerichtigung) {
                betrag="0";
            }
     
        Element result = new Element("datarow", zmnsp);
        result =  createEntryXmlDE(result, entry.getEcCountryCode(), entry.getVatNumber() ,dreieck,
                                            umsatzArt ,betrag, zmnsp, entryNumber);
        return result;
    }
    
    private Element createCorrEntryDE(ECSalesListCorrectionEntry entry, Namespace zmnsp, int entryNumber) {
        String dreieck = "false";
        String umsatzArt = "0";
        if(entry.getNewTaxType().value() == 1){dreieck = "true";}
        umsatzArt =ECSalesListFactory.getCodeForTaxType(entry.getNewTaxType().value(), 
                                                        PersistableEnumUtils.toPersistentValue((PersistableEnum) (Object) mJurisdictionType),
                                                        mECSList.getCalendarYear(), true);
        
        // Unlike createEntryDE, the amount is never zeroed here, since this row holds the
        // corrected value.
        String betrag = ECSalesListHelper.formatAmount(JurisdictionType.DE,entry.getNewReportedAmount(),mECSList.getRoundAmounts()).toString();
       Element result = new Element("datarow", zmnsp);
        result =  createEntryXmlDE(result, entry.getNewECCountryCode(), entry.getNewEUTaxNumber(), dreieck, umsatzArt, betrag, zmnsp, entryNumber);
        
        return result;
    }
    
    private Element createEntryXmlDE(Element result, String land, String uid, String dreieck,
                                                                        String umsatzArt, String betrag, Namespace zmnsp, int entryNumber) {
        
        Element temp;
        
        temp = new Element("element", zmnsp);
        temp.setAttribute("id", "knre1");
        temp.setText(land);
        result.addContent(temp);
        
        temp = new Element("element", zmnsp);
        temp.setAttribute("id", "knre2");
        temp.setText(uid);
        result.addContent(temp);
        
        // Rows for 2010 or later carry the running line number and the turnover-kind code, while
        // earlier rows carry only the triangulation flag. Each case ignores the other case's
        // parameters.
        if(mNewRule012010) {
            temp = new Element("element", zmnsp);
            temp.setAttribute("id", "zeile_m");
            temp.setText(String.valueOf(entryNumber));
            result.addContent(temp);
            
            temp = new Element("element", zmnsp);
            temp.setAttribute("id", "umsatz_art");
            temp.setText(umsatzArt);
            result.addContent(temp);
        } else {
        temp = new Element("element", zmnsp);
        temp.setAttribute("id", "dreieck");
        temp.setText(dreieck);
        result.addContent(temp);
        }
    
        temp = new Element("element", zmnsp);
        temp.setAttribute("id", "betrag");
        temp.setText(betrag);
        result.addContent(temp);
        
    return result;
    }
    
    private Element createEntryBE(ECSalesListEntry entry,Namespace namespace,int count){
        //<IntraClient SequenceNumber='2'>
        Element result = new Element("IntraClient", namespace);
        // The caller passes i+1, so numbering starts at 1.
        result.setAttribute("SequenceNumber", String.valueOf(count));
        //<CompanyVATNumber issuedBy='DE'>999999999</CompanyVATNumber>
        Element elem = new Element("CompanyVATNumber", namespace);
        elem.setAttribute("issuedBy", entry.getEcCountryCode());
        elem.setText(entry.getVatNumber());
        result.addContent(elem);
        //<Code>2</Code>
        elem = new Element("Code", namespace);
        // Same factory mapping as the DE rows, keyed by tax type, the jurisdiction's persistent
        // value and the list's year.
        elem.setText(ECSalesListFactory.getCodeForTaxType(entry.getTaxType().value(), 
                                                          PersistableEnumUtils.toPersistentValue((PersistableEnum) (Object) mJurisdictionType), 
                                                          mECSList.getCalendarYear(), true));
        result.addContent(elem);
        //<Amount>4000</Amount>
        elem = new Element("Amount", namespace);
        // Formatted with the BE rules and the list's rounding flag, then rendered by
        // BigDecimalMapper.
        elem.setText(BigDecimalMapper.toString(ECSalesListHelper.formatAmount(JurisdictionType.BE,entry.getCalculatedResult(),mECSList.getRoundAmounts())));
        result.addContent(elem);
        //</IntraClient>
        return result;
    }
    
    private Element createCorrEntryBE(ECSalesListCorrectionEntry entry,Namespace namespace,int count) throws BusinessDomainException{
        //<IntraClient SequenceNumber='2'>
        Element result = new Element("IntraClient", namespace);
        result.setAttribute("SequenceNumber", String.valueOf(count));
        //<CompanyVATNumber issuedBy='DE'>999999999</CompanyVATNumber>
        Element elem = new Element("CompanyVATNumber", namespace);
        elem.setAttribute("issuedBy", entry.getNewECCountryCode());
        elem.setText(entry.getNewEUTaxNumber());
        result.addContent(elem);
        //<Code>2</Code>
        elem = new Element("Code", namespace);
        elem.setText(ECSalesListFactory.getCodeForTaxType(entry.getNewTaxType().value(), 
                                                    PersistableEnumUtils.toPersistentValue((PersistableEnum) (Object) mJurisdictionType),
                                                    mECSList.getCalendarYear(), true));
        result.addContent(elem);
        //<Amount>4000</Amount>
        elem = new Element("Amount", namespace);
        elem.setText(BigDecimalMapper.toString(ECSalesListHelper.formatAmount(JurisdictionType.BE,entry.getNewReportedAmount(),mECSList.getRoundAmounts())));
        result.addContent(elem);
        //<CorrectingPeriod>
        Element correctionPeriod = new Element("CorrectingPeriod", namespace);
             String periodName = "Quarter";
        int periodNumber = mECSList.getQuarter();
        if (mECSList.getReportFrequency().value() == 2){
            periodName = "Month";
            periodNumber = mECSList.getMonth() + 1 ;
        }
        elem = new Element(periodName, namespace);
        elem.setText(StringMapper.fillUpWithStringLeft(String.valueOf(periodNumber), 2,"0"));
        correctionPeriod.addContent(elem);
        elem = new Element("Year", namespace);
        elem.setText(Integer.toString(mECSList.getCalendarYear()));
        correctionPeriod.addContent(elem);
        result.addContent(correctionPeriod);
        //</CorrectingPeriod>
        //</IntraClient>
        return result;
    }

    private String getQuartal(ECSalesList report) {
        String result = "";
        // Monthly lists map zero-based months 0 to 11 to German month names, and quarterly lists
        // map 1 to 4 to "n. Quartal". Yearly lists give Kalenderjahr; any other frequency or an
        // out-of-range number leaves the result empty.
        if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_MONTH)) {
            switch (report.getMonth()) {
                case 0:
                    result = "Januar";
                    break;
                case 1:
                    result = "Februar";
                    break;
                case 2:
                    // The Unicode escape spells a-umlaut while keeping the source file plain
                    // ASCII.
                    result = "M\u00e4rz";
                    break;
                case 3:
                    result = "April";
                    break;
                case 4:
                    result = "Mai";
                    break;
                case 5:
                    result = "Juni";
                    break;
                case 6:
                    result = "Juli";
                    break;
                case 7:
                    result = "August";
                    break;
                case 8:
                    result = "September";
                    break;
                case 9:
                    result = "Oktober";
                    break;
                case 10:
                    result = "November";
                    break;
                case 11:
                    result = "Dezember";
                    break;
                default:
                    break;
            }
        } else if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_QUARTER)) {
            switch (report.getQuarter()) {
                case 1:
                    result = "1. Quartal";
                    break;
                case 2:
                    result = "2. Quartal";
                    break;
                case 3:
                    result = "3. Quartal";
                    break;
                case 4:
                    result = "4. Quartal";
                    break;
                default:
                    break;
            }
        } else if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_YEAR)) {
            result = "Kalenderjahr";
        }
        return result;
    }
    
    private String getQuart(ECSalesList report) {
        String result = ("");
        // Monthly lists give the one-based month padded to two digits, so month 0 becomes "01".
        // Quarterly lists give the unpadded quarter, for example "3", and any other frequency
        // gives an empty string.
        if(report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_MONTH)){
            result = StringMapper.fillUpWithZero(String.valueOf(report.getMonth()+1), 2);
        }else if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_QUARTER)){
            result = String.valueOf(report.getQuarter());
        }
        return result;
    }
    
    
    private Element export_NL(Element root) throws BusinessDomainException{
        
        Namespace zmnsp = Namespace.getNamespace("http://xml.belastingdienst.nl/schemas/ICP/2010/01");
        // The root parameter is discarded and replaced by this versioned root in the ICP
        // namespace.
        root = new Element("OpgaafICP", zmnsp);
        root.setAttribute("version", "2.0");
        
        
        
        Element identification = new Element("IdentificerendeGegevens", zmnsp);
        
            Element elem = new Element("BTWIdentificatienummerOB", zmnsp);
            elem.setText(mCompany.getECTaxNumber(false));
            identification.addContent(elem);
            
            elem = new Element("MessageID", zmnsp);
            // MessageID reuses the list's period string.
            elem.setText(mECSList.getPeriodAsString());
            identification.addContent(elem);
            
            elem = new Element("LevCode", zmnsp);
            elem.setText("BDRP");
            identification.addContent(elem);
        
            // If no DatatypeFactory can be created, the exception is printed and only
            // TijdstipAanmaak is omitted; the rest of the document is still built.
            try {
                elem = new Element("TijdstipAanmaak", zmnsp);
                DatatypeFactory factory = DatatypeFactory.newInstance();
                GregorianCalendar cal = new GregorianCalendar();
                // The timestamp is built from DateHelper.today(), and toXMLFormat writes it in XML
                // Schema date-time form with the calendar's time zone offset.
                cal.setTime(DateHelper.today());
                XMLGregorianCalendar xmlGregorianCalendar = factory.newXMLGregorianCalendar(cal);
                elem.setText(xmlGregorianCalendar.toXMLFormat());
                identification.addContent(elem);
            
            } catch (DatatypeConfigurationException e) {
                ExceptionMapper.printException(e);
            }
            
            
            elem = new Element("Mediumsoort", zmnsp);
            elem.setText("BAPI");
            identification.addContent(elem);
            
            elem = new Element("Opgaaftijdvak", zmnsp);
            // The same period code is written to Tijdvak in each correction row.
            elem.setText(getPeriodStringNL(mECSList));
            identification.addContent(elem);
            
            elem = new Element("Valutacode", zmnsp);
            // The currency is the SWIFT code of the base currency from the list's finance setup.
            elem.setText(mECSList.getFinanceSetup().getBaseCurrency().getSwift());
            identification.addContent(elem);
            
        root.addContent(identification);    
        
        
        Element communication = new Element("Communicatiegegevens", zmnsp);
        
            elem = new Element("Beconnr", zmnsp);
            // Beconnr is written even when empty, because getTeilnehmerNr never returns null.
            elem.setText(getTeilnehmerNr());
            communication.addContent(elem);
            
            elem = new Element("Naam", zmnsp);
            // Each address field passes through StringMapper.maxLength with its own limit: 35 for
            // the name, 41 for the street, 6 for the postal code, 24 for the town and 25 for the
            // phone.
            elem.setText(StringMapper.maxLength(getPostalAdress().getName(), 35));
            communication.addContent(elem);
        
            elem = new Element("Adres", zmnsp);
            elem.setText(StringMapper.maxLength(getPostalAdress().getStreet(), 41));
            communication.addContent(elem);
            
            elem = new Element("Postcode", zmnsp);
            elem.setText(StringMapper.maxLength(getPostalAdress().getPostalCode(), 6));
            communication.addContent(elem);
            
            elem = new Element("Woonplaats", zmnsp);
            elem.setText(StringMapper.maxLength(getPostalAdress().getTown(), 24));
            communication.addContent(elem);
            
            // The only null check of the electronic address in the NL export; Telefoon is written
            // only when a non-empty phone number exists.
            if((mCompany.getElectronicAddress() != null) 
               && (!StringMapper.isNullString(mCompany.getElectronicAddress().getPhoneNumber()))){
                
                elem = new Element("Telefoon", zmnsp);
                elem.setText(StringMapper.maxLength(mCompany.getElectronicAddress().getPhoneNumber(), 25));
                communication.addContent(elem);
            }
        
        root.addContent(communication);
        
        Element fiscal = new Element("FiscaleEenheid", zmnsp);
        
            elem = new Element("BTWIdentificatieNummerICT", zmnsp);
            // The same EC tax number as BTWIdentificatienummerOB in the identification block.
            elem.setText(mCompany.getECTaxNumber(false));
            fiscal.addContent(elem);
        
        root.addContent(fiscal);
        
        // Row blocks are attached directly to the root, after FiscaleEenheid.
        if(!mBerichtigung){
            //opgave
            for(int i = 0; i< mEntries.length; i++){
                root.addContent(createEntryNL(mEntries[i],zmnsp,false));
            }
        }else{
            for(int i = 0; i< mCorrectionEntries.length; i++){
                // The old entry is written with isCorrection true, as a correction block with
                // Tijdvak. The correction entry's new values follow with isCorrection false, as a
                // regular block.
                ECSalesListEntry orgentry = mCorrectionEntries[i].getOldECSalesListEntry();
                if(orgentry != null){
                    root.addContent(createEntryNL(orgentry,zmnsp,true));
                }
                root.addContent(createEntryNL(mCorrectionEntries[i],zmnsp,false));
                
            }
        }
        
        return root;
    }
    
    private Element createEntryNL(ECSalesListCorrectionEntry entry,
            Namespace zmnsp, boolean isCorrection){
        // Maps the new-side values of a correction entry onto the shared row builder.
        return createEntryXmlNL(entry.getNewTaxType(),entry.getNewEUTaxNumber(),
                entry.getNewECCountryCode(),entry.getNewReportedAmount(),zmnsp,isCorrection);
    }
    
    private Element createEntryNL(ECSalesListEntry entry,
            Namespace zmnsp, boolean isCorrection){
        // Maps a regular entry's tax type, VAT number, country and calculated result onto the
        // shared row builder.
        return createEntryXmlNL(entry.getTaxType(),entry.getVatNumber(),
                entry.getEcCountryCode(),entry.getCalculatedResult(),zmnsp,isCorrection);
    }
    
    private Element createEntryXmlNL(ECSalesListTaxTypeEnum taxType,
            String taxNumber,String countryCode,BigDecimal amount, Namespace zmnsp, boolean isCorrection){
        // title names the wrapper element and type names its child; both are chosen from tax type
        // and isCorrection. Tax type 3 gives IntracommunautaireLeveringenDiensten with Diensten
        // for a regular row, and CorrectiesLeveringenDiensten with CorrectieDiensten for a
        // correction.
        String title = "";
        String type = "";
        // tax type 0 = goods, 1 = triangulation, 3 = services
        switch(taxType.value()){
            case 0: 
                if(isCorrection){
                    title = "CorrectiesLeveringenDiensten";
                    type="CorrectieLeveringen";
                }else{
                    title = "IntracommunautaireLeveringenDiensten";
                    type="Levering";
                } 
                break;
            case 1:
                if(isCorrection){
                    title = "CorrectiesABCLeveringen";
                    type = "Correctie";
                } else {
                    title = "IntracommunautaireABCLeveringen";
                    type = "Levering";
                }
                break;
            case 3:
                if(isCorrection){
                    title = "CorrectiesLeveringenDiensten";
                    type = "CorrectieDiensten";
                } else {
                    title = "IntracommunautaireLeveringenDiensten";
                    type="Diensten";
                }
                break;
            default:
                break;
        }
        // Each row gets its own wrapper, so consecutive rows of the same kind produce repeated
        // wrappers holding one child each.
        Element result = new Element(title, zmnsp);
        Element child = new Element(type, zmnsp);
        // Built for every row but attached only to correction rows, with the list's period code as
        // text.
        Element elem = new Element("Tijdvak", zmnsp);
        elem.setText(getPeriodStringNL(mECSList));
        if(isCorrection){
            child.addContent(elem);
        }
        elem = new Element("Landcode", zmnsp);
        elem.setText(countryCode);
        child.addContent(elem);
        elem = new Element("Nummer", zmnsp);
        elem.setText(taxNumber);
        child.addContent(elem);
        elem = new Element("Bedrag", zmnsp);
        // Rounded to whole units with HALF_DOWN: 12.5 gives 12, 12.51 gives 13 and -12.5 gives
        // -12.
        elem.setText(amount.setScale(0, RoundingMode.HALF_DOWN).toString());
        child.addContent(elem);
        result.addContent(child);
        return result;
    }

    private String getPeriodStringNL(ECSalesList report) {
        // Keeps the last two digits of the year, so 2011 becomes "11".
        String result = String.valueOf(report.getCalendarYear()).substring(2);
        if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_MONTH)) {
            // months are zero based
            switch (report.getMonth()) {
                // Each monthly code is the quarter digit followed by the two-digit month; for
                // 2011, index 4 (May) gives "11205".
                case 0:
                    result = result.concat("101");
                    break;
                case 1:
                    result = result.concat("102");
                    break;
                case 2:
                    result = result.concat("103");
                    break;
                case 3:
                    result = result.concat("204");
                    break;
                case 4:
                    result = result.concat("205");
                    break;
                case 5:
                    result = result.concat("206");
                    break;
                case 6:
                    result = result.concat("307");
                    break;
                case 7:
                    result = result.concat("308");
                    break;
                case 8:
                    result = result.concat("309");
                    break;
                case 9:
                    result = result.concat("410");
                    break;
                case 10:
                    result = result.concat("411");
                    break;
                case 11:
                    result = result.concat("412");
                    break;
                default:
                    break;
            }
        } else if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_QUARTER)) {
            // Quarterly codes are the quarter digit followed by "00"; 2011 quarter 3 gives
            // "11300".
            switch (report.getQuarter()) {
                case 1:
                    result = result.concat("100");
                    break;
                case 2:
                    result = result.concat("200");
                    break;
                case 3:
                    result = result.concat("300");
                    break;
                case 4:
                    result = result.concat("400");
                    break;
                default:
                    break;
            }
        } else if (report.getReportFrequency().equals(ECSalesListReportFrequencyEnum.ESLRF_YEAR)) {
            // A yearly list of 2011 gives "11040".
            result = result.concat("040");
        }
        // Any other frequency or an out-of-range month or quarter returns just the two year
        // digits.
        return result;
    }
    
}
