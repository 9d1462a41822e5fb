package com.dravodor.accounting.domain.personalaccountreport;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.ReminderStatus;
import com.dravodor.accounting.domain.paymentpractice.PaymentPerform;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	private final FinancialYear mFinancialYear;
	private final RegionalSettingManager mRegionalSettingManager;
	protected PersonalAccountReportPresetData mPreset;
	private final Date mKeyDate;
	protected int mRowCount;
	protected int mRowsProcessed = 0;
	private BigDecimalFormatter mFormatter;
	protected String[][] mSortPAStaticText;
	private String[] mSortPAValue;
	private final String[][] mSortOIStaticText;
	private String[] mSortOIValue;
	/**
	 * the internally processed currency sums
	 */
	private PersonalAccountCurrencySumDataSource[] mCurrencySumsPADataSource;
	/**
	 * the internally processed currency sums
	 */
	private PersonalAccountCurrencySumDataSource[] mCurrencySumsOIDataSource;
	/**
	 * the internally processed currency sums
	 */
	private PersonalAccountCurrencySumDataSource mCurrencySumsTotalDataSource;
	/**
	 * the internally processed currency sums per PA
	 */
	private PersonalAccountCurrencySumDataSource mCurrencySumsPerPADataSource;
	/**
	 * the currently processed container
	 */
	protected PersonalAccountOpenItemReportContainer mContainer;
	/**
	 * the assiciated sorting containers
	 */
	protected PersonalAccountOpenItemReportSortContainer[] mSortContainers;
	/**
	 * the Hashtable that summs the control-accounts
	 */
	Hashtable<String, BigDecimal[]> mSumsControlAccounts = new Hashtable<String, BigDecimal[]>();
	/**
	 * Returns the amount as is for debit and negated for credit, null stays null.
	 */
	private static BigDecimal setSignum(BigDecimal b, boolean isDebit) {

		if (b == null)
			return null;

		if ((isDebit))
			return b;
		else
			return b.negate();

	}

	public boolean getHasDataToPrintBeforeRun() {
		if (mSortContainers.length > 0)
			return true;
		return false;
	}

	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}

	public int getSortContainersSize() {
		return mSortContainers.length;
	}
	
	/**
	 * creates and returns the open-item status text string for this open-item
	 */
	private final String getOIStatusText() {

		StringBuffer bufOIText = new StringBuffer();

		if (mContainer.mPersonalAccount instanceof Customer) {

			// reminder block
			if (mContainer.mOpenItem.getWithholdReminderToDate() != null
					&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdReminderToDate(), mKeyDate)) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 23));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getWithholdReminderToDate(), mGlobalLanguage));
				bufOIText.append(" !  ");
			}

			// direct debit block
			if (mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
					&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(), mKeyDate)) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 37));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getWithholdDirectDebitOrPaymentToDate(), mGlobalLanguage));
				bufOIText.append(" !  ");
			}

			// disputed reminder status
			if (mContainer.mOpenItem.getReminderStatus() != null
					&& mContainer.mOpenItem.getReminderStatus() == ReminderStatus.DISPUTED_OPEN_ITEM) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 39));
				bufOIText.append(": ");
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 40));
				bufOIText.append(" !  ");
			}

			// Factoring
			if (mContainer.mOpenItem.getFactoringESDate() != null) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 100));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getFactoringESDate(), mGlobalLanguage));
				bufOIText.append("  ");
			}

		} else if (mContainer.mPersonalAccount instanceof Supplier
				&& mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
				&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(), mKeyDate)) {
			bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 38));
			bufOIText.append(": ");
			bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
					.getWithholdDirectDebitOrPaymentToDate(), mGlobalLanguage));
			bufOIText.append(" !  ");
		}

		return bufOIText.toString();
	}

	/**
	 * Returns if this open-item has any payment block
	 */
	private final Boolean getOIHasPaymentBlock() {

		boolean hasPaymentBlock = false;

		if (mContainer.mPersonalAccount instanceof Customer) {

			hasPaymentBlock = mContainer.mPersonalAccount.getWithhold();

			if (hasPaymentBlock == false)
				hasPaymentBlock = mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
						&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(),
								mKeyDate);

		} else if (mContainer.mPersonalAccount instanceof Supplier) {

			hasPaymentBlock = mContainer.mPersonalAccount.getWithhold();

			if (hasPaymentBlock == false)
				hasPaymentBlock = mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
						&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(),
								mKeyDate);

		}

		return hasPaymentBlock;
	}

	/**
	 * Returns the translated progress bar message for the first step.
	 */
	public static String getProgressbarMessageFirstStep(Language _aLanguage) {
		return mPersonalAccountOpenItemReportList.getString(_aLanguage, 42);
	}

	/**
	 * Sets the translated group-total-values
	 * 
	 * @param sortContainer
	 */
	private final void setGroupTotalValues(PersonalAccountOpenItemReportSortContainer sortContainer) {

		// fill out the PA-string groups
		mSortPAValue = new String[mSortPAStaticText.length];

		for (int i = 0; i < mSortPAStaticText.length; i++) {

			Object sortValue = null;

			if (i == 0)
				sortValue = sortContainer.mPASortAttr1;
			else if (i == 1)
				sortValue = sortContainer.mPASortAttr2;
			else if (i == 2)
				sortValue = sortContainer.mPASortAttr3;
			else if (i == 3)
				sortValue = sortContainer.mPASortAttr4;
			else if (i == 4)
				sortValue = sortContainer.mPASortAttr5;

			if (sortValue instanceof String)
				mSortPAValue[i] = (String) sortValue;
			else if (sortValue instanceof Date)
				mSortPAValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);
			else if (sortValue instanceof BigDecimal)
				mSortPAValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue,
						mFormatter);
			else if (sortValue instanceof Integer)
				mSortPAValue[i] = ((Integer) sortValue).toString();
		}

		mSortOIValue = new String[mSortOIStaticText.length];

		for (int i = 0; i < mSortOIStaticText.length; i++) {

			Object sortValue = null;

			if (i == 0)
				sortValue = sortContainer.mOISortAttr1;
			else if (i == 1)
				sortValue = sortContainer.mOISortAttr2;
			else if (i == 2)
				sortValue = sortContainer.mOISortAttr3;
			else if (i == 3)
				sortValue = sortContainer.mOISortAttr4;
			else if (i == 4)
				sortValue = sortContainer.mOISortAttr5;

			if (sortValue instanceof String)
				mSortOIValue[i] = (String) sortValue;
			// the minimum date stands for an unset date and is shown empty
			else if (sortValue instanceof Date) {

				if (VDate.isDateMin((Date) sortValue))
					mSortOIValue[i] = "";
				else
					mSortOIValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);

			} else if (sortValue instanceof BigDecimal)
				mSortOIValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue,
						mFormatter);
			else if (sortValue instanceof Integer)
				mSortOIValue[i] = ((Integer) sortValue).toString();
		}

	}

	/**
	 * Updates the mSumsControlAccounts for later use.
	 * 
	 * @param container
	 */
	private final void summsForControlAccounts(PersonalAccountOpenItemReportContainer container) {

		if (container == null)
			return;
		// down payment requests are not summed
		if (container.mOpenItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST)
			return;

		String oidControlAcc = "";
		if (container.mOpenItem.isDownPayment())
			oidControlAcc = container.mPersonalAccount.getControlAccount(true, mKeyDate, mFinancialYear).getObjectid();
		else
			oidControlAcc = container.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getObjectid();

		BigDecimal[] temp;
		if (mSumsControlAccounts.containsKey(oidControlAcc)) {
			temp = mSumsControlAccounts.get(oidControlAcc);
			mSumsControlAccounts.remove(oidControlAcc);
		} else {
			temp = new BigDecimal[2];
			temp[0] = BigDecimal.ZERO;
			temp[1] = BigDecimal.ZERO;
		}

		BigDecimal openBaseAmount = setSignum(container.mOpenBaseAmount, mContainer.mIsDebit);

		// if PARTOIH was selected we have to consider the clearings of the open-item
		if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {

			if (container.mOpenItem.getIsDebit())
				temp[0] = temp[0].add(container.mOpenItem.getBaseOriginalAmount());
			else
				// credit is summed negated
				temp[1] = temp[1].add(container.mOpenItem.getBaseOriginalAmount().negate());

			if (container.mSubDataSourceForHistory != null) {

				PersonalAccountOpenItemHistoryContainer[] historyContainers = container.mSubDataSourceForHistory
						.getContainers();

				if (historyContainers != null) {
					for (PersonalAccountOpenItemHistoryContainer historyContainer : historyContainers) {
						if (historyContainer.mIsDebit)
							temp[0] = temp[0].add(historyContainer.mOriginalBaseAmount);
						else
							temp[1] = temp[1].add(historyContainer.mOriginalBaseAmount);
					}
				}

			}

		} else {
			if (container.mOpenItem.getIsDebit())
				temp[0] = temp[0].add(openBaseAmount);
			else
				temp[1] = temp[1].add(openBaseAmount);
		}

		mSumsControlAccounts.put(oidControlAcc, temp);
	}

	/**
	 * consolidates the amounts per currency.
	 * 
	 * @param container
	 */
	private final void summsPerCurrency(PersonalAccountOpenItemReportContainer container) {

		String oiCurrencyCode = container.mOpenItem.getEnteredCurrency().getCode();
		mCurrencySumsTotalDataSource.addForeignCurrencyToContainer(
				oiCurrencyCode, // sum for fc
				setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount fc
				setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																				// fc
				setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																								// bc
				setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																			// bc
				setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																						// OC
				setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																						// OC
				setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																						// OC
				setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																						// OC
				setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																						// OC
				setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																						// OC
				setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																						// OC
		);

		// by selected sum we add the value also to the currency sums per PA and per OI
		if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {

			mCurrencySumsPerPADataSource.addForeignCurrencyToContainer(
					oiCurrencyCode, // sum for
					setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																								// fc
					setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																					// fc
					setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// bc
					setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																				// bc
					setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																							// OC
					setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																							// OC
					setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																							// OC
					setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																							// OC
					setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																							// OC
					setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																							// OC
					setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																							// OC
			);

			for (int i = 0; mPreset.getGroupTotalPersonalAccount() != null
					&& i < mPreset.getGroupTotalPersonalAccount().getSortElements().length; i++) {

				mCurrencySumsPADataSource[i].addForeignCurrencyToContainer(
						oiCurrencyCode, // sum for
						setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// fc
						setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																						// fc
						setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																										// bc
						setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																					// bc
						setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																								// OC
						setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																								// OC
						setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																								// OC
						setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																								// OC
						setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																								// OC
						setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																								// OC
						setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																								// OC
				);

			}

			for (int i = 0; mPreset.getGroupTotalOpenItem() != null
					&& i < mPreset.getGroupTotalOpenItem().getSortElements().length; i++) {

				mCurrencySumsOIDataSource[i].addForeignCurrencyToContainer(
						oiCurrencyCode, // sum for
						setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// fc
						setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																						// fc
						setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																										// bc
						setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																					// bc
						setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																								// OC
						setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																								// OC
						setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																								// OC
						setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																								// OC
						setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																								// OC
						setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																								// OC
						setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																								// OC
				);

			} // end for mPreset.getGroupTotalOpenItem().getSortElements().length

		} // end if selected all sums

	}

	/**
	 * Returns the translated payment perform text with the payment days filled in.
	 */
	private final String getPaymentperformMessage(PersonalAccount personalAccount) {

		String paymentPerformText = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 55);
		PaymentPerform paymentPerform = new PaymentPerform(personalAccount);
		paymentPerform.makeReadOnly();

		BigDecimal paymentDays = paymentPerform.getPaymentPerformResult(personalAccount, mFinancialYear);
		paymentPerformText = paymentPerformText.replaceAll("%1", mRegionalSettingManager.getBigDecimalStringByAccessMode(paymentDays, mFormatter));
		return paymentPerformText;

	}

	/**
	 * @return The length of not yet processed rows.
	 */
	public int getRestRowCount() {
		return mRowCount - mRowsProcessed;
	}

	/**
	 * This methode returns the language for the print.
	 */
	public Language getGlobalLanguage() {
		return mGlobalLanguage;
	}

}
