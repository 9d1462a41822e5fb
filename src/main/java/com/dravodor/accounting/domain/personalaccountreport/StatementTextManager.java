/*
 * Builds the localized texts for a personal account's statement of account and its answer letter
 * once, during construction, and then hands them out through getters. The constructor stores its
 * inputs, formats the key and reply dates, and finally calls fillLanguageDependentStatementFields.
 * That method reads the label captions from the shared report list of
 * PersonalAccountStatementOfAccountReportDataSource in the static-text language and loads both
 * templates in the personal account's language. It then runs the private placeholder replacers
 * over the templates, creates a two-decimal number formatter, formats today's date and derives up
 * to seven aging column captions. After construction, callers may still fill the form-of-address
 * and contact-name placeholders through the two public replace methods, which change only the body
 * and e-mail texts.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.correspondencetext.LanguageVariant;
import com.dravodor.framework.domain.correspondencetext.LanguageVariantPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

public class StatementTextManager {

    /**
     * Search strings for the placeholders in the correspondence texts; each is replaced by plain
     * substring match through StringMapper.replaceAllSubString. In the statement texts, XXXX,
     * YYYY, ZZZZ and #2 to #7 are replaced during construction, while #1 and #8 stay until the
     * public replace methods are called. The placeholders are literal text, so template authors
     * must write them exactly as given here.
     */
    private final static String KEYDATE_PLACEHOLDER = "XXXX";
    private final static String REPLYDATE_PLACEHOLDER = "YYYY";
    private final static String COMPANY_SHORTNAME_PLACEHOLDER = "ZZZZ";
    private final static String FORMOFADDRESS_PLACEHOLDER = "#1";
    private final static String PERSONALACCOUNTCODE_PLACEHOLDER = "#2";
    private final static String OWNNUMBERATPARTNER_PLACEHOLDER = "#3";
    private final static String COMPANY_NAME_PLACEHOLDER = "#4";
    private final static String ADVISOR_NAME_PLACEHOLDER = "#5";
    private final static String ADVISOR_PHONE_PLACEHOLDER = "#6";
    private final static String ADVISOR_EMAIL_PLACEHOLDER = "#7";
    private final static String CONTACT_NAME_PLACEHOLDER = "#8";

    /**
     * Applied to mFormatter right after it is created, so amounts render with two fractional
     * digits unless a caller swaps the formatter through setFormatter.
     */
    private final static Integer STANDARD_DECIMALPLACES = 2;

    /**
     * Used only to pick the LanguageVariant of both templates by its object id; it decides the
     * language of the subject, body, footer and e-mail texts.
     */
    private final Language mPersonalAccountLanguage;
    /**
     * Drives the label captions, the formatted dates, today's date and the formatter locale; the
     * dates inserted into the templates are therefore formatted in this language, even though the
     * surrounding text is in the personal account language.
     */
    private final Language mLanguageForStaticTexts;
    /**
     * When true, the phone, fax, mail and homepage captions are not loaded and keep their empty
     * default.
     */
    private final boolean mMergeWithTemplate;
    /**
     * Selects whether and how aging column captions are built; APE_NO skips the period computation
     * and leaves all seven columns empty.
     */
    private final AgingPresentationEnum mAgingPresentation;
    /**
     * Raw key date, kept besides its formatted string because ReportPeriod.createPeriods needs the
     * Date itself to compute the aging periods.
     */
    private final Date mKeyDate;

    /**
     * Created near the end of fillLanguageDependentStatementFields with the static-text locale;
     * setFormatter may later replace it.
     */
    private BigDecimalFormatter mFormatter;
    /**
     * Today's date, formatted once during construction; an instance kept alive past midnight still
     * returns the date it was built on.
     */
    private String mDate;

    /**
     * Template for the statement letter; when null, subject, body, footer and e-mail all stay
     * empty strings.
     */
    private final CorrespondenceText mStatementText;
    /**
     * Template for the answer letter; when null, its subject, body and footer stay empty strings.
     * The answer letter has no e-mail text.
     */
    private final CorrespondenceText mAnswerStatementText;

    // values needed for placeholder replacement and aging periods
    private final int[] mDaysForAging;
    /**
     * Replacement values: the short name goes in for ZZZZ, the name for #4, and the account's code
     * and own number at partner for #2 and #3.
     */
    private final String mCompanyShortName;
    private final String mCompanyName;
    private final PersonalAccount mPersonalAccount;

    // separate static text fields
    private String mStaticKeyDate = "";
    /**
     * Like the key date above, set directly in the constructor from the passed date. All remaining
     * captions below start empty and are loaded in fillLanguageDependentStatementFields; the
     * phone, fax, mail and homepage captions are loaded only when not merging with a template.
     */
    private String mStaticReplyDate = "";
    private String mStaticPhone = "";
    private String mStaticFax = "";
    private String mStaticMail = "";
    private String mStaticHomePage = "";
    private String mStaticAccountNumber = "";
    private String mStaticOwnNumber = "";
    private String mStaticPrintDate = "";
    private String mStaticPage = "";
    private String mStaticTransactionDate = "";
    private String mStaticDocumentDate = "";
    private String mStaticDueDate = "";
    private String mStaticReferenceNumber = "";
    private String mStaticSequenceNumber = "";
    private String mStaticOrderNumber = "";
    private String mStaticOIType = "";
    private String mStaticOpenBaseAmount = "";
    private String mStaticOriginalBaseAmount = "";
    private String mStaticOpenForeignAmount = "";
    private String mStaticOriginalForeignAmount = "";
    private String mStaticSum = "";
    private String mStaticNotes = "";
    private String mStaticAgeing = "";
    private String mStaticAmountsAsOf = "";
    private String mStaticCurrentBalance = "";
    private String mStaticDeviatingBalance = "";
    private String mStaticAcknowledgement = "";

    // fill with personalAccount language
    private String mSubjectText = "";
    /**
     * Starting as empty strings means a missing template or language variant yields blank output
     * rather than null, and the replacers simply skip these fields.
     */
    private String mBodyText = "";
    private String mFooterText = "";
    private String mEmailText = "";
    
    // fill with personalAccount language
    private String mAnswerSubjectText = "";
    /**
     * Filled like the statement texts, but there is no e-mail counterpart and no setter, so these
     * values are final once construction ends.
     */
    private String mAnswerBodyText = "";
    private String mAnswerFooterText = "";
    
    /**
     * Captions of the aging columns, filled in order from the computed periods; columns beyond the
     * number of periods keep the empty default.
     */
    private String mAgingDaysCol1 = "";
    private String mAgingDaysCol2 = "";
    private String mAgingDaysCol3 = "";
    private String mAgingDaysCol4 = "";
    private String mAgingDaysCol5 = "";
    private String mAgingDaysCol6 = "";
    private String mAgingDaysCol7 = "";

    /**
     * Captions read from the same report list as the static texts, in the static-text language,
     * and loaded regardless of mMergeWithTemplate.
     */
    private String mInPaymentSession = "";

    private String mAdvisor = "";
    private String mPhoneExtension = "";
    
    /**
     * Passed through StringMapper.toString in the constructor and substituted for #5, #6 and #7,
     * in the statement texts only.
     */
    private String mAdvisorName = "";
    private String mAdvisorPhone = "";
    private String mAdvisorEMail = "";
    
    /**
     * Loaded from the report list like every other caption, unconditionally.
     */
    private String mStaticKSeFNumber = "";

    /**
     * Set static and placeholder texts.
     * placeholder texts are replaced in the personalAccount language, static texts in the language for static texts
     * If statementText is null, the statement text fields (subject, body, footer and email) are set blank (= not output)
     * 	in the corresponding generator.
     * @param personalAccountLanguage
     * @param languageForStaticTexts
     * @param keyDate
     * @param replyDate
     * @param statementText
     * @param answerStatementText 
     * @param mergeWithTemplate
     * @param agingPresentation
     * @param daysForAging
     * @param companyShortName
     * @param companyName
     * @param personalAccount
     * @param advisorName
     * @param advisorPhone
     * @param advisorEMail
     * @throws BusinessDomainException
     */
    public StatementTextManager(
    		final Language personalAccountLanguage, 
    		final Language languageForStaticTexts, 
    		final Date keyDate,
    		final Date replyDate, 
    		final CorrespondenceText statementText, 
    		final CorrespondenceText answerStatementText, 
    		final boolean mergeWithTemplate,
    		final AgingPresentationEnum agingPresentation, 
    		final int[] daysForAging, 
    		final String companyShortName,
    		final String companyName,
    		final PersonalAccount personalAccount,
    		final String advisorName,
    		final String advisorPhone,
    		final String advisorEMail
    		) throws BusinessDomainException {
        
        // Every assignment must come before the fillLanguageDependentStatementFields call below,
        // because that method reads these fields; calling it earlier would see them still null.
        mPersonalAccountLanguage = personalAccountLanguage;
        mLanguageForStaticTexts = languageForStaticTexts;
        mMergeWithTemplate = mergeWithTemplate;
        mAgingPresentation = agingPresentation;

        mKeyDate = keyDate;
        // Both dates are formatted once here, in the static-text language. These exact strings
        // later replace XXXX and YYYY, and they are also returned by getStaticKeyDate and
        // getStaticReplyDate.
        mStaticKeyDate = DateMapper.toString(mLanguageForStaticTexts, keyDate);
        mStaticReplyDate = DateMapper.toString(mLanguageForStaticTexts, replyDate);

        mStatementText = statementText;
        mAnswerStatementText = answerStatementText;
        mDaysForAging = daysForAging;
        mCompanyShortName = companyShortName;
        mCompanyName = companyName;
        mPersonalAccount = personalAccount;
        
        // Normalized through StringMapper.toString before the advisor replacers use them as
        // replacement values.
        mAdvisorName = StringMapper.toString(advisorName);
        mAdvisorPhone = StringMapper.toString(advisorPhone);
        mAdvisorEMail = StringMapper.toString(advisorEMail);
        
        // Does all the caption loading, template substitution and aging setup; it is declared to
        // throw BusinessDomainException, which then propagates out of the constructor so no
        // half-built instance is returned.
        fillLanguageDependentStatementFields();
    }

    /**
     * Fill static text fields from PersonalAccountStatementOfAccountReportDataSource.
     * Fill text fields of statement letter and answer letter and replace their placeholders.
     * Each text is taken from the LanguageVariant corresponding to the personalAccount language.
     * @throws BusinessDomainException
     */
    private void fillLanguageDependentStatementFields() throws BusinessDomainException {
    	// fill static text fields
        if (!mMergeWithTemplate) {
	        // Contact captions are needed only when the report is not merged with a template;
	        // otherwise they remain the empty strings set at declaration.
	        mStaticPhone = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 0);
	        mStaticFax = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 1);
	        mStaticMail = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 2);
	        mStaticHomePage = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 3);
        }
        // Every caption is looked up by a fixed position in the shared static report list, using
        // the static-text language. The positions do not follow the field order (the print date
        // comes before the transaction date, for example), so any change to that list must be
        // matched here entry by entry.
        mStaticAccountNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 4);
        mStaticOwnNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 5);
        mStaticPrintDate = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 7);
        mStaticPage = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 8);
        mStaticTransactionDate = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 28);
        mStaticDocumentDate = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 9);
        mStaticDueDate = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 10);
        mStaticReferenceNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 11);
        mStaticSequenceNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 12);
        mStaticOrderNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 13);
        mStaticOIType = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 14);
        mStaticOpenBaseAmount = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 16);
        mStaticOriginalBaseAmount = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 15);
        mStaticOpenForeignAmount = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 18);
        mStaticOriginalForeignAmount = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 17);
        mStaticSum = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 19);
        mStaticNotes = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 20);
        mStaticAgeing = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 21);
        mStaticAmountsAsOf = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 22);
        mStaticCurrentBalance = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 23);
        mStaticDeviatingBalance = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 24);
        mStaticAcknowledgement = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 25);

        // These three captions follow the same lookup but have getters without the Static prefix.
        mInPaymentSession = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 30);
        mAdvisor = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 31);
        mPhoneExtension = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 32);
        
        mStaticKSeFNumber = PersonalAccountStatementOfAccountReportDataSource.mPersonalAccountStatementOfAccountReportList.getString(mLanguageForStaticTexts, 33);
        
        // fill texts of statement letter
        if (mStatementText != null) {
	        // The variant is chosen by the object id of the personal account language. If none
	        // exists for that language, the else branch below blanks the texts instead of falling
	        // back to another language.
	        LanguageVariant statementText = LanguageVariantPersistencyManager.getLanguageVariant(mStatementText, mPersonalAccountLanguage.getObjectid());
	        if (statementText != null) {
		        mSubjectText = statementText.getSubject();
		        mBodyText = statementText.getBodyText();  
		        mFooterText = statementText.getFooterText();
		        mEmailText = statementText.getEmailText();
		        // Replacement runs on the statement texts in this fixed order, and each replacer
		        // only touches texts that StringMapper.isNullString does not flag. A template
		        // without a footer, for instance, simply has its footer skipped each time.
		        replaceCalculationDatePlaceholder();
		        replaceReplyDatePlaceholder();
		        replaceCompanyShortNamePlaceholder();
		        replaceCompanyNamePlaceholder();
		        replacePersonalAccountCodePlaceholder();
		        replaceOwnNumberAtPartnerPlaceholder();
		        replaceAdvisorNamePlaceholder();
		        replaceAdvisorPhonePlaceholder();
		        replaceAdvisorEMailPlaceholder();
	        }
	        else {
	        	// no language variant for personalAccount language
	        	mSubjectText = "";
	        	mBodyText = "";
	        	mFooterText = "";
	        	mEmailText = "";
	        }
        }
        else {
        	// skip this text
        	mSubjectText = "";
        	mBodyText = "";
        	mFooterText = "";
        	mEmailText = "";
        }
        
        // fill texts of answer letter
        if (mAnswerStatementText != null) {
	        // Same lookup as for the statement letter, but the answer letter carries only subject,
	        // body and footer and receives six replacements: both dates, both company names, the
	        // account code and the own number. #5 to #7 are left in its text exactly as written in
	        // the template.
	        LanguageVariant statementText = LanguageVariantPersistencyManager.getLanguageVariant(mAnswerStatementText, mPersonalAccountLanguage.getObjectid());
	        if (statementText != null) {
		        mAnswerSubjectText = statementText.getSubject();
		        mAnswerBodyText = statementText.getBodyText();  
		        mAnswerFooterText = statementText.getFooterText();
		        replaceCalculationDatePlaceholderForAnswerLetter();
		        replaceReplyDatePlaceholderForAnswerLetter();
		        replaceCompanyShortNamePlaceholderForAnswerLetter();
		        replaceCompanyNamePlaceholderForAnswerLetter();
		        replacePersonalAccountCodePlaceholderForAnswerLetter();
		        replaceOwnNumberAtPartnerPlaceholderForAnswerLetter();
	        }
	        else {
	        	// no language variant for personalAccount language
	        	mAnswerSubjectText = "";
	        	mAnswerBodyText = "";
	        	mAnswerFooterText = "";
	        }
        }
        else {
        	// skip this text
        	mAnswerSubjectText = "";
        	mAnswerBodyText = "";
        	mAnswerFooterText = "";
        }
        
        // Formatter and today's date are set up after the texts. The formatter uses the
        // static-text locale and is given two decimal places immediately after creation, before
        // any getter can hand it out.
        mFormatter = new BigDecimalFormatter(mLanguageForStaticTexts.getLocale());
        mDate = DateMapper.toString(mLanguageForStaticTexts, DateHelper.today());
        mFormatter.setDecimalPlaces(STANDARD_DECIMALPLACES);

        // ageing headers only needed if not APE_NO
        if (mAgingPresentation != AgingPresentationEnum.APE_NO) {
	        // Stays null when the aging presentation value is neither 1 nor 2, in which case the
	        // null check below skips setting any aging captions.
	        ReportPeriod[] periods = null;
	        // compute period array for the aging columns
	        switch (mAgingPresentation.value()) {
	        	// Value 1 builds periods from the configured day boundaries relative to the key
	        	// date; value 2 builds them from the key date alone.
	        	case 1:
	        		periods = ReportPeriod.createPeriods(mDaysForAging, mKeyDate, mLanguageForStaticTexts);
	        		break;
	        	case 2:
	        		periods = ReportPeriod.createPeriods(mKeyDate, mLanguageForStaticTexts);
	        		break;
	        }
	        
	        // Captions are copied in order into at most seven columns. For example, four periods
	        // fill columns 1 to 4 and leave 5 to 7 as empty strings, while an eighth or later
	        // period is ignored. The ifs are independent checks, each running whenever the array
	        // is long enough.
	        if (periods != null) {
	            if (periods.length > 0) {
	            	mAgingDaysCol1 = periods[0].getCaption();
	            } // fall through
	            if (periods.length > 1) {
	            	mAgingDaysCol2 = periods[1].getCaption();
	            } // fall through
	            if (periods.length > 2) {
	            	mAgingDaysCol3 = periods[2].getCaption();
	            } // fall through
	            if (periods.length > 3) {
	            	mAgingDaysCol4 = periods[3].getCaption();
	            } // fall through
	            if (periods.length > 4) {
	            	mAgingDaysCol5 = periods[4].getCaption();
	            } // fall through
	            if (periods.length > 5) {
	            	mAgingDaysCol6 = periods[5].getCaption();
	            } // fall through
	            if (periods.length > 6) {
	            	mAgingDaysCol7 = periods[6].getCaption();
	            }
	        }
        }        
    }

    /**
     * Public follow-up step that replaces #1 only in the body and e-mail texts, not in the subject
     * or footer. Call it after construction and before reading those texts. Once the placeholder
     * is replaced, a second call finds no #1 and changes nothing, unless setBodyText or
     * setEmailText brought back a text that contains it.
     */
    public void replaceFormOfAddressPlaceholder(final String formOfAddress) {
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, FORMOFADDRESS_PLACEHOLDER, formOfAddress);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, FORMOFADDRESS_PLACEHOLDER, formOfAddress);
    }
    
    /**
     * Same pattern for #8 with the contact name: body and e-mail only, and texts flagged by
     * StringMapper.isNullString are skipped.
     */
    public void replaceContactNamePlaceholder(final String contactName) {
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, CONTACT_NAME_PLACEHOLDER, contactName);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, CONTACT_NAME_PLACEHOLDER, contactName);
    }
    
    /**
     * Uses mStaticKeyDate, which the constructor sets before calling
     * fillLanguageDependentStatementFields, so the key date string is always ready here.
     */
    private void replaceCalculationDatePlaceholder() {
    	// Placeholder XXXX
    	// is replaced by the calculation date string - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    }

    /**
     * Same four-text pattern as the key-date replacement; it depends on mStaticReplyDate having
     * been set in the constructor.
     */
    private void replaceReplyDatePlaceholder() {
    	// Placeholder YYYY
    	// is replaced by the reply date string - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    }
    
    /**
     * Third step of the statement sequence; it inserts mCompanyShortName for every ZZZZ in each
     * non-empty statement text.
     */
    private void replaceCompanyShortNamePlaceholder() {
    	// Placeholder ZZZZ
    	// is replaced by the company short name - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    }

    /**
     * Runs after the short-name step, so ZZZZ and #4 are handled independently; a short name
     * containing #4 would be turned into the company name here.
     */
    private void replaceCompanyNamePlaceholder() {
    	// Placeholder #4
    	// is replaced by the company name - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    }

    /**
     * Runs after the company-name, account-code and own-number steps, so a #5 inside any value
     * inserted earlier would also become the advisor name.
     */
    private void replaceAdvisorNamePlaceholder() {
    	// Placeholder #5
    	// is replaced by the advisor name - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, ADVISOR_NAME_PLACEHOLDER, mAdvisorName);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, ADVISOR_NAME_PLACEHOLDER, mAdvisorName);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, ADVISOR_NAME_PLACEHOLDER, mAdvisorName);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, ADVISOR_NAME_PLACEHOLDER, mAdvisorName);
    }

    /**
     * The advisor phone comes from the constructor argument after StringMapper.toString, and it is
     * inserted into all four statement texts.
     */
    private void replaceAdvisorPhonePlaceholder() {
    	// Placeholder #6
    	// is replaced by the advisor phone number - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, ADVISOR_PHONE_PLACEHOLDER, mAdvisorPhone);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, ADVISOR_PHONE_PLACEHOLDER, mAdvisorPhone);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, ADVISOR_PHONE_PLACEHOLDER, mAdvisorPhone);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, ADVISOR_PHONE_PLACEHOLDER, mAdvisorPhone);
    }

    /**
     * Last replacement done during construction; any #1 and #8 still in the texts stay until the
     * public replace methods are called.
     */
    private void replaceAdvisorEMailPlaceholder() {
    	// Placeholder #7
    	// is replaced by the advisor e-mail - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, ADVISOR_EMAIL_PLACEHOLDER, mAdvisorEMail);
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, ADVISOR_EMAIL_PLACEHOLDER, mAdvisorEMail);
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, ADVISOR_EMAIL_PLACEHOLDER, mAdvisorEMail);
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, ADVISOR_EMAIL_PLACEHOLDER, mAdvisorEMail);
    }

    /**
     * Answer-letter counterpart of the key-date replacement; it covers only subject, body and
     * footer because the answer letter has no e-mail text.
     */
    private void replaceCalculationDatePlaceholderForAnswerLetter() {
    	// Placeholder XXXX
    	// is replaced by the calculation date string - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, KEYDATE_PLACEHOLDER, mStaticKeyDate);
    }

    /**
     * Uses the same reply date string as the statement letter, so both letters show identical
     * dates.
     */
    private void replaceReplyDatePlaceholderForAnswerLetter() {
    	// Placeholder YYYY
    	// is replaced by the reply date string - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, REPLYDATE_PLACEHOLDER, mStaticReplyDate);
    }
    
    /**
     * Applied to the three answer texts with the same short name as the statement letter.
     */
    private void replaceCompanyShortNamePlaceholderForAnswerLetter() {
    	// Placeholder ZZZZ
    	// is replaced by the company short name - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, COMPANY_SHORTNAME_PLACEHOLDER, mCompanyShortName);
    }

    /**
     * Applied to the three answer texts; this and the short-name step are the only company
     * substitutions the answer letter receives.
     */
    private void replaceCompanyNamePlaceholderForAnswerLetter() {
    	// Placeholder #4
    	// is replaced by the company name - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, COMPANY_NAME_PLACEHOLDER, mCompanyName);
    }

    /**
     * getCode is called again for each text, so mPersonalAccount must be non-null whenever any of
     * the four statement texts is non-empty, because this method dereferences it.
     */
    private void replacePersonalAccountCodePlaceholder() {
    	// Placeholder #2
    	// is replaced by the personal account code - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    }

    /**
     * Same dereference of mPersonalAccount as for the statement texts, here for the three answer
     * texts.
     */
    private void replacePersonalAccountCodePlaceholderForAnswerLetter() {
    	// Placeholder #2
    	// is replaced by the personal account code - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, PERSONALACCOUNTCODE_PLACEHOLDER, mPersonalAccount.getCode());
    }

    /**
     * Same four-text pattern, with getOwnNumberAtPartner as the replacement value and the same
     * need for a non-null account.
     */
    private void replaceOwnNumberAtPartnerPlaceholder() {
    	// Placeholder #3
    	// is replaced by the own number at partner - text remains in personal account language
    	if (!StringMapper.isNullString(mSubjectText))
    		mSubjectText = StringMapper.replaceAllSubString(mSubjectText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    	if (!StringMapper.isNullString(mBodyText))
    		mBodyText = StringMapper.replaceAllSubString(mBodyText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    	if (!StringMapper.isNullString(mFooterText))
    		mFooterText = StringMapper.replaceAllSubString(mFooterText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    	if (!StringMapper.isNullString(mEmailText))
    		mEmailText = StringMapper.replaceAllSubString(mEmailText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    }

    /**
     * Last of the six answer-letter replacements; nothing further changes the answer texts after
     * construction.
     */
    private void replaceOwnNumberAtPartnerPlaceholderForAnswerLetter() {
    	// Placeholder #3
    	// is replaced by the own number at partner - text remains in personal account language
    	if (!StringMapper.isNullString(mAnswerSubjectText))
    		mAnswerSubjectText = StringMapper.replaceAllSubString(mAnswerSubjectText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    	if (!StringMapper.isNullString(mAnswerBodyText))
    		mAnswerBodyText = StringMapper.replaceAllSubString(mAnswerBodyText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    	if (!StringMapper.isNullString(mAnswerFooterText))
    		mAnswerFooterText = StringMapper.replaceAllSubString(mAnswerFooterText, OWNNUMBERATPARTNER_PLACEHOLDER, mPersonalAccount.getOwnNumberAtPartner());
    }

    /**
     * Returns the body after all constructor replacements and any later calls to the two public
     * replace methods; empty when there was no template or no variant for the language.
     */
    public String getBodyText() {
        return mBodyText;
    }

    /**
     * Overwrites the body wholesale; later calls to replaceFormOfAddressPlaceholder or
     * replaceContactNamePlaceholder act on this new value.
     */
    public void setBodyText(final String bodyText) {
    	mBodyText = bodyText;
    }

    /**
     * Footer after the constructor replacements; #1 and #8 are never replaced in it.
     */
    public String getFooterText() {
        return mFooterText;
    }

    /**
     * E-mail text with the same replacements as the body, including the two public ones.
     */
    public String getEmailText() {
        return mEmailText;
    }

    /**
     * Overwrites the e-mail text; the two public replace methods then work on the new value.
     */
    public void setEmailText(final String emailText) {
    	mEmailText = emailText;
    }

    /**
     * Caption from the report list in the static-text language.
     */
    public String getStaticAccountNumber() {
        return mStaticAccountNumber;
    }

    public String getStaticAcknowledgement() {
        return mStaticAcknowledgement;
    }

    public String getStaticAgeing() {
        return mStaticAgeing;
    }

    public String getStaticAmountsAsOf() {
        return mStaticAmountsAsOf;
    }

    public String getStaticCurrentBalance() {
        return mStaticCurrentBalance;
    }

    public String getStaticDeviatingBalance() {
        return mStaticDeviatingBalance;
    }

    public String getStaticTransactionDate() {
        return mStaticTransactionDate;
    }

    public String getStaticDocumentDate() {
        return mStaticDocumentDate;
    }

    public String getStaticDueDate() {
        return mStaticDueDate;
    }

    /**
     * Empty when merging with a template, because it is not loaded then; the same holds for the
     * homepage, mail and phone captions.
     */
    public String getStaticFax() {
        return mStaticFax;
    }

    public String getStaticHomePage() {
        return mStaticHomePage;
    }

    public String getStaticMail() {
        return mStaticMail;
    }

    public String getStaticNotes() {
        return mStaticNotes;
    }

    public String getStaticOIType() {
        return mStaticOIType;
    }

    public String getStaticOpenForeignAmount() {
        return mStaticOpenForeignAmount;
    }

    public String getStaticOrderNumber() {
        return mStaticOrderNumber;
    }

    public String getStaticOriginalForeignAmount() {
        return mStaticOriginalForeignAmount;
    }

    public String getStaticOpenBaseAmount() {
        return mStaticOpenBaseAmount;
    }
    
    public String getStaticOriginalBaseAmount() {
        return mStaticOriginalBaseAmount;
    }
    
    public String getStaticOwnNumber() {
        return mStaticOwnNumber;
    }

    public String getStaticPage() {
        return mStaticPage;
    }

    public String getStaticPhone() {
        return mStaticPhone;
    }

    public String getStaticReferenceNumber() {
        return mStaticReferenceNumber;
    }

    public String getStaticSequenceNumber() {
        return mStaticSequenceNumber;
    }

    public String getStaticSum() {
        return mStaticSum;
    }

    public String getStaticPrintDate() {
        return mStaticPrintDate;
    }

    /**
     * Key date in the static-text language, the same string that replaced XXXX in both letters.
     */
    public String getStaticKeyDate() {
        return mStaticKeyDate;
    }

    /**
     * Reply date in the static-text language, the same string that replaced YYYY.
     */
    public String getStaticReplyDate() {
        return mStaticReplyDate;
    }

    /**
     * Subject after the constructor replacements; the public replace methods never touch it.
     */
    public String getSubjectText() {
        return mSubjectText;
    }

    /**
     * Answer body after its six constructor replacements; nothing changes it afterwards.
     */
    public String getAnswerBodyText() {
        return mAnswerBodyText;
    }

    public String getAnswerFooterText() {
        return mAnswerFooterText;
    }

    public String getAnswerSubjectText() {
        return mAnswerSubjectText;
    }
    
    /**
     * Today's date as of construction, formatted in the static-text language.
     */
    public String getDate() {
		return mDate;
	}
    
    /**
     * Formatter with the static-text locale and two decimal places, unless it was replaced through
     * setFormatter.
     */
    public BigDecimalFormatter getFormatter() {
		return mFormatter;
	}

    /**
     * The new formatter keeps whatever settings the caller gave it, because STANDARD_DECIMALPLACES
     * is applied only during construction.
     */
    public void setFormatter(final BigDecimalFormatter formatter) {
		mFormatter = formatter;
	}

    /**
     * Caption of the first aging period. It is empty when the presentation is APE_NO, when its
     * value is neither 1 nor 2, or when no periods were created.
     */
    public String getAgingDaysCol1() {
		return mAgingDaysCol1;
	}

	public String getAgingDaysCol2() {
		return mAgingDaysCol2;
	}

	public String getAgingDaysCol3() {
		return mAgingDaysCol3;
	}

	public String getAgingDaysCol4() {
		return mAgingDaysCol4;
	}

	public String getAgingDaysCol5() {
		return mAgingDaysCol5;
	}

	public String getAgingDaysCol6() {
		return mAgingDaysCol6;
	}

	/**
	 * Seventh and last column; periods after the seventh have no getter and are not shown.
	 */
	public String getAgingDaysCol7() {
		return mAgingDaysCol7;
	}

	public String getInPaymentSession() {
		return mInPaymentSession;
	}

	public String getAdvisor() {
		return mAdvisor;
	}

	public String getPhoneExtension() {
		return mPhoneExtension;
	}
	
	/**
	 * Caption loaded like the others, in the static-text language, regardless of template merging.
	 */
	public String getStaticKSeFNumber() {
		return mStaticKSeFNumber;
	}
}
