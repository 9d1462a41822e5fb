/*
 * Turns the payments of one finance payment session into SEPA or ISO payment file data (SepaData).
 * The constructor reads the session, company, company address, bank account and schema version
 * once; createSepaData then fetches the payments, sorts them into buckets by direct-debit type or
 * urgency, and maps each bucket separately. Within a bucket, payments are grouped into
 * PaymentInfoData blocks by sequence type, and each block gets one PaymentData per payment plus
 * running control sums and counts. With a single collector, each block becomes its own file; with
 * multi-collection, all blocks of a bucket share one file. Text fields pass through getSubstring,
 * which escapes characters by the country convention and cuts them to their field length.
 */
package com.dravodor.accounting.domain.payment.sepa;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.export.PaymentDetailsHolder;
import com.dravodor.accounting.domain.payment.PaymentFormatHelper;
import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.payment.dtaus.SplitEcTransfer;
import com.dravodor.accounting.domain.personalaccount.ExpenseArrangementTypeMapper;
import com.dravodor.accounting.domain.personalaccount.IPersonalAccountBankAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;
import com.dravodor.framework.domain.payment.sepa.base.UnicodeCharacterEscapeHandler;
import com.dravodor.framework.domain.payment.sepa.base.UnicodeCharacterEscapeHandlerDE;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.MandateData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SepaLocalInstrumentTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.SepaSequenceTypeEnum;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jetty.util.StringUtil;

/**
 * One instance serves one session and schema version; the session values read in the constructor
 * stay fixed, though some methods still query mPaymentSession directly.
 */
public class SepaDataMapper {
	// maxLength fuer Banknamen
	private static final int NAME_MAX_LENGHT = 140;
	// maxLength fuer Postleitzahlen
	private static final int POST_CODE_MAX_LENGHT = 16;
	// maxLength fuer Stadtnamen
	private static final int TOWN_NAME_MAX_LENGHT = 35;

	/**
	 * Separator inside PaymentInstrID, PaymentInfoID and fallback EndToEndIDs; formatPaymentInfoID
	 * also strips it from both ends.
	 */
	private static final char SLASH = '/';

	/**
	 * Source of the payments, the session name used in message and instruction IDs, the
	 * foreign-payment flag and the execution date.
	 */
	private final FinancePaymentSession mPaymentSession;

	/**
	 * Used as the header creation time and as the date part of fallback EndToEndIDs.
	 */
	private final Date mCreationDate;
	private final AccountingCompany mCompany;
	/**
	 * Company address as of the creation date; it feeds both the initiating party and the
	 * per-block party.
	 */
	private final PostalAddress mCompanyAddress;
	private final BankAccount mBankAccount;
	/**
	 * Bank data of the session's bank account; it supplies the company BIC, IBAN and sorting code,
	 * and its country decides the address-line layout in createLocation.
	 */
	private final IBankData mCompanyBankData;
	private final PaymentDetailsHolder mPaymentDetailsHolder;
	/**
	 * Country of the session bank account; it chooses the character convention, the AZV/FOREIGN
	 * file-name part and whether the initiating party carries a location.
	 */
	private final String mCountryIsoCode;
	/**
	 * Negated everywhere to become isSingleCollector: when false, each PaymentInfo block is
	 * written to its own file.
	 */
	private final boolean mSepaMultiCollector;
	/**
	 * Decides SEPA versus ISO naming and service level, whether core debits count as COR1, and the
	 * requested execution date.
	 */
	private final SchemaVersionManager.SchemaVersion mSchemaVersion;
	/**
	 * When true, payments are bucketed by direct-debit type; otherwise by urgent versus standard.
	 */
	private final boolean directDebit;

	/**
	 * Order matters here: mCompany must be set before the address is read, and mBankAccount before
	 * mCompanyBankData. Any BusinessDomainException from address or helper lookups aborts
	 * construction.
	 */
	public SepaDataMapper( FinancePaymentSession paymentSession, SchemaVersionManager.SchemaVersion schemaVersion ) throws BusinessDomainException {
		super();
		this.mPaymentSession = paymentSession;
		this.mCreationDate = paymentSession.getCreationDate( );
		this.mCompany = paymentSession.getAccountingCompany( );
		this.mCompanyAddress = this.mCompany.getAddress( mCreationDate ).getPostalAddress( );
		this.mPaymentDetailsHolder = PaymentHelper.getPaymentDetailsHolder( mPaymentSession );
		this.mCountryIsoCode = paymentSession.getIBankAccount( ).getCountry( ).getIsoCode( );
		this.mSepaMultiCollector = this.mCompany.getFinanceSetup( ).getSepaMultiCollector( );
		this.mBankAccount = paymentSession.getIBankAccount( );
		this.mCompanyBankData = mBankAccount.getBankData( );
		this.mSchemaVersion = schemaVersion;
		this.directDebit = paymentSession.getIsDirectDebit();
	}

	/**
	 * Splitting of EU-standard transfers is only considered for a GeneratePaymentSession; every
	 * other session passes false, so SplitEcTransfer receives the payments with splitting
	 * disabled.
	 */
	private Payment[] getPayments() throws BusinessDomainException {
		boolean splittEUStandardAllowed = false;
		if (mPaymentSession.isGeneratePaymentSession()) {
			splittEUStandardAllowed = ((GeneratePaymentSession) mPaymentSession).getSplitEcTransfer();
		}
		return SplitEcTransfer.splitEcTransfers(
				PaymentHelper.getPayments( mPaymentSession, mPaymentSession.getIsDirectDebit()),
				splittEUStandardAllowed);
	}
	
	/**
	 * Payments that are not finance payments are skipped. The result lists files in bucket order
	 * B2B, CORE, COR1, standard, urgent; empty buckets add nothing, so a session without finance
	 * payments yields an empty list.
	 */
	public List<SepaData> createSepaData( ) throws BusinessDomainException {
		List<Payment> listB2B = new ArrayList<Payment>();
		List<Payment> listCORE = new ArrayList<Payment>();
		List<Payment> listCOR1 = new ArrayList<Payment>();
		List<Payment> standardPayments = new ArrayList<Payment>();
		List<Payment> urgentPayments = new ArrayList<Payment>();
		
		Payment[] payments = getPayments();
		for (Payment payment : payments) {
			if (payment.isFinancePayment()) {
				if (this.directDebit) {
					FinancePayment financePayment = (FinancePayment)payment;
					// 1 = Core
					if (financePayment.getSepaDirectDebitType().value() == 1) {
						// The COR1 decision depends only on the bank account and schema, so within
						// one call every core debit lands in the same list, either COR1 or CORE.
						if (SepaPaymentHelper.isCOR1(mBankAccount, mSchemaVersion)) {
							listCOR1.add(payment);
						} else {
							listCORE.add(payment);
						}
					} else { // B2B
						// Any direct-debit type value other than 1 is treated as B2B.
						listB2B.add(payment);
					}
				} else {
					if (payment.isUrgentPayment()) {
						urgentPayments.add(payment);
					} else {
						standardPayments.add(payment);
					}
				}
			}
		}
		List<SepaData> result = new ArrayList<SepaData>();
		
		if (!listB2B.isEmpty()) {
			result.addAll(createSepaData(listB2B, SepaLocalInstrumentTypeEnum.B2B, ServiceLevelType.SEPA_DIRECT_DEBIT, !mSepaMultiCollector));
		}
		if (!listCORE.isEmpty()) {
			result.addAll(createSepaData(listCORE, SepaLocalInstrumentTypeEnum.CORE, ServiceLevelType.SEPA_DIRECT_DEBIT, !mSepaMultiCollector));
		}
		if (!listCOR1.isEmpty()) {
			result.addAll(createSepaData(listCOR1, SepaLocalInstrumentTypeEnum.COR1, ServiceLevelType.SEPA_DIRECT_DEBIT, !mSepaMultiCollector));
		}
		if (!standardPayments.isEmpty()) {
			// Credit transfers under the ISO_FOREIGN schema get the non-SEPA standard service
			// level; the other schema types use the SEPA standard one.
			result.addAll(createSepaData(standardPayments, SepaLocalInstrumentTypeEnum.NONE, mSchemaVersion.getSchemaType() == SchemaVersionManager.SchemaType.ISO_FOREIGN ? ServiceLevelType.NON_SEPA_STANDARD_PAYMENT: ServiceLevelType.SEPA_STANDARD_PAYMENT, !mSepaMultiCollector));
		}
		if (!urgentPayments.isEmpty()) {
			result.addAll(createSepaData(urgentPayments, SepaLocalInstrumentTypeEnum.NONE, ServiceLevelType.URGENT_PAYMENT, !mSepaMultiCollector));
		}
		return result;
	}
	
	/**
	 * Example for multi-collection: three blocks with control sums 100.00, 50.50 and 20.00 and
	 * counts 2, 1 and 1 give a single file whose header shows 170.50 and 4. With a single
	 * collector, each block's own sum and count go into its header, and its sequence type goes
	 * into its file name.
	 */
	private List<SepaData> createSepaData( List<Payment> payments, SepaLocalInstrumentTypeEnum localInstrumentType, ServiceLevelType serviceLevel, boolean isSingleCollector) throws BusinessDomainException {
		List<SepaData> result = new ArrayList<SepaData>();
		
		List<PaymentInfoData> paymentInfoDataList = createPaymentInfoDataList(payments, localInstrumentType, serviceLevel, isSingleCollector);
		
		if (isSingleCollector) { // eine Datei je PaymentInfo
			for (PaymentInfoData paymentInfoData : paymentInfoDataList) {
				
				SepaData sepaData = new SepaData(mCountryIsoCode);
				String fileName = completeFileName( isSingleCollector, localInstrumentType, paymentInfoData.getSepaSequenceType(), serviceLevel );
				sepaData.setHeader( createHeader( paymentInfoData.getControlSum(), paymentInfoData.getNumberOfTransactions(), fileName ) );
				sepaData.getPaymentInfos( ).add( paymentInfoData );
				result.add( sepaData );
			}
		} else { // Multicollection: alle PaymentInfos in einer Datei
			BigDecimal controlSum = BigDecimal.ZERO;
			int countOfPayments = 0;
			for (PaymentInfoData paymentInfoData : paymentInfoDataList) {
				controlSum = controlSum.add(paymentInfoData.getControlSum());
				countOfPayments += paymentInfoData.getNumberOfTransactions();
			}
			// Passing NONE is harmless here, because getFileType ignores the sequence type when
			// isSingleCollector is false.
			String fileName = completeFileName( isSingleCollector, localInstrumentType, SepaSequenceTypeEnum.NONE, serviceLevel);
			SepaData sepaData = new SepaData( mCountryIsoCode );
			sepaData.setHeader( createHeader( controlSum, countOfPayments, fileName) );
			sepaData.getPaymentInfos().addAll( paymentInfoDataList );
			result.add( sepaData );
		}
		return result;
	}
	
	
	/**
	 * Name parts are joined by underscores and end with the company code. Examples: a standard
	 * non-foreign transfer gives "SEPA_<code>"; an urgent one gives "SEPA_URGP_<code>"; a
	 * single-collector debit gives "SEPA_<instrument>_<sequence>_<code>"; an ISO_FOREIGN schema
	 * replaces SEPA with ISO.
	 */
	private String completeFileName( boolean isSingleCollector, SepaLocalInstrumentTypeEnum localInstrumentType, SepaSequenceTypeEnum sepaSequenceType, ServiceLevelType serviceLevel) {
		StringBuilder completeFileName = new StringBuilder( )
				.append( PaymentFormatHelper.isUnicreditMulticashBGPaymentFormat( this.mPaymentSession.getIBankAccount()) ? "Unicredit_" : "")
				.append(mSchemaVersion.getSchemaType() == SchemaVersionManager.SchemaType.ISO_FOREIGN ? "ISO" : "SEPA");

		if (mPaymentSession.getIsForeignPayment()) {
			// For foreign payments, AT, CH and DE bank accounts get "AZV"; every other country
			// gets "FOREIGN".
			completeFileName.append("_")
							.append((mCountryIsoCode.equals( "AT" ) || mCountryIsoCode.equals( "CH" ) || mCountryIsoCode.equals("DE") )? "AZV" : "FOREIGN");
		}

		String fileType = getFileType( localInstrumentType, sepaSequenceType, isSingleCollector, serviceLevel);
		if ( !StringMapper.isNullString( fileType )) {
			completeFileName.append( '_' ).append( fileType );
		}
		completeFileName.append( '_' ).append( this.mCompany.getCode() );

		return completeFileName.toString();
	}
	
	
	/**
	 * Transfers (instrument NONE) only get a file type when urgent ("URGP"); the empty string
	 * tells completeFileName to add no part. Debits use the instrument value, and add the sequence
	 * value only in single-collector mode, where each file holds one sequence type.
	 */
	private String getFileType( SepaLocalInstrumentTypeEnum localInstrumentType, SepaSequenceTypeEnum sequenceType, boolean isSingleCollector, ServiceLevelType serviceLevel ) {
		String result;
		if (localInstrumentType.equals( SepaLocalInstrumentTypeEnum.NONE )) {
			result = serviceLevel == ServiceLevelType.URGENT_PAYMENT ? "URGP" : ""; 
		}
		else {
			result = localInstrumentType.value();
			if (isSingleCollector) {
	    		result = result.concat("_").concat(sequenceType.value());
	    	}
		}
        return result;
    }
	
    /**
     * Groups the payments into PaymentInfos by sequence type.
     */
    private List<PaymentInfoData> createPaymentInfoDataList(List<Payment> payments, SepaLocalInstrumentTypeEnum localInstrumentType, ServiceLevelType serviceLevel, boolean isSingleCollector) throws BusinessDomainException {
		List<PaymentInfoData> result = new ArrayList<PaymentInfoData>();
		
		PaymentInfoData paymentInfoDataNONE = null;
		PaymentInfoData paymentInfoDataFRST = null;
		PaymentInfoData paymentInfoDataRCUR = null;
		PaymentInfoData paymentInfoDataOOFF = null;
		
		SepaSequenceTypeEnum sepaSequenceType;
		for (Payment payment : payments) {
			if ( payment.isFinancePayment() ) {
				FinancePayment financePayment = (FinancePayment)payment;
				sepaSequenceType = SepaPaymentHelper.getSepaSequenceType(financePayment);
			} else {
				// Non-finance payments have no sequence type and are left out of every block.
				continue;
			}
			
			switch(sepaSequenceType) {
			 case NONE :
				 paymentInfoDataNONE = addPayment(paymentInfoDataNONE, payment, sepaSequenceType, serviceLevel, localInstrumentType);
				 if (completeCollector( isSingleCollector, paymentInfoDataNONE)) {
					 result.add(paymentInfoDataNONE);
					 paymentInfoDataNONE = null;
				 }
				 break;
			 case OOFF :
				 paymentInfoDataOOFF = addPayment(paymentInfoDataOOFF, payment, sepaSequenceType, serviceLevel, localInstrumentType);
				 if (completeCollector( isSingleCollector, paymentInfoDataOOFF)) {
					 result.add(paymentInfoDataOOFF);
					 paymentInfoDataOOFF = null;
				 }
				 break;
			 case FRST :
				 paymentInfoDataFRST = addPayment(paymentInfoDataFRST, payment, sepaSequenceType, serviceLevel, localInstrumentType);
				 if (completeCollector( isSingleCollector, paymentInfoDataFRST)) {
					 result.add(paymentInfoDataFRST);
					 paymentInfoDataFRST = null;
				 }
				 break;
			 case RCUR :
				 paymentInfoDataRCUR = addPayment(paymentInfoDataRCUR, payment, sepaSequenceType, serviceLevel, localInstrumentType);
				 if (completeCollector( isSingleCollector, paymentInfoDataRCUR)) {
					 result.add(paymentInfoDataRCUR);
					 paymentInfoDataRCUR = null;
				 }
				 break;
				// Sequence types other than the four handled here are dropped silently.
				default:
					break;
			}
		}
		
		// Blocks still open are appended in the fixed order FRST, RCUR, OOFF, NONE, after any
		// blocks already closed at the 2000 limit.
		if (checkCollector(paymentInfoDataFRST)) {
			result.add(paymentInfoDataFRST);
		}
		if (checkCollector(paymentInfoDataRCUR)) {
			result.add(paymentInfoDataRCUR);
		} 
		if (checkCollector(paymentInfoDataOOFF)) {
			result.add(paymentInfoDataOOFF);
		}
		if (checkCollector(paymentInfoDataNONE)) {
			result.add(paymentInfoDataNONE);
		}
		return result;
	}
    
    /**
     * A null block means no payment of that type was seen, or its last block was already closed by
     * completeCollector.
     */
    private boolean checkCollector(PaymentInfoData paymentInfoData) {
		return paymentInfoData != null && !paymentInfoData.getPayments().isEmpty();
	}
    
	/**
	 * Verifies that a Collector is complete. Max 2000 payments per file.
	 */
    private boolean completeCollector( boolean isSingleCollector, PaymentInfoData paymentInfoData ) {
		// After addPayment the count is at least one, so the modulo test fires at 2000, 4000 and
		// so on, and only when isSingleCollector is true.
		int numberOfTransactions = paymentInfoData.getNumberOfTransactions();
	    return isSingleCollector && (numberOfTransactions % 2000 == 0) && !paymentInfoData.getPayments().isEmpty();
    }

	/**
	 * Creates the block on first use, so only sequence types that actually occur get a
	 * PaymentInfoData. The count is raised before createPayments reads it, so a block's first
	 * payment is numbered 1; that number feeds PaymentInstrID and the fallback EndToEndID.
	 */
	private PaymentInfoData addPayment( PaymentInfoData paymentInfoData, Payment payment, SepaSequenceTypeEnum seqType, ServiceLevelType serviceLevel, SepaLocalInstrumentTypeEnum localInstrumentType ) throws BusinessDomainException {

		PaymentInfoData result =  paymentInfoData;
		
		if (result == null) {
			result = createPaymentInfoData(serviceLevel, localInstrumentType, seqType );
		}

		result.addControlSum( payment.getAmount( ) );
		result.addNumberOfTransactions( );
		result.getPayments( ).add( createPayments( payment, result.getNumberOfTransactions(), seqType ) );
	    return result;
    }

	private PaymentInfoData createPaymentInfoData( ServiceLevelType serviceLevel, SepaLocalInstrumentTypeEnum localInstrumentType, SepaSequenceTypeEnum seqType ) throws BusinessDomainException {
		PaymentInfoData result = new PaymentInfoData( );
		result.setServiceLevelType( serviceLevel );
		result.setSepaLocalInstrumentType( localInstrumentType );
		result.setSequenceType( seqType );
		// Spaces are removed from the sorting code and BIC for the electronic format.
		result.setBankSortingCode( StringMapper.removeChars( this.mCompanyBankData.getBankSortingCode( ), new char[] { ' ' } ) );
		result.setCompanyBic( StringMapper.removeChars( this.mCompanyBankData.getSwift( ), new char[] { ' ' } ) ); // BIC

		result.setPartyData( createPartyData( ) );

		result.setCompanyIban( PaymentHelper.getIbanForElectronicFormat( this.mCompanyBankData.getOtherReference( ) ) );
		result.setBankAccountCountry( this.mCompanyBankData.getCountry( ) );

		// Example: a session named "Run 7" with sequence FRST gives "Run 7/FRST", escaped and cut
		// to 35 characters by formatPaymentInfoID.
		result.setPaymentInfoID( formatPaymentInfoID( this.mPaymentSession.getName( ) + "/" + seqType.toString( ) ) );

		// The base execution date from the session is adjusted per instrument, sequence type and
		// schema, so blocks of different sequence types can carry different dates.
		Date requestedExecutionDate = SepaPaymentHelper.getRequestedExecutionDate(SepaPaymentHelper.getExecutionDate(this.mPaymentSession), localInstrumentType, seqType, mSchemaVersion);
		result.setRequestedExecutionDate( requestedExecutionDate );
		result.setBankAccountOid( mBankAccount.getObjectid() );
		return result;
	}

	/**
	 * Control sums are rounded to two decimals with HALF_DOWN: 10.005 becomes 10.00, while 10.0051
	 * becomes 10.01. The MessageID is the session name, escaped and cut to 35 characters.
	 */
	private SepaHeaderData createHeader( BigDecimal controlSum, int countOfPayments, String fileName ) {
		SepaHeaderData header = new SepaHeaderData( );
		header.setControlSum( controlSum.setScale( 2, RoundingMode.HALF_DOWN ) );
		header.setCreationDateTime( mCreationDate );
		header.setInitiatingParty( createInitiatingParty( ) );
		header.setMessageID( (getSubstring( this.mPaymentSession.getName( ), 35 )) );
		header.setNumberOfTransactions( countOfPayments );
		header.setFileName( fileName );
		return header;
	}

	/**
	 * Replaces characters not allowed in the XML message according to the character convention of the
	 * country and cuts the result to maxLength.
	 */
	private String getSubstring( String value, int maxLength ) {
		if (StringUtil.isEmpty( value ))
			return "";

		String result = value;
		if (SepaHelper.characterConventionDE(mCountryIsoCode)) {
			result = FactoringHelper.checkField( value );
			result = new UnicodeCharacterEscapeHandlerDE().checkField( result.toCharArray() );
		} else {
			result = deleteTabsAndBreaks( value );
			result = new UnicodeCharacterEscapeHandler().checkField( result.toCharArray() );
		}

		// maxLength auf die Laenge des Ergebnisses begrenzen
		if (maxLength > result.length()) {
			maxLength = result.length();
		}
		result = StringMapper.maxLength( result, maxLength );
		return result;
	}

	/**
	 * Ersetzt Tabulatoren, Zeilenumbrueche und Backslashes durch Leerzeichen
	 */
	private String deleteTabsAndBreaks( String value ) {
		if (StringMapper.isNullString( value ))
			return "";

		value = value.replace( '\b', ' ' );
		value = value.replace( '\t', ' ' );
		value = value.replace( '\n', ' ' );
		value = value.replace( '\f', ' ' );
		value = value.replace( '\r', ' ' );
		value = value.replace( '\\', ' ' );

		return value;
	}

	/**
	 * Unlike createPartyData, this adds the company code and an optional sender ID, and omits the
	 * location when the session bank account is in AT or DE.
	 */
	private PartyData createInitiatingParty( ) {
		PartyData result = new PartyData( );
		result.setName( getSubstring( this.mCompanyAddress.getName( ), 70 ) );

		if (!this.mCountryIsoCode.equals( "AT" ) && !this.mCountryIsoCode.equals( "DE" )) {
			LocationData companyAddress = createLocation( this.mCompanyAddress );
			result.getLocations( ).add( companyAddress );
		}

		// CUC Nummer
		String cucNumber = mBankAccount.getReferenceReceiverBACS( );
		// An empty BACS receiver reference on the bank account falls back to the company's CUC
		// number.
		if (StringMapper.isNullString(cucNumber))
			cucNumber = this.mCompany.getCUCNumber( ); // fallback
		result.setCUCNumber( cucNumber );

		result.setCompanyTaxNumber( this.mCompany.getUKTaxNumber( ) );
		result.setCompanyECTaxNumber( this.mCompany.getECTaxNumber( false ) );
		result.setCreditorID( this.mCompany.getUniqueCreditorIdent( ) );
		result.setCompanyCode( this.mCompany.getCode( ) );

		// Sender-ID aus der Notiz des Bankkontos: #SENDERID=...#
		if (this.mBankAccount != null && this.mBankAccount.getNote( ) != null && this.mBankAccount.getNote( ).indexOf( "#SENDERID=" ) >= 0) {
			String senderId = "";
			int pos1 = this.mBankAccount.getNote( ).indexOf( "#SENDERID=" );
			int pos2 = this.mBankAccount.getNote( ).indexOf( (int) '=', pos1 );
			int pos3 = this.mBankAccount.getNote( ).indexOf( (int) '#', pos2 );
			senderId = this.mBankAccount.getNote( ).substring( pos2 + 1, pos3 );
			if (!StringMapper.isNullString( senderId )) {
				result.setSenderId( senderId );
			}
		}

		return result;
	}

	/**
	 * Party data for each PaymentInfo block: the company name, an optional deviating account
	 * holder, and the company address as a location, which is always included here.
	 */
	private PartyData createPartyData( ) throws BusinessDomainException {
		PartyData result = new PartyData( );
		result.setName( getSubstring( this.mCompanyAddress.getName( ), 70 ) );
		// Kontoinhaber
		result.setAccountHolderName( getAccountHolderName( ) );

		LocationData companyAddress = createLocation( this.mCompanyAddress );
		result.getLocations( ).add( companyAddress );

		result.setCreditorID( this.mCompany.getUniqueCreditorIdent( ) );

		String cucNumber = mBankAccount.getReferenceReceiverBACS( );
		if (StringMapper.isNullString(cucNumber))
			cucNumber = this.mCompany.getCUCNumber( ); // fallback
		result.setCUCNumber( cucNumber );

		result.setCompanyTaxNumber( this.mCompany.getUKTaxNumber( ) );
		result.setCompanyECTaxNumber( this.mCompany.getECTaxNumber( false ) );
		result.setServiceID( this.mBankAccount.getSepaServiceID() );
		return result;
	}

	/**
	 * A null address gives an empty LocationData. The post office box and its postcode replace the
	 * street and postal code only when both are filled.
	 */
	private LocationData createLocation( IPostalAddress address ) {
		LocationData location = new LocationData( );
		if (address != null) {
	        String bankCountryIsoCode = mCompanyBankData.getCountry().getIsoCode();
	        String street = address.getPostOfficeBox();
	        String postalCode = address.getPostcodePostOfficeBox();
	        
	        if ( StringMapper.isNullString( street ) || StringMapper.isNullString( postalCode ) ) {
	            street = address.getStreet();
	            postalCode = address.getPostalCode();
	        }   
			// The layout follows the company bank's country, not the country of the address being
			// mapped.
			if (bankCountryIsoCode.equals( "BE" ) || bankCountryIsoCode.equals( "NL" ) || bankCountryIsoCode.equals( "FR" ) || bankCountryIsoCode.equals( "IT" )) {
				// Fuer BE,NL,FR und IT: Strasse und PLZ/Ort in zwei Adresszeilen
				location.setAddress( getSubstring( street, 35 ) );
				location.setAddress1( getSubstring( postalCode + ' ' + address.getTown( ), 35 ) );

			} else {
				// Sonst: Strasse, PLZ und Ort in einer Adresszeile
				String addressLine = street + ' ' + postalCode + ' ' + address.getTown( );
				location.setAddress( getSubstring( addressLine, 70 ) );
			}

			// The separate postal-code field always uses the address's normal postal code, even
			// when the address line above used the post office box postcode.
			location.setCountryCode( address.getCountry( ).getIsoCode( ) );
			location.setCity( getSubstring( address.getTown( ), TOWN_NAME_MAX_LENGHT ) );

			location.setPostalCode( getSubstring( address.getPostalCode( ), POST_CODE_MAX_LENGHT ) );
		}
		return location;
	}

	/**
	 * Builds one payment entry; paymentCount is the payment's 1-based position within its
	 * PaymentInfo block.
	 */
	private PaymentData createPayments( Payment payment, int paymentCount, SepaSequenceTypeEnum seqType ) throws BusinessDomainException {
		PaymentData result = new PaymentData( );
		result.setPartyData( getPartyData( payment ) );

		result.setAmount( payment.getAmount( ).setScale( 2, RoundingMode.HALF_DOWN ) );
		result.setCurrencyCode( payment.getCurrency( ).getSwift( ) );
		// Spaces are removed from the BIC and account number; the IBAN comes from the payment's
		// short address owner, converted to electronic format.
		result.setBic( StringMapper.removeChars( payment.getSwift( ), new char[] { ' ' } ) );
		
		result.setIban( PaymentHelper.getIbanForElectronicFormat( payment.getShortAddressOwner( ) ) );
		result.setBankAccountNumber( StringMapper.removeChars( payment.getBankAccountNumber( ), new char[] { ' ' } ) );
		result.setBankSortingCode( payment.getBankSortingCode( ) );
		result.setBankCountry( payment.getBankCountry() != null ? payment.getBankCountry().getIsoCode() : null );

		// Only generate payments carry a personal-account bank address; for other payments it is
		// null, so the ABA number and bank name are empty and the bank address is null.
		IPersonalAccountBankAddress bankAddress = getPersonalAccountBankAddress( payment );

		result.setAbaNumber( getAbaNumber( bankAddress ) );
		result.setBankName( getBankName( bankAddress ) );
		result.setBankAddress( getBankAddress( bankAddress ) );

		// Example: session "Run 7" and the 12th payment of a block give "Run 7/12", cut to 35
		// characters.
		result.setPaymentInstrID( getSubstring( this.mPaymentSession.getName( ) + SLASH + paymentCount, 35 ) );
		String endToEndId = getEndToEndId( payment, paymentCount, seqType );
		result.setPaymentEndToEndID( endToEndId );

		result.setUnstructuredRemittanceInfoID( getSubstring( getUnstructuredRemittanceInfo( payment ), 140 ) );

		String deviatingOwner = PaymentHelper.getPaymentBankDeviatingOwner(payment);
		result.setDeviatingOwner( deviatingOwner );

		result.setMandateData( getMandateData( payment ) );
		result.setOidPayment( payment.getObjectid() );
		result.setIsForeignPayment(this.mPaymentSession.getIsForeignPayment());
		return result;
	}

	/**
	 * Fills the counterparty: tax numbers from the customer/supplier address, and the Italian
	 * codice fiscale only when Italian tax data exists.
	 */
	private PartyData getPartyData( Payment payment ) {
		PartyData result = new PartyData( );

		CustSupAddress custSupAddress = PaymentHelper.getCustSupAddress(payment);
		if (custSupAddress != null) {
			result.setTaxNumber( custSupAddress.getVatTaxNumber() );
			result.setEcTaxNumber( custSupAddress.getEcTaxNumber() );
			if (custSupAddress.getTaxDataIT() != null) {
				result.setCodiceFiscale( custSupAddress.getTaxDataIT().getCodiceFiscaleOrGuiridice() );
			}
		}

		IPostalAddress postalAddress = payment.getPostalAddress( );
		// Name, beneficiary country and location are set only when the payment has a postal
		// address.
		if (postalAddress != null) {
			result.setName( getSubstring( postalAddress.getName( ), 70 ) );
			result.setBeneficiaryCountry( postalAddress.getCountry( ).getIsoCode( ) );
			result.getLocations( ).add( createLocation( postalAddress ) );
		}
		PersonalAccount pa = PaymentHelper.getPersonalAccount(payment);
		// The payment details code stays empty unless the personal account holds a non-empty one;
		// the charges bearer is set only when a personal account exists.
		String paymentDetailsCode = "";
		if (pa != null) {
			if (!StringMapper.isNullString(pa.getPaymentDetailsCode())) {
				paymentDetailsCode = pa.getPaymentDetailsCode();
			}
			result.setPaymentChargesAtExpenseOf(ExpenseArrangementTypeMapper.mapToPaymentChargesAtExpenceOf( pa.getExpenseArrangementType( ) ));
		}
		result.setPaymentDetailsCode(paymentDetailsCode);
		return result;
	}

	/**
	 * Defaults to an empty mandate ID and today's date. A finance payment overrides each of them
	 * separately, only when its own value is present.
	 */
	private MandateData getMandateData( Payment payment ) {
		MandateData result = new MandateData( );
		result.setMandateID( "" );
		result.setMandateDate( DateHelper.today( ) );

		if (payment.isFinancePayment( )) {
			FinancePayment fp = (FinancePayment) payment;
			if (!StringMapper.isNullString( fp.getSepaMandate( ) )) {
				result.setMandateID( fp.getSepaMandate( ) );
			}
			if (fp.getSepaMandateDate( ) != null) {
				result.setMandateDate( fp.getSepaMandateDate( ) );
			}
		}
		return result;
	}

	private String getUnstructuredRemittanceInfo( Payment payment ) throws BusinessDomainException {
		// The helper limits the details to 140 characters; getSubstring later escapes the text and
		// cuts it to 140 again.
		return PaymentHelper.getFixedOrFreePaymentDetailsAsString( payment, 140, true, this.mPaymentDetailsHolder );
	}

	/**
	 * Uses the wall clock at each call, so fallback EndToEndIDs created in different seconds
	 * differ in their time part.
	 */
	private String getCurrentTime() {
		 return new SimpleDateFormat( "HHmmss" ).format( new Date() );
	}
	
	/**
	 * The payment's reference number wins when present. Otherwise the ID is built as "<creation
	 * date YYYYMMDD>/<HHmmss>/<sequence>/<count>", for example ending in "/RCUR/5". Either way the
	 * result is escaped and cut to 35 characters.
	 */
	private String getEndToEndId(Payment payment, int paymentCount, SepaSequenceTypeEnum seqType) {
		String endToEndId;
		if ( !StringMapper.isNullString(payment.getReferenceNumber()) ) {
			endToEndId = payment.getReferenceNumber();
		}
		else {
			endToEndId = DateMapper.toYYYYMMDDString( this.mCreationDate ) + SLASH + getCurrentTime() + SLASH + seqType.toString() + SLASH + paymentCount;
		}
		return getSubstring(endToEndId, 35);
	}

	private String getAccountHolderName( ) {
		// A null deviating owner gives an empty string; otherwise the name is escaped and cut to
		// 70 characters.
		return this.mBankAccount.getDeviatingOwner( ) == null ? "" : getSubstring( this.mBankAccount.getDeviatingOwner( ), 70 );
	}

	/**
	 * Returns null unless the bank address, its bank data and their postal address all exist; only
	 * city, country and postal code are mapped.
	 */
	private LocationData getBankAddress( IPersonalAccountBankAddress bankAddress ) {
		if (bankAddress != null && bankAddress.getBankData( ) != null && bankAddress.getBankData( ).getPostalAddress( ) != null) {
			LocationData location = new LocationData( );

			IPostalAddress postalAddress = bankAddress.getBankData( ).getPostalAddress( );

			location.setCity( getCity( postalAddress ) );
			location.setCountryCode( postalAddress.getCountry( ).getIsoCode( ) );
			location.setPostalCode( getPostalCode( postalAddress ) );
			return location;
		}
		return null;
	}

	private String getCity( IPostalAddress postalAddress ) {
		return getSubstring( postalAddress.getTown( ), TOWN_NAME_MAX_LENGHT );
	}

	private String getBankName( IPersonalAccountBankAddress bankAddress ) {
		// The bank name is cut to NAME_MAX_LENGHT (140); it is empty when no bank data exists.
		return (bankAddress != null && bankAddress.getBankData( ) != null) ? getSubstring( bankAddress.getBankData( ).getBankName( ), NAME_MAX_LENGHT ) : "";
	}

	private String getPostalCode( IPostalAddress postalAddress ) {
		return getSubstring( postalAddress.getPostalCode( ), POST_CODE_MAX_LENGHT );
	}

	private String getAbaNumber( IPersonalAccountBankAddress bankAddress ) {
		// Unlike most text fields, the ABA number is passed through without escaping or
		// truncation.
		return (bankAddress != null && bankAddress.getBankData( ) != null) ? bankAddress.getBankData( ).getAbaNumber( ) : "";
	}

	private IPersonalAccountBankAddress getPersonalAccountBankAddress( Payment payment ) {
		return payment.isGeneratePayment( ) ? PaymentHelper.getPersonalAccountBankAddress( payment ) : null;
	}
	
	/**
	 * Truncation happens before slashes are stripped from both ends. Example: a 34-character
	 * session name plus "/RCUR" is cut to 35 characters, which end in '/'; that slash is removed,
	 * leaving only the name when escaping keeps the length. An empty name turns "/FRST" into
	 * "FRST".
	 */
	private String formatPaymentInfoID( String paymentInfoID ) {
		StringBuilder sb = new StringBuilder(getSubstring( paymentInfoID, 35 )); 
		while (sb.length() > 0 && sb.charAt(sb.length()-1) == SLASH) {
			sb.deleteCharAt(sb.length()-1);
		}
		while (sb.length() > 0 && sb.charAt(0) == SLASH) {
			sb.deleteCharAt(0);
		}
		return sb.toString();
	}
}
