/*
 * Feeds a JasperReports invoice or credit note transaction report with one row per
 * NlacctransactContainer line, and builds the report's parameter map. Rows come from the
 * PersistencyDataSet when one is given, otherwise from the container array. next() wraps each line
 * in an InvoiceOrCreditNoteTransactionContainer and reuses one TransactionBaseDataForReport while
 * consecutive lines carry the same transaction object id. getFieldValue answers the report's field
 * names from that current row and turns strings, dates and decimals into report-ready values in
 * the company's default language and currencies. getParameters does not use the row cursor; it
 * supplies the company header, release text, currency sign and translated captions.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.jasperreports.ReportFlags;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.types.Ternary;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportExportFormatType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.license.service.ILicenseService;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Invoice / CreditNote Report
public class InvoiceOrCreditNoteTransactionReportDataSource implements JRDataSource {
	/**
	 * Static logger; in this class only getParameters writes to it, at debug level.
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(InvoiceOrCreditNoteTransactionReportDataSource.class.getName());
	/**
	 * Configuration bean looked up once per instance. It supplies the release-info prefix in the
	 * constructor, the automatic archiving type in makeAnchiveKeyWort and the software name
	 * property used for the PL release text.
	 */
	private final Configuration configuration= UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
	
    /**
     * Shared license service; makeAnchiveKeyWort asks it whether archiving is licensed for "FI"
     * before it builds any keywords.
     */
    private static final ILicenseService licenseService = UtilitiesManager.getBean("licenseService", ILicenseService.class);
    
    /**
     * Configuration key read in getParameters to name the software in the release text of the PL
     * special prints; a null string there falls back to a fixed name.
     */
    public static final String PROPKEY_SOFTWARENAME = "com.dravodor.reports.SoftwareName";

	/**
	 * Software-variant flag read once when the class loads. When it is set, the F_Posted and
	 * F_IsAccountType_PL fields are answered and five extra captions are added to the parameters.
	 */
	private static final boolean ISLOVAT = ISoftware.isLovat();
	/**
	 * Second variant flag, also fixed at class load. With it, F_Shortname shows the full name for
	 * personal account entries of companies whose country ISO code is TR.
	 */
	private static final boolean ISKRONOSPAN = ISoftware.isKronospan();
	/**
	 * Created with the no-argument constructor and handed to the report unchanged as the
	 * P_ReportFlags parameter.
	 */
	private final ReportFlags						mReportFlags;
	/**
	 * Company default language. It drives the translated captions, date strings, the decimal
	 * formatter's locale and the Hungarian spelled-out amount.
	 */
	private final Language							mLanguage;
	/**
	 * Result of the last next() call. It starts true, so getHasNext reports rows before the first
	 * next().
	 */
	private boolean									mHasNext=true;
	/**
	 * Row source when not null; in that case the container array is not used for iteration.
	 */
	private final PersistencyDataSet				mDataset;
	/**
	 * Current row as wrapped by makeContainer. It is set to null once next() runs past the last
	 * row, after which getFieldValue returns null for every field.
	 */
	private InvoiceOrCreditNoteTransactionContainer	mContainer;
	private final AccountingCompany					mCompany;
	/**
	 * Company base currency, taken once from the finance setup. It seeds each
	 * TransactionBaseDataForReport and picks the P_CurrencySign value.
	 */
	private final ICurrency							mBaseCurrency;
	/**
	 * Version text from Version.getVersion, joined to the configured prefix for P_Release.
	 */
	private final String							mRelease;
	/**
	 * Configured release prefix, trimmed and followed by one space, or empty when reading it
	 * failed.
	 */
	private String									mReleaseInfoPrefix;
	/**
	 * Number formatter passed to the report as P_BigDecimalFormatter; it uses the language's
	 * locale when the language has one.
	 */
	private BigDecimalFormatter						mBigDecimalFormatter;
	/**
	 * Object id of the transaction whose base data is held in mTransactionBaseData;
	 * transactionChanged compares each row's id with it and replaces it on a change.
	 */
	private String 									mOidTransaction;
	/**
	 * Base data shared by consecutive rows of one transaction. getFieldValue also reads it
	 * directly for F_Payment_Receipt.
	 */
	private TransactionBaseDataForReport 			mTransactionBaseData;
	private final boolean                           mIsRO;                // is read only?
	/**
	 * Set true in the constructor and never reassigned, so getHasNext returns true for every
	 * read-only source.
	 */
	private final boolean                           mFirst;
	/**
	 * Row array used for iteration only when mDataset is null. getFieldValue also reads its length
	 * for F_Dummy.
	 */
	private final NlacctransactContainer[]          mNltContainer;
	private final int								lengthDataset=0;
	/**
	 * Number of next() calls so far, including the call that found no row. In array mode it is the
	 * index of the next row to load, so the current row sits at counter - 1.
	 */
	private int 									counter = 0;
	/**
	 * Export format of the run; makeAnchiveKeyWort compares it with ARCHIVE.
	 */
	private final ReportExportFormatType 		 	 mReportExportFormatType;
	
	
	//****************************************************************************************************************
	// Report parameter, Settings
	private  static final String    P_JASPERHELPER                   	=  "P_ReportFlags";
	/**
	 * P_ keys name the report parameters set in getParameters; the report template sees these
	 * string values, not the constant names.
	 */
	private  static final String    P_BIGDECIMALFORMATTER            	=  "P_BigDecimalFormatter";
	
	private  static final String    P_COMPANY                        	=  "P_Company";
	/**
	 * Company header parameters: the formatted postal address with post office box, then the two
	 * tax numbers, each an empty string when the company has none.
	 */
	private  static final String    P_COMPANYADDRESS                 	=  "P_CompanyAddress";
	private  static final String    P_COMPANYTAXNUMBER               	=  "P_CompanyTaxNumber";
	private  static final String    P_COMPANYECTAXNUMBER				=  "P_CompanyECTaxNumber";
	/**
	 * Release line: normally the prefix plus the version, but overwritten for the PL special
	 * prints.
	 */
	private  static final String    P_RELEASE                        	=  "P_Release";
	/**
	 * Currency sign of the base currency: the euro sign for swift code EUR, otherwise the swift
	 * code itself.
	 */
	private  static final String    P_CURRENCYSIGN                    	=  "P_CurrencySign";

	//****************************************************************************************************************
	// Report text
	private  static final String    S_INVOICEDOCUMENT                	=  "S_InvoiceDocument";
	/**
	 * S_ keys are caption parameters. getParameters fills each one with the text at the index
	 * constant of the same stem, in the company's default language.
	 */
	private  static final String    S_PAGE                          	=  "S_Page";
	private  static final String    S_COMPANY                           =  "S_Company";
	private  static final String    S_REFERENCENUMBER                	=  "S_ReferenceNumber";
	private  static final String    S_GROSSAMOUNT                     	=  "S_GrossAmount";
	private  static final String    S_REFERENCEDATE                  	=  "S_ReferenceDate";
	private  static final String    S_SERVICEPROVISIONDATE           	=  "S_ServiceProvisionDate";
	private  static final String    S_SERVICETYPE                     	=  "S_ServiceType";
	private  static final String    S_COSTTYPE                     	    =  "S_CostType";
	private  static final String    S_CENTER                         	=  "S_Center";
	private  static final String    S_ORDERNUMBER                    	=  "S_OrderNumber";
	private  static final String    S_ORDERNUMBERONEWORD                =  "S_OrderNumberOneWord";
	private  static final String    S_CREDIT                         	=  "S_Credit";
	private  static final String    S_DEBIT                      	  	=  "S_Debit";
	private  static final String    S_VALUE                          	=  "S_Value";
	private  static final String    S_TAXCODE                        	=  "S_TaxCode";
	private  static final String    S_DESCRIPTION                    	=  "S_Description";
	private  static final String    S_CONTROLLED                     	=  "S_Controlled";
	private  static final String    S_APPROVED                       	=  "S_Approved";
	private  static final String    S_BOOKEDTODAY                    	=  "S_BookedToday";
	private  static final String    S_TRANSPORT                      	=  "S_Transport";
	private  static final String    S_ORDER                          	=  "S_Order";
	private  static final String    S_DISPATCHDATE                   	=  "S_DispatchDate";
	private  static final String    S_FOREIGNCURRENCY                	=  "S_ForeignCurrency";
	private  static final String    S_BASECURRENCY                   	=  "S_BaseCurrency";
	private  static final String    S_SEQUENCENUMBER                 	=  "S_SequenceNumber";
	private  static final String 	S_DOCUMENTTYPE						=  "S_DocumentType";
	private  static final String 	S_ACCOUNT							=  "S_Account";
	private  static final String 	S_VALUEDATE							=  "S_ValueDate";
	private  static final String 	S_TRANSACTIONDATE					=  "S_TransactionDate";
	private  static final String 	S_COSTUNIT							=  "S_CostUnit";
	private  static final String 	S_CONTROLACCOUNT 					=  "S_ControlAccount";
	private  static final String 	S_TAXNUMBER		 					=  "S_TaxNumber";
	private  static final String 	S_ECTAXNUMBER	 					=  "S_ECTaxNumber";
	private  static final String 	S_FROM				 				=  "S_From";
	private  static final String 	S_TO				 				=  "S_To";
	private  static final String 	S_DOCUMENTDATE		 				=  "S_DocumtentDate";
	private  static final String 	S_TOTALAMOUNT		 				=  "S_TotalAmount";
	private  static final String 	S_ATTACHMENT		 				=  "S_Attachment";
	private  static final String 	S_DRAWER			 				=  "S_Drawer";
	private  static final String 	S_INCOME_CASH_DOCUMENT				=  "S_IncomeCashDocument";
	private  static final String 	S_OUTCOME_CASH_DOCUMENT				=  "S_OutcomeCashDocument";
	private  static final String 	S_FINANCIALYEAR						=  "S_FinancialYear";
	private  static final String 	S_FACTUALLY_CORRECT					= "S_FactuallyCorrect";
	private  static final String 	S_ARITHMETICALLY_CORRECT			= "S_ArithmeticallyCorrect";
	private  static final String 	S_FOR_PAYMENT						= "S_ForPayment";
	private  static final String 	S_POSTED	 						=  "S_Posted";
	private  static final String 	S_POSTEDBY	 						=  "S_PostedBy";
	private  static final String 	S_NETPLIMPACT 						=  "S_NetPLImpact";
	private  static final String 	S_YES				 				=  "S_Yes";
	private  static final String 	S_NO      			 				=  "S_No";
	private  static final String 	S_CREATED	 						=  "S_Created";
	private  static final String 	S_UPDATED           				=  "S_Updated";
	private  static final String 	S_INVOICEDOCUMENT1       			=  "S_InvoiceDocument1";
	private  static final String 	S_ADDRESS          					=  "S_Address";
	private  static final String 	S_DELIVERYADDRESS          			=  "S_DeliveryAddress";
	private  static final String 	S_CONDITION           				=  "S_Condition";
	private  static final String 	S_QUANTITYAMOUNT          			=  "S_QuantityAmount";
	private  static final String 	S_QUANTITYUNIT        			    =  "S_QuantityUnit";
	 private  static final String 	S_TAXRATE        	 			    =  "S_TaxRate";
	private  static final String 	S_AMOUNT        				    =  "S_Amount";
	private  static final String 	S_DUEDATE        		    		=  "S_DueDate";
	private  static final String 	S_NETAMOUNT                         =  "S_NetAmount";
	private  static final String 	S_GROSSAMOUNT1                      =  "S_GrossAmount1";
	private  static final String 	S_MESSAGE1                          =  "S_Message1";
	private  static final String 	S_MESSAGE2                          =  "S_Message2";
	private  static final String 	S_TOTAL                             =  "S_Total";
	// Polen
	public  static final String 	S_CARRYFORWARD								=  "S_CarryForward";
	public  static final String 	S_CARRYOVER									=  "S_CarryOver";
	
	/**
	 * Caption for the KSeF number; it is always added to the parameters, while the value itself
	 * comes from the F_KSeFNumber field.
	 */
	private  static final String 	S_KSEFNUMBER                        =  "S_KSeFNumber";
	//****************************************************************************************************************
	// Translation indices
	private  static final int 		INVOICEDOCUMENT						=  0;
	private  static final int 		PAGE				 				=  1;
	private  static final int 		COMPANY				 				=  2;
	private  static final int 		REFERENCENUMBER 	 				=  3;
	private  static final int 		GROSSAMOUNT			 				=  4;
	private  static final int 		REFERENCEDATE		 				=  5;
	private  static final int 		SERVICEPROVISIONDATE 				=  6;
	private  static final int 		SERVICETYPE			 				=  7;
	private  static final int 		CENTER				 				=  8;
	private  static final int 		ORDERNUMBER			 				=  9;
	private  static final int 		CREDIT				 				= 10;
	private  static final int 		DEBIT				 				= 11;
	private  static final int 		VALUE				 				= 12;
	private  static final int 		TAXCODE				 				= 13;
	private  static final int 		DESCRIPTION			 				= 14;
	private  static final int 		CONTROLLED			 				= 15;
	private  static final int 		APPROVED			 				= 16;
	private  static final int 		BOOKEDTODAY			 				= 17;
	private  static final int 		TRANSPORT			 				= 18;
	private  static final int 		ORDER				 				= 19;
	private  static final int 		DISPATCHDATE		 				= 20;
	private  static final int 		FOREIGNCURRENCY		 				= 21;
	private  static final int 		BASECURRENCY		 				= 22;
	private  static final int 		SEQUENCENUMBER		 				= 23;
	private  static final int 		DOCUMENTTYPE						= 24;
	private  static final int 		ACCOUNT								= 25;
	private  static final int 		VALUEDATE							= 26;
	private  static final int 		TRANSACTIONDATE						= 27;
	private  static final int 		COSTUNIT							= 28;
	private  static final int 		ORDERNUMBERONEWORD					= 29;
	private  static final int 		CONTROLACCOUNT		 				= 30;
	private  static final int 		TAXNUMBER			 				= 31;
	private  static final int 		ECTAXNUMBER			 				= 32;
	private  static final int 		FROM				 				= 33;
	private  static final int 		TO					 				= 34;
	private  static final int 		DOCUMENTDATE		 				= 35;
	private  static final int 		TOTALAMOUNT			 				= 36;
	private  static final int 		ATTACHMENT			 				= 37;
	private  static final int 		DRAWER				 				= 38;
	private  static final int 		INCOME_CASH_DOCUMENT	 			= 39;
	private  static final int 		OUTCOME_CASH_DOCUMENT	 			= 40;
	private  static final int 		POSTED				 				= 41;
	private  static final int 		POSTEDBY			 				= 42;
	private  static final int 		YES					 				= 43;
	private  static final int 		NO					 				= 44;
	private  static final int 		NETPLIMPACT			 				= 45;
	private  static final int 		COSTTYPE			 				= 46;
	private  static final int 		FINANCIALYEAR						= 47;
	private  static final int 		FACTUALLY_CORRECT	 				= 48;
	private  static final int 		ARITHMETICALLY_CORRECT	 			= 49;
	private  static final int 		FOR_PAYMENT							= 50;
	private  static final int 		CREATED								= 51;
	private  static final int 		UPDATED								= 52;
	
	/**
	 * Positions 53 and 54 of the array hold two texts without constants, so this group starts at
	 * 55. Inserting or removing an array entry shifts every later index.
	 */
	private  static final int 		INVOICEDOCUMENT1			 		= 55;
	private  static final int 		DELIVERYADDRESS			 			= 56;
	private  static final int 		ADDRESS					 		 	= 57;
	private  static final int 		CONDITION			 		 		= 58;

	private  static final int 		QUANTITYAMOUNT			 		 	= 59;
	private  static final int 		QUANTITYUNIT			 		 	= 60;

	private  static final int 		TAXRATE						 	 = 61;
	private  static final int 		AMOUNT					 		 = 62;
	private  static final int 		DUEDATE				 		 	 = 63;
	private  static final int 		NETAMOUNT				 	 	 = 64;
	private  static final int 		GROSSAMOUNT1					 = 65;
	private  static final int 		MESSAGE1						 = 66;
	private  static final int 		MESSAGE2						 = 67;
	private  static final int 		TOTAL							 = 68;
	// Polen
	private  static final int 		CARRYFORWARD						 = 69;
	private  static final int 		CARRYOVER						 = 70;
	
	private  static final int 		KSEFNUMBER						 = 71;	
	//****************************************************************************************************************
	// Report Fields
	private  static final String    F_PAYMENT_RECEIPT								=  "F_Payment_Receipt";
	/**
	 * F_ names are the report fields that getFieldValue answers; a field whose name matches no
	 * branch there gets null.
	 */
	private  static final String    F_FOREIGNGROSSAMOUNT							=  "F_ForeignGrossAmount";
	private  static final String    F_BASEGROSSAMOUNT								=  "F_BaseGrossAmount";
	private  static final String    F_BASEGROSSAMOUNT_LETTER						=  "F_BaseGrossAmountLetter";
	private  static final String    F_RECEIPTDATE									=  "F_ReceiptDate";
	private  static final String    F_ORDERNUMBER									=  "F_OrderNumber";
	private  static final String    F_VALUEDATE						            	=  "F_ValueDate";
	private  static final String    F_ACCOUNTCODE									=  "F_AccountCode";
	private  static final String    F_SHORTNAME									    =  "F_Shortname";
	private  static final String    F_ADDRESS									    =  "F_Address";
	private  static final String 	F_POSTALADDRESS									=  "F_PostalAddress";
	private  static final String 	F_TAXNUMBER										=  "F_TaxNumber";
	private  static final String 	F_ECTAXNUMBER									=  "F_ECTaxNumber";
	private  static final String    F_TRANSACTIONDATE							    =  "F_TransactionDate";
	private  static final String	F_DOCUMENTDATE 									=  "F_DocumentDate";
	private  static final String	F_TAXDATE 										=  "F_TaxDate";
	private  static final String    F_TRANSACTIONTYPE						 	    =  "F_TransactionType";
	/**
	 * Delivered as the raw document category value from the container, the same value F_IsPurchase
	 * compares with the purchase categories.
	 */
	private  static final String    F_TRANSACTIONTYPEASINT					 	    =  "F_TransactionTypeAsInt";
	private  static final String    F_REFERENCENUMBER							    =  "F_ReferenceNumber";
	private  static final String    F_SEQUENCENUMBER								=  "F_SequenceNumber";
	private  static final String    F_TAX        									=  "F_Tax";
	private  static final String    F_TAXRATE        								=  "F_TaxRate";
	private  static final String    F_DEBIT       									=  "F_Debit";
	private  static final String    F_DEBITOC       								=  "F_DebitOC";
	private  static final String    F_BASEAMOUNT        							=  "F_BaseAmount";
	private  static final String    F_CREDIT						            	=  "F_Credit";
	private  static final String    F_CREDITOC						            	=  "F_CreditOC";
	private  static final String    F_DESCRIPTION									=  "F_Description";
	private  static final String    F_INVOICEOID									=  "F_InvoiceOid";
	private  static final String    F_BASECURRENCY									=  "F_BaseCurrency";
	private  static final String    F_FOREIGNCURRENCY								=  "F_ForeignCurrency";
	private  static final String    F_ISPERSONAL									=  "F_IsPersonal";
	private  static final String    F_ISDEBIT										=  "F_IsDebit";
	private  static final String    F_DOCUMENTTYPE									=  "F_DocumentType";
	private  static final String    F_ISPURCHASE									=  "F_IsPurchase";
	private  static final String    F_ISCONTROLACCOUNT								=  "F_IsControlAccount";
	private  static final String    F_CODECONTROLACCOUNT							=  "F_CodeControlAccount";
	private  static final String    F_NAMECONTRAACCOUNT								=  "F_NameContraAccount";
	/**
	 * Answered with the container's costing transaction data source, for a subreport to iterate
	 * over.
	 */
	private  static final String    F_SUBREPORT_DATASOURCE							=  "F_SubReport_DataSource";
	private  static final String    F_ISPERSONALACCOUNTENTRY						=  "F_IsPersonalAccountEntry";
	private  static final String    F_ISTAXENTRY									=  "F_IsTaxEntry";
	private  static final String    F_FINANCIALYEAR									=  "F_FinancialYear";
	private  static final String    F_POSTED										=  "F_Posted";
	private  static final String    F_ISACCTYPE_PL									=  "F_IsAccountType_PL";
	private  static final String    F_TIMESTAMPOFTRANSACTION						=  "F_TimestampOfTransaction";	
	private  static final String    F_LASTUSERID									=  "F_LastUserID";	
	private  static final String    F_CREATIONDATE									=  "F_CreationDate";
	private  static final String    F_CREATORID										=  "F_CreatorID";		
	
	private  static final String    F_QUANTITYAMOUNT										=  "F_QuantityAmount";	
	private  static final String    F_QUANTITYUNIT											=  "F_QuantityUnit";
	private  static final String    F_DUEDATE												=  "F_DueDate";
	private  static final String    F_NETAMOUNT												=  "F_NetAmount";
	private  static final String    F_PAYMENTCONDITIONDESC									=  "F_PaymentConditionDesc";
	/**
	 * Public field name answered with the archive keyword string from makeAnchiveKeyWort, or with
	 * a single space when archiving is not licensed.
	 */
	public static final String    F_ARCHIVEKEYWORDS											=  "F_ArchiveKeywords";
	
	/**
	 * Public field name answered with whether another array row follows the current one.
	 */
	public static final String    F_DUMMY										=  "F_Dummy";
	
	private  static final String    F_KSEFNUMBER												=  "F_KSeFNumber";
	
	//****************************************************************************************************************
	// Translations
	private static TranslateableResourceList mInvoiceOrCreditNoteTransactionReportList =
			TranslateableResourceList.createTranslateableResourceList("InvoiceOrCreditNoteTransactionReportList",
					new String[]
							{
									"Invoice Document",	//										INVOICEDOCUMENT
									"Page",				//										PAGE
									"Company",			//										COMPANY
									"Ref. Number",	    //										REFERENCENUMBER
									"Gross Amount",	    //										GROSSAMOUNT
									"Ref. Date", 	    //										REFERENCEDATE
									"Service Prov. Date",  //									SERVICEPROVISIONDATE
									"Service Type",	    //										SERVICETYPE
									"Center",			//										CENTER
									"Order Number"  ,	    //										ORDERNUMBER
									"Credit",			//										CREDIT
									"Debit",		    //										DEBIT
									"Value",			//										VALUE
									"Tax Code",	    	//										TAXCODE
									"Description",	    //										DESCRIPTION
									"Controlled",	    //										CONTROLLED
									"Approved", 	   //									APPROVED
									"Booked Today",	   //									BOOKEDTODAY
									"Transport",	    //										TRANSPORT
									"Order", 		    //									ORDER
									"Dispatch Date",    //									DISPATCHDATE
									"Foreign Currency", //									FOREIGNCURRENCY
									"Base Currency",	    //										BASECURRENCY
									"Sequence Number",  //									SEQUENCENUMBER
									"Document Type",  //									DOCUMENTTYPE
									"Account",  //									ACCOUNT
									"Value Date",  //									VALUEDATE
									"Transaction Date",//									TRANSACTIONDATE
									"Cost Unit",   //									COSTUNIT
									"Ordernumber",		//								ORDERNUMBERONEWORD
									"Control Account",   //								CONTROLACCOUNT
									"Tax Number",   //									TAXNUMBER
									"EC Tax Number",   //									ECTAXNUMBER
									"From",	   //									FROM
									"To",		   //									TO
									"Document Date",	   //								DOCUMENTDATE
									"Összesen",   //			   TOTALAMOUNT
									"Melléklet",       //ATTACHMENT
									"Kiállító",        //								DRAWER
									"Bevételi pénztárbizonylat", //			INCOME_CASH_DOCUMENT
									"Kiadási pénztárbizonylat",  //			OUTCOME_CASH_DOCUMENT
									"Posted", //										POSTED
									"Posted by",  //									POSTEDBY
									"Yes",  //											YES
									"No",  //											NO
									"Net P/L Impact",  //								NETPLIMPACT
									"Cost Type", //			  				COSTTYPE
									"Geschäftsjahr", //	FINANCIALYEAR
									"sachlich richtig", //	FACTUALLY_CORRECT
									"rechnerisch richtig", //	ARITHMETICALLY_CORRECT
									"zur Zahlung/Heute gebucht", //	FOR_PAYMENT
									"Erstellt", //	CREATED
									"Geändert", //	UPDATED
									"Binnen", //			condition period (NL)
										"dagen na factuurdatum", //			condition description (NL)
										"Factuur", //	INVOICEDOCUMENT1
										"Afleveradres", //	DELIVERYADDRESS
										"Factuuradres", //	ADDRESS
										"Betalingsconditie", //	CONDITION

										"Hoeveelheid", //	QUANTITYAMOUNT
										"Eenheid", //	QUANTITYUNIT
									
									"BTW", //	TAXRATE
									"Bedrag", //	AMOUNT
									"Vervaldatum", //	DUEDATE
									"Belastbaar", //	NETAMOUNT
									"Bedrag incl. BTW", //	GROSSAMOUNT1
									"Eventuele reclamaties binnen 8 dagen na factuurdatum", //	MESSAGE1
									"Graag bij betaling klantnr en factuurnr. vermelden", //	MESSAGE2
									"Totaal", //	TOTAL
									"Z przeniesienia", //	CARRYFORWARD
									"Do przeniesienia", //	CARRYOVER
									"KSeF Number", //	KSEFNUMBER
							});

	
	//************************************************************************************************************************************************************************************************ 
	public InvoiceOrCreditNoteTransactionReportDataSource(final PersistencyDataSet dataset, final NlacctransactContainer[] nltContainer,
			final AccountingCompany company, final boolean isRO, final ReportExportFormatType reportExportFormatType)
	{
		// Captures company-derived values once. The company must have a finance setup with a base
		// currency and a default language, because both are dereferenced here. Either dataset or
		// nltContainer supplies the rows, and the dataset takes precedence when it is not null.
		mDataset = dataset;
		mNltContainer = nltContainer;
		mCompany                    = company;
		mBaseCurrency               = company.getFinanceSetup().getBaseCurrency();
		mLanguage                   = mCompany.getDefaultLanguage();
		mReportFlags                = new ReportFlags();
		mRelease              		= Version.getVersion();
		mIsRO                       = isRO;
		mReportExportFormatType     = reportExportFormatType;

		// A language without a locale gets the formatter's no-argument constructor instead.
		if (mLanguage.hasLocale())
		{
			mBigDecimalFormatter    = new BigDecimalFormatter(mLanguage.getLocale());
		}
		else
		{
			mBigDecimalFormatter    = new BigDecimalFormatter();
		}

		// Starts the transaction-change tracking that makeContainer relies on.
		mOidTransaction = "";
		mFirst                      = true;
		// A failure while reading the prefix is swallowed, and mReleaseInfoPrefix becomes empty.
		// getParameters later concatenates onto it.
		try
		{
			// The configured prefix is trimmed and then exactly one space is appended, so
			// P_Release reads as prefix, one space, version, whatever blanks the configuration
			// holds.
			mReleaseInfoPrefix = (StringMapper.toString(configuration.getPrefixForReleaseInfo())).trim()+" ";
		}
		catch (Exception e) {
			mReleaseInfoPrefix = "";
		}
	}

	/**
	 * Reports whether rows remain without advancing. For a read-only source this is always true
	 * because mFirst never changes; otherwise it repeats the last next() result.
	 */
	public boolean getHasNext()
	{
		return (mIsRO && mFirst) || mHasNext;
	}

	/**
	 * Advances to the next row and wraps it; JasperReports calls this before it reads the fields
	 * of each row. Any failure, including one raised in makeContainer, is rethrown through
	 * ExceptionMapper.makeApplicationException.
	 */
	public boolean next() throws JRException 
	{
		boolean result = false;
		try 
		{
			// When present, the dataset drives iteration and the array is not indexed.
			if (mDataset != null)
			{
				// mHasNext is refreshed before fetching, so getHasNext reflects this step.
				mHasNext = mDataset.hasNext();
				result = mHasNext;
				if (mHasNext) 
				{
					// getNext's result is cast, so the dataset must yield NlacctransactContainer
					// rows.
					mContainer = makeContainer((NlacctransactContainer)mDataset.getNext());
				}
				else
				{
					mContainer = null;
				}
				// counter also advances in dataset mode, although only array mode and F_Dummy read
				// it.
				counter++;
			}
			else 
			{
				// For example, with three array rows, calls one to three load indices 0 to 2 and
				// leave counter at 3; the fourth call finds 3 < 3 false and clears the row.
				mHasNext = counter < mNltContainer.length;
				result = mHasNext;
				if (mHasNext) 
				{
					mContainer = makeContainer(mNltContainer[counter]);
				}
				else
				{
					// Clearing the row makes every later getFieldValue return null.
					mContainer = null;
				}					 
				counter++;
			}
		}
		catch ( Exception e ) 
		{
			throw ExceptionMapper.makeApplicationException( e );
		}
		return result;
	}

	/**
	 * Builds the archive keyword string for F_ArchiveKeywords from the current row. The result is
	 * tag:value pairs separated by single spaces, in the fixed order company code, financial year,
	 * short name, account code, reference number and transaction type, after a leading document
	 * tag.
	 */
	private String makeAnchiveKeyWort(final InvoiceOrCreditNoteTransactionContainer container) {


		// Without an archive license for "FI", a single space is returned instead of the keywords.
		if (licenseService.isArchiveLicensed("FI") == false)
		{
			return " ";
		}

		if (!(mReportExportFormatType == ReportExportFormatType.ARCHIVE ))
		{
			Ternary autoArchiving   =  configuration.getAutomaticArchivingType();

			if (licenseService.isArchiveLicensed("FI") == false)
			{
				autoArchiving = Ternary.FALSE;
			}
		}

		// The literal prefixes are fixed tags. StringBuffer appends a null value from the
		// container as the text null.
		final StringBuffer strBuffer = new StringBuffer("C21030:Buchungsbeleg ") ;
		strBuffer.append("C21004:");
		strBuffer.append(mCompany.getCode()).append(' ');

		strBuffer.append("C21005:");
		strBuffer.append(container.getFinancialYear()).append(' ');

		strBuffer.append("C21007:");
		strBuffer.append(container.getShortName()).append(' ');

		strBuffer.append("C21008:");
		strBuffer.append(container.getCode()).append(' ');

		strBuffer.append("C21006:");
		strBuffer.append(container.getReferenceNumber()).append(' ');

		strBuffer.append("C21040:");
		// No separator follows the last pair, so the string ends with the transaction type text.
		strBuffer.append(container.getTransactionTypeAsString());

		return strBuffer.toString();
	}


	/**
	 * Stores oidTransact as the current id and returns true when it differs from the stored id,
	 * false otherwise. Only consecutive rows are compared, so a transaction id that reappears
	 * after another one counts as changed again.
	 */
	private boolean transactionChanged(final String oidTransact)
	{
		if (!mOidTransaction.equals(oidTransact))
		{
			mOidTransaction = oidTransact;
			return true;
		}
		return false;
	}

	/**
	 * Wraps one raw line. The shared TransactionBaseDataForReport is rebuilt only when the
	 * transaction object id changes, so every consecutive line of one transaction sees the same
	 * base data instance. Rows must be passed in order, because this updates mOidTransaction and
	 * mTransactionBaseData.
	 */
	private InvoiceOrCreditNoteTransactionContainer makeContainer(final NlacctransactContainer container)
	{
		try
		{
			if (transactionChanged(container.t_objectid))
			{
				// Built from the first line of each transaction run, with the company base
				// currency.
				mTransactionBaseData = new TransactionBaseDataForReport(container,  mBaseCurrency);
			}
			// The container receives the raw line, the shared base data, the language and the
			// company; every field answered by getFieldValue comes from it.
			return new InvoiceOrCreditNoteTransactionContainer(container, mTransactionBaseData, mLanguage, mCompany);

		} catch (Exception e)
		{
			throw ExceptionMapper.makeApplicationException( e );
		}
	}

	/**
	 * Answers one field of the current row by name, then normalises the value by its type: strings
	 * go through StringUtil.toJasperString, dates become text in the company language, and
	 * decimals are rounded in a currency. Booleans and other types are returned as they are.
	 * Exceptions are printed and swallowed, so a failing field yields whatever value was assigned
	 * before the failure, null if none was.
	 */
	@Override
	public Object getFieldValue(final JRField field)  throws JRException 
	{
		Object value = null;
		if (mContainer!=null)
		{
			try
			{
				if (F_DUMMY.equals(field.getName()))
				{
					// True when another array row follows. counter already points past the current
					// row, so with three rows the last row, index 2, sees 3 < 3 and gets false.
					value = counter < mNltContainer.length;
				}
				else if( F_FOREIGNGROSSAMOUNT.equals( field.getName() ) ) {
					value =  mContainer.getForeignGrossAmount();
				}
				else if (F_FINANCIALYEAR.equals( field.getName() ) ) {
					value =  mContainer.getFinancialYear();
				}
				else if( F_BASEGROSSAMOUNT.equals( field.getName() ) ) {
					value =  mContainer.getBaseGrossAmount();
				}
				else if( F_BASEGROSSAMOUNT_LETTER.equals( field.getName() ) ) {
					// Hungarian words for the base gross amount; other languages get an empty
					// string.
					value = numberToLetter (mContainer.getBaseGrossAmount(), mLanguage);
				}
				else if( F_BASECURRENCY.equals( field.getName() ) ) {
					value =  mContainer.getBaseCurrencyCode() ;
				}
				else if( F_FOREIGNCURRENCY.equals( field.getName() ) ) {
					value =  mContainer.getForeignCurrencyCode() ;
				}
				else if( F_TRANSACTIONTYPE.equals( field.getName() ) ) {
					value =  mContainer.getTransactionTypeAsString() ;
				}
				else if( F_TRANSACTIONTYPEASINT.equals( field.getName() ) ) {
					value =  mContainer.getDocumentCategory()  ;
				}
				else if( F_ACCOUNTCODE.equals( field.getName() ) ) {
					value =  mContainer.getCode()  ;
				}
				else if( F_SHORTNAME.equals( field.getName() ) ) {
					value =  mContainer.getShortName()   ;
			
					// The null-string check runs before equals on the ISO code. All four
					// conditions must hold; otherwise the short name stays.
					if(ISKRONOSPAN 
							   && !StringMapper.isNullString(mCompany.getCountry().getIsoCode())
							   && mCompany.getCountry().getIsoCode().equals("TR") 
							   && mContainer.getIsPersonalAccountEntry()){
								value =  mContainer.getName()   ;
					}
				}
				else if( F_ADDRESS.equals( field.getName() ) ) {
					value =  mContainer.getAddress()   ;
				}
				else if( F_TAXNUMBER.equals( field.getName() ) ) {
					value =  mContainer.getTaxNumber()   ;
				}
				else if( F_ECTAXNUMBER.equals( field.getName() ) ) {
					value =  mContainer.getECTaxNumber()   ;
				}
				else if( F_TRANSACTIONDATE.equals( field.getName() ) ) {
					value =  mContainer.getTransactionDate()  ;
				}
				else if( F_DOCUMENTDATE.equals( field.getName() ) ) {
					value =  mContainer.getDocumentDate()  ;
				}
				else if( F_TAXDATE.equals( field.getName() ) ) {
					value =  mContainer.getTaxDate()  ;
				}
				else if( F_REFERENCENUMBER.equals( field.getName() ) ) {
					value =  mContainer.getReferenceNumber()  ;
				}
				else if( F_SEQUENCENUMBER.equals( field.getName() ) ) {
					value =  mContainer.getSequenceNumber()  ;
				}
				else if( F_TAX      .equals( field.getName() ) ) {
					value =  mContainer.getTaxCode()   ;
				}
				else if( F_BASEAMOUNT     .equals( field.getName() ) ) {
					value =  mContainer.getBaseAmount()   ;
				}
				else if( F_DEBIT      .equals( field.getName() ) ) {
					value =  mContainer.getAmountDebit()  ;
				}
				else if( F_DEBITOC      .equals( field.getName() ) ) {
					value =  mContainer.getAmountDebitOC()  ;
				}
				else if( F_CREDIT     .equals( field.getName() ) ) {
					value =  mContainer.getAmountCredit() ;
				}
				else if( F_CREDITOC     .equals( field.getName() ) ) {
					value =  mContainer.getAmountCreditOC() ;
				}
				else if( F_ISPERSONAL.equals( field.getName()) ) {
					value =  mContainer.isPersonal() ;
				}
				else if( F_ISDEBIT.equals( field.getName()) ) {
					value =  mContainer.isDebit() ;
				}

				else if( F_DESCRIPTION.equals( field.getName() ) ) {
					value =  mContainer.getDescription()   ;
				}
				else if( F_RECEIPTDATE.equals( field.getName() ) ) {
					value =  mContainer.getReceiptDate()  ;
				}
				else if( F_VALUEDATE.equals( field.getName() ) ) {
					value =  mContainer.getValueDate()  ;
				}
				else if( F_ORDERNUMBER.equals( field.getName() ) ) {
					// The order number field is filled from the container's process id.
					value =  mContainer.getProcessID()   ;
				}
				else if( F_INVOICEOID.equals( field.getName() ) ) {
					value =  mContainer.getOidTransaction()   ;
				}
				else if( F_ISPURCHASE.equals( field.getName() ) ) {
					// TRUE only for the purchase invoice and purchase credit note categories;
					// every other category gives FALSE.
					if ((mContainer.getDocumentCategory()==DocumentCategoryType.PURCHASEINVOICES.persistentValue())||
							(mContainer.getDocumentCategory()==DocumentCategoryType.PURCHASECREDITNOTES.persistentValue()))
					{
						value = Boolean.TRUE;
					}
					else
					{
						value = Boolean.FALSE;
					}
				}
				else if( F_ISPERSONALACCOUNTENTRY.equals( field.getName() ) ) {

						if (mContainer.getIsPersonalAccountEntry()){
							value = Boolean.TRUE;
						}
						else{
							value = Boolean.FALSE;
					}
				}
				else if( F_DOCUMENTTYPE.equals( field.getName() ) ) {
						value = mContainer.getDocumentType();
				}
				else if( F_ISCONTROLACCOUNT.equals( field.getName() ) ) {
						value = mContainer.getIsControlAccount();
				}
				else if( F_CODECONTROLACCOUNT.equals( field.getName() ) ) {
						value = mContainer.getCodeControlAccount();
				}
				else if( F_NAMECONTRAACCOUNT.equals( field.getName() ) ) {
					// Stays null when the row has no contra personal account; otherwise the name
					// comes from that account's address and postal address.
					if (mContainer.getContraPersonalAccount()!=null){
						value = mContainer.getContraPersonalAccount().getAddress().getPostalAddress().getName();
					}
				}
				else if( F_SUBREPORT_DATASOURCE.equals(field.getName())) {
					value = mContainer.getCostingTransactionDataSource();
				}
				else if (F_PAYMENT_RECEIPT.equals( field.getName() ) ) {
					// Reads the transaction-level base data rather than the row, so every line of
					// a transaction gets the same caption: the outgoing cash document text for
					// payments, the incoming one otherwise.
					if(mTransactionBaseData.isPayment()){
						value =  mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, OUTCOME_CASH_DOCUMENT );
					}
					else
					{
						value =  mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, INCOME_CASH_DOCUMENT );
					}
				}
				else if (ISLOVAT && (F_POSTED.equals(field.getName()) || F_ISACCTYPE_PL.equals(field.getName())))
				{
					// Reached only with ISLOVAT set. Without that flag these two names match no
					// later branch, and the value stays null.
					if (F_POSTED.equals(field.getName()))
					{
						value = mContainer.getIsPosted();
					}
					else if (F_ISACCTYPE_PL.equals(field.getName()))
					{
						value = mContainer.getIsPLAccountEntry();
					}

				}
				else if (F_LASTUSERID.equals(field.getName())) {
					value =  mContainer.getLastUserID();
				}
				else if (F_TIMESTAMPOFTRANSACTION.equals(field.getName())) {
					// A null timestamp leaves the value null; otherwise DateHelper.toDateAndTime
					// converts it before the type-based formatting below.
					if (mContainer.getTimestampOfTransaction() != null) {
						value = DateHelper.toDateAndTime(mContainer.getTimestampOfTransaction());
					}
				}					
				else if (F_CREATORID.equals(field.getName())) {
					value =  mContainer.getCreatorID();
				}
				else if (F_CREATIONDATE.equals(field.getName())) {
					if (mContainer.getCreationDate() != null) {
						value = DateHelper.toDateAndTime(mContainer.getCreationDate());
					}
				}

				else if( F_POSTALADDRESS.equals( field.getName() ) )
				{
					value =  mContainer.getPostalAddress() ;
				}
				else if( F_ISTAXENTRY.equals( field.getName() ) )
				{
					value = mContainer.getIsTaxEntry();
				}
				
				else if( F_TAXRATE.equals( field.getName() ) )
				{
					value =  mContainer.getTaxRate() ;
				}
				else if( F_QUANTITYAMOUNT.equals( field.getName() ) )
				{
					value =  mContainer.getQuantityAmount() ;
				}
				else if( F_QUANTITYUNIT.equals( field.getName() ) )
				{
					value =  mContainer.getQuantityUnit() ;
				}
				else if( F_PAYMENTCONDITIONDESC.equals( field.getName() ) )
				{
					value =  mContainer.getPaymentConditionDesc() ;
				}
				else if( F_DUEDATE.equals( field.getName() ) )
				{
					value =  mContainer.getDueDate() ;
				}
				else if( F_NETAMOUNT.equals( field.getName() ) )
				{
					value =  mContainer.getNetAmount() ;
				}
				else if( F_ARCHIVEKEYWORDS.equals( field.getName() ) )
				{
					value =  makeAnchiveKeyWort(mContainer) ;
				}
				else if( F_KSEFNUMBER.equals( field.getName() ) )
				{
					value =  mContainer.getKSeFNumber() ;
				}
				
				// This post-processing applies to every branch's result by its runtime type, so a
				// new field that returns a String, Date or BigDecimal is formatted here without
				// further code.
				if( value instanceof String )
				{
					value = StringUtil.toJasperString((String)value);
				}
				else if( value instanceof Date )
				{
					// Dates become strings in the company language, so the report receives text
					// rather than Date objects.
					value =  DateMapper.toString( mLanguage, (Date)value );
				}
				else if( value instanceof BigDecimal )
				{
					// The foreign gross amount and the OC debit/credit are rounded in the row's
					// foreign currency when it has one; every other number in its base currency.
					if(mContainer.getForeignCurrency() != null && (F_FOREIGNGROSSAMOUNT.equals(field.getName())
							|| F_DEBITOC.equals(field.getName()) || F_CREDITOC.equals(field.getName()))) {
						value = mContainer.getForeignCurrency().round( (BigDecimal)value );
					}
					else {
						value = mContainer.getBaseCurrency().round( (BigDecimal)value );
					}
				}
			}
			catch( Exception e )
			{
				// Errors are only printed; the report continues with the value as it stood.
				ExceptionMapper.printException( e );
			}
		}
		return value;
	}
	
	private String getDateTimeString( final Language language, final Date valueDate)
	{
		String result = "";
		final String dateString = DateMapper.toString(language , valueDate);
		final String dateTimeString = valueDate.toString();
		result = dateString.concat(dateTimeString.substring(10, 19));

		return result;
	}

	/**
	 * Group words for thousands, millions and billions, indexed by the position of the three-digit
	 * group. With four entries, only amounts below 10^12 have a word for every group.
	 */
	private final static String[] what = { "", "ezer", "millió", "milliárd"};
	/**
	 * Digit words indexed 0 to 9. Index 0 is empty, so a zero digit adds nothing.
	 */
	private final static String[] num =  {"", "egy", "kettõ", "három", "négy", "öt", "hat", "hét", "nyolc", "kilenc"};
	private final static String[] tens = {"", "tíz","húsz", "harminc", "negyven", "ötven", "hatvan", "hetven", "nyolcvan", "kilencven"};
	/**
	 * Tens forms used when a units digit follows; tens holds the forms used alone.
	 */
	private final static String[] tenssomething = {"", "tizen","huszon", "harminc", "negyven", "ötven", "hatvan", "hetven", "nyolcvan", "kilencven"};
	private final static String _hundred_ = "száz";
	private final static String _zero_ = "nulla";



	// Spells out the amount in Hungarian words; empty for other languages
	private static String numberToLetter(final BigDecimal baseGrossAmount, final Language language) {
		final StringBuilder result = new StringBuilder();
		
		// The language code is compared case-insensitively with HU; any other language returns the
		// empty builder.
		if (language.getCode().equalsIgnoreCase("HU")) {
			// BigDecimal.equals also compares scale, so only a zero whose scale matches
			// BigDecimal.ZERO takes this shortcut. A value such as 0.00 goes through the loop, and
			// because sayHU(0) is empty it yields only the prefix.
			if (baseGrossAmount.equals(BigDecimal.ZERO)) return _zero_;

			// res[0] holds what remains to spell and res[1] the current three-digit group; the
			// second slot is overwritten on the first pass.
			BigDecimal[] res = { baseGrossAmount, BigDecimal.ZERO };
			int idx = 0;

			// Groups are taken from the least significant end, and each group is inserted at the
			// front followed by its group word. Example 2500: the first pass splits off 500 and
			// inserts its words. The second pass splits 2 into 0 and 2, then inserts a hyphen,
			// ezer and the word for 2, giving the word for 2, then ezer-, then the 500 words.
			do {
				res = res[0].divideAndRemainder(BigDecimal.valueOf(1000));
				// Hyphens between groups are added only for amounts above 2000. For 1500 the words
				// are joined directly: num[1] plus ezer, followed by the words for 500.
				if (baseGrossAmount.compareTo(BigDecimal.valueOf(2000)) == 1) {
					if (idx != 0) {
						if (result.length() != 0) {
							result.insert(0, '-');
						}
					}
				}
				result.insert(0, what[idx]);
				// intValue drops any fraction in the lowest group, so decimals are not spelled
				// out. For example, 1234.56 splits into 1 and 234.56, and only 234 is spelled for
				// that group.
				result.insert(0, sayHU(res[1].intValue()));
				idx++;
			} while (res[0].compareTo(BigDecimal.ZERO) == 1);

			// The words always start with this prefix.
			result.insert(0, ", azaz ");
		}
		return result.toString();
	}

	/**
	 * Spells one group from 0 to 999: the hundreds digit with száz, then the tens and the units.
	 * Example 345: hundreds 3, tens 4 and units 5 give num[3] plus száz, then tenssomething[4]
	 * plus num[5]. A group of 40 gives tens[4] alone, and a group of 0 returns an empty string.
	 */
	private static String sayHU(int i) {

		final int hundred = i / 100;
		i %= 100;
		final int ten = i / 10;
		i %= 10;
		final StringBuilder result = new StringBuilder();

		// A zero hundreds digit adds no hundreds word; a digit of 1 still gets num[1] before száz.
		if (hundred != 0) {
			result.append(num[hundred]).append(_hundred_);
		}
		// When the tens and units digits are both non-zero, the combining form from tenssomething
		// is used, so the units word can follow directly.
		result.append((ten != 0 && i != 0) ? tenssomething[ten] : tens[ten]).append(num[i]);
		return result.toString();
	}
	
	/**
	 * Builds the parameter map for the report. It reads only company, language and configuration
	 * state, so it does not depend on the row cursor. Captions are looked up in the company
	 * default language at call time.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException
	{
		final Map<String, Object> parameters = new JasperParameterHashMap();
		parameters.put( P_JASPERHELPER, mReportFlags);
		parameters.put( P_BIGDECIMALFORMATTER, mBigDecimalFormatter);

		// With PL jurisdiction and the variant flag read from ISoftware, the header shows the
		// company's postal name alone. Otherwise it shows code and short name, so code 100 with
		// short name Main gives 100 / Main.
		if ((mCompany.getJurisdictionType() == JurisdictionType.PL) && ISoftware.isKronospan())
		{
			parameters.put( P_COMPANY, mCompany.getCurrentAddress().getPostalAddress().getName() );
		}
		else
		{
			parameters.put( P_COMPANY, mCompany.getCode() + " / " + mCompany.getCurrentAddress().getShortName());
		}
		// The address is formatted with the post office box, using the company and its default
		// language.
		parameters.put( P_COMPANYADDRESS, mCompany.getCurrentAddress().getPostalAddress().getFormatedAddressWithPostOfficeBox(mCompany, mLanguage));

		String taxNumber;
		taxNumber = "";
		// Each tax number falls back to an empty string when the tax object is missing or its
		// number is a null string, so both keys are always present in the map.
		if( mCompany.getUKTax()!=null && !StringMapper.isNullString( mCompany.getUKTax().getTaxNumber() ))
		{
			taxNumber = mCompany.getUKTax().getTaxNumber();
		}
		parameters.put( P_COMPANYTAXNUMBER, taxNumber );

		taxNumber = "";
		if( mCompany.getECTax()!=null && !StringMapper.isNullString( mCompany.getECTax().getTaxNumber() ))
		{
			taxNumber = mCompany.getECTax().getTaxNumber();
		}
		parameters.put( P_COMPANYECTAXNUMBER, taxNumber );

		// Prefix plus version; replaced further down for the PL special prints.
		parameters.put( P_RELEASE, mReleaseInfoPrefix.concat(mRelease) );

		// Only the swift code EUR is mapped to a symbol; for USD, for instance, the sign parameter
		// is simply USD.
		if( mBaseCurrency.getSwift().equals("EUR") ) {

			parameters.put( P_CURRENCYSIGN, "\u20ac");
		} else {

			parameters.put( P_CURRENCYSIGN, mBaseCurrency.getSwift() );
		}

		// Each caption is the translated text at its index constant, and the S_ key carries it to
		// the report as a parameter.
		parameters.put( S_FINANCIALYEAR, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, FINANCIALYEAR) );
		parameters.put( S_INVOICEDOCUMENT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, INVOICEDOCUMENT) );
		parameters.put( S_PAGE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, PAGE) );
		parameters.put( S_COMPANY, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, COMPANY ) ) ;
		parameters.put( S_REFERENCENUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, REFERENCENUMBER) );
		parameters.put( S_GROSSAMOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, GROSSAMOUNT) );
		parameters.put( S_REFERENCEDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, REFERENCEDATE) );
		parameters.put( S_SERVICEPROVISIONDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, SERVICEPROVISIONDATE) );
		parameters.put( S_SERVICETYPE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, SERVICETYPE ) );
		parameters.put( S_CENTER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CENTER ) );
		parameters.put( S_COSTTYPE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, COSTTYPE ) );
		parameters.put( S_ORDERNUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ORDERNUMBER) );
		parameters.put( S_ORDERNUMBERONEWORD, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ORDERNUMBERONEWORD) );
		parameters.put( S_CREDIT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CREDIT ) );
		parameters.put( S_DEBIT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DEBIT ) );
		parameters.put( S_VALUE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, VALUE ) );
		parameters.put( S_TAXCODE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TAXCODE ) );
		parameters.put( S_DESCRIPTION, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DESCRIPTION) );
		parameters.put( S_FACTUALLY_CORRECT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, FACTUALLY_CORRECT ) );
		parameters.put( S_ARITHMETICALLY_CORRECT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ARITHMETICALLY_CORRECT ) );
		parameters.put( S_FOR_PAYMENT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, FOR_PAYMENT ) );
		parameters.put( S_CONTROLLED, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CONTROLLED ) );
		parameters.put( S_APPROVED, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, APPROVED ) );
		parameters.put( S_BOOKEDTODAY, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, BOOKEDTODAY ) );
		parameters.put( S_TRANSPORT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TRANSPORT) );
		parameters.put( S_ORDER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ORDER) );
		parameters.put( S_DISPATCHDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DISPATCHDATE) );
		parameters.put( S_FOREIGNCURRENCY, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, FOREIGNCURRENCY) );
		parameters.put( S_BASECURRENCY, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, BASECURRENCY) );
		parameters.put( S_SEQUENCENUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, SEQUENCENUMBER) );

		parameters.put( S_VALUEDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, VALUEDATE) );
		parameters.put( S_DOCUMENTTYPE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DOCUMENTTYPE) );
		parameters.put( S_ACCOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ACCOUNT) );
		parameters.put( S_TRANSACTIONDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TRANSACTIONDATE) );
		parameters.put( S_COSTUNIT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, COSTUNIT) );
		parameters.put( S_CONTROLACCOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CONTROLACCOUNT) );
		parameters.put( S_TAXNUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TAXNUMBER) );
		parameters.put( S_ECTAXNUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ECTAXNUMBER) );
		parameters.put( S_FROM, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, FROM) );
		parameters.put( S_TO, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TO) );
		parameters.put( S_DOCUMENTDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DOCUMENTDATE) );
		parameters.put( S_TOTALAMOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TOTALAMOUNT) );
		parameters.put( S_ATTACHMENT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ATTACHMENT) );
		parameters.put( S_DRAWER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DRAWER) );
		parameters.put( S_INCOME_CASH_DOCUMENT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, INCOME_CASH_DOCUMENT) );
		parameters.put( S_OUTCOME_CASH_DOCUMENT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, OUTCOME_CASH_DOCUMENT) );

		// Posting captions are added only with ISLOVAT, matching the fields that getFieldValue
		// answers only under that flag.
		if (ISLOVAT)
		{
			parameters.put( S_POSTED, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, POSTED) );
			parameters.put( S_POSTEDBY, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, POSTEDBY) );
			parameters.put( S_NETPLIMPACT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, NETPLIMPACT) );
			parameters.put( S_YES, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, YES) );
			parameters.put( S_NO, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, NO) );
		}
		parameters.put( S_CREATED, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CREATED) );
		parameters.put( S_UPDATED, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, UPDATED) );
		
		parameters.put( S_INVOICEDOCUMENT1, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, INVOICEDOCUMENT1) );
		parameters.put( S_ADDRESS, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, ADDRESS) );
		parameters.put( S_DELIVERYADDRESS, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DELIVERYADDRESS) );
		parameters.put( S_CONDITION, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CONDITION) );

		parameters.put( S_QUANTITYAMOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, QUANTITYAMOUNT) );
		parameters.put( S_QUANTITYUNIT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, QUANTITYUNIT) );
		
		parameters.put( S_TAXRATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TAXRATE) );
		parameters.put( S_AMOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, AMOUNT) );
		parameters.put( S_DUEDATE, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, DUEDATE) );
		parameters.put( S_NETAMOUNT, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, NETAMOUNT) );
		parameters.put( S_GROSSAMOUNT1, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, GROSSAMOUNT1) );
		parameters.put( S_MESSAGE1, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, MESSAGE1) );
		parameters.put( S_MESSAGE2, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, MESSAGE2) );
		parameters.put( S_TOTAL, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, TOTAL) );
		parameters.put( S_KSEFNUMBER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, KSEFNUMBER) );
		// Polen
		if(ISoftware.getSpecialJournalPrintsForKronospanPL()&&ISoftware.isKronospan()&&(mCompany.getJurisdictionType() == JurisdictionType.PL)){
			parameters.put( S_CARRYOVER, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CARRYOVER) );
			parameters.put( S_CARRYFORWARD, mInvoiceOrCreditNoteTransactionReportList.getString( mLanguage, CARRYFORWARD) );
			
			// Report Name beim Polen anpassen
			String softwareName = configuration.getString(PROPKEY_SOFTWARENAME);
			// A null-string property falls back to a fixed software name.
			if (StringMapper.isNullString( softwareName)){
				softwareName = "Infor Global Financials";
			}
			// Overwrites the earlier P_Release. The configured prefix is dropped, and the software
			// name and version are joined by one space.
			parameters.put( P_RELEASE, (softwareName + " ").concat(Version.getVersion()) );
		}
		
		LOGGER.debug("getParameters - OK");
		return parameters;
	}
}
