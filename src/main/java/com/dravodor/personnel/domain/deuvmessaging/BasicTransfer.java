/*
 * Supplies the sender, recipient, contact and record-count values that DeuvBasicComponents reads
 * through the IVoszData, INcszData and IDskoData interfaces to build the VOSZ, DSKO and NCSZ
 * records of an outgoing file. The constructors chain down to the one-argument form, which fixes
 * the sender and creates a new PerfidiaResult. The recipient and dataset list are set afterwards.
 * Subclasses supply the feature, file number, procedure and communication type. The contact person
 * is looked up once and cached, and all person getters read from that cached object.
 */
package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.IDskoData;
import com.dravodor.personnel.domain.deuv.INcszData;
import com.dravodor.personnel.domain.deuv.IVoszData;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.basictypes.VDate;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for a transfer of datasets from a sender to a recipient. It provides the data for the VOSZ, DSKO and
 * NCSZ records of the file to be sent.
 * 
 * @param <T> The dataset class
 */
public abstract class BasicTransfer<T> implements IVoszData, INcszData, IDskoData {

	/**
	 * CRLF ends every record line written by getFileHeader, and getLineSeparator exposes the same
	 * value to other code.
	 */
	protected static final String LINE_SEPARATOR = "\r\n";

	protected final DEUVSenderTP mDeuvSenderTP;
	protected HashMap<DEUVRecipient, List<T>> mRecipientMap = 
			new HashMap<DEUVRecipient, java.util.List<T>>();

	protected final PerfidiaResult mPerfidiaResult;

	protected ContactPerson mContactPerson;

	protected List<T> mDataSets;

	protected DEUVRecipientTP mDeuvRecipientTP;

	/**
	 * getPerfidiaFile reads this file's path, so it must be assigned before that call.
	 */
	protected File mCurrentPerfidiaFile;

	protected BasicTransfer(DEUVSenderTP deuvSenderTP, DEUVRecipient deuvRecipient) {

		// Resolves the recipient's history entry valid at VDate.getDateMax() and passes null as
		// the dataset list, so setDataSets must be called before getCountOfRecords.
		this(deuvSenderTP, getRecipientTP(deuvRecipient), null);

	}

	protected BasicTransfer(DEUVSenderTP deuvSenderTP,
			DEUVRecipientTP deuvRecipientTP, List<T> dataSet) {
		// The one-argument constructor runs first so that the final sender and PerfidiaResult
		// fields are set before the recipient and datasets.
		this(deuvSenderTP);

		mDeuvRecipientTP = deuvRecipientTP;

		mDataSets = dataSet;

	}

	protected BasicTransfer(DEUVSenderTP deuvSenderTP) {

		mDeuvSenderTP = deuvSenderTP;
		mPerfidiaResult = new PerfidiaResult();

	}

	public void writePerfidiaFiles() {

		mPerfidiaResult.writePerfidiaFiles();
	}

	protected void setDataSets(List<T> dataSet) {

		this.mDataSets = dataSet;

	}

	public String getRecipientName() {

		return mDeuvRecipientTP.getName();

	}

	public String getPerfidiaFile() {

		return mCurrentPerfidiaFile.getPath();

	}

	// ---------------------------------------------------------------------------------------------
	// VOSZ-relevant interfaces
	//
	protected String getVosz() throws BusinessDomainException {

		return DeuvBasicComponents.getVosz(this);
	}

	// ---------------------------------------------------------------------------------------------
	// DSKO-relevant interfaces
	//
	protected String getDsko() throws BusinessDomainException {

		return DeuvBasicComponents.getDsko(this);
	}

	/**
	 * Constructs standard header (VOSZ + DSKO).
	 */
	protected String getFileHeader() throws BusinessDomainException {

		StringBuilder fileHeader = new StringBuilder();

		// VOSZ comes first and DSKO second, each ending in CRLF; the NCSZ record is not part of
		// this header and is obtained separately through getNcsz.
		fileHeader.append(getVosz()).append(LINE_SEPARATOR);
		fileHeader.append(getDsko()).append(LINE_SEPARATOR);

		return fileHeader.toString();
	}

	// ---------------------------------------------------------------------------------------------
	// NCSZ-relevant interfaces
	//
	protected String getNcsz() throws BusinessDomainException {

		return DeuvBasicComponents.getNcsz(this);

	}

	// ---------------------------------------------------------------------------------------------
	// abstract methods that should be implemented in domain specific derived
	// classes
	// ---------------------------------------------------------------------------------------------

	public abstract String getDeuvFeature();

	public abstract int getFileNumber();

	@Override
	public String getSenderStdCompNo() {

		return mDeuvSenderTP.getStdCompanyNumber();
	}

	// ---------------------------------------------------------------------------------------------
	// Intermediate interfaces
	// ---------------------------------------------------------------------------------------------
	public String getRecipientStdCompNo() {

		return mDeuvRecipientTP.getStdCompanyNumber();

	}

	public Date getCreatedOnDate() {

		// Reads the current localized date and time on every call, so two calls such as those made
		// through getCreatedOnString can return different values.
		return VDate.getCurrentLocalizedDateAndTime();
	}

	public String getSenderName() {

		return mDeuvSenderTP.getName();
	}

	public String getSenderNameLong() throws BusinessDomainException {

		return mDeuvSenderTP.getNameWithNewLine();
	}

	@Override
	public int getCountOfRecords() {

		// Adds one to the dataset count; for example, 3 datasets give 4. mDataSets must be set
		// first, since a null list cannot be sized.
		return mDataSets.size() + 1;
	}

	public abstract String getDeuvProcedure();

	public String getCreatedOnString() {

		// Formats a fresh timestamp from getCreatedOnDate with the DEUV timestamp format of
		// DeuvBasics.
		return DeuvBasics.formatDEUVTimestamp(getCreatedOnDate());
	}

	public String getSenderPostalcode() {

		return getDeuvSenderAddress().getPostalCode();

	}

	public String getSenderCity() {

		return getDeuvSenderAddress().getCity();

	}

	public String getSenderStreet() {

		return getDeuvSenderAddress().getStreet();

	}

	public String getPersonSex() throws BusinessDomainException {

		return getContactPerson().getSex();

	}

	public String getPersonName() throws BusinessDomainException {

		return getCommunication().getContactPerson();

	}

	public String getPersonTel() throws BusinessDomainException {

		return getCommunication().getTelephoneNumber();

	}

	public String getPersonFax() throws BusinessDomainException {

		return getCommunication().getFaxNumber();

	}

	public String getPersonEmail() throws BusinessDomainException {

		return getCommunication().getEMailAddress();

	}

	protected abstract DeuvHelper.TypeOfCommunication getTypeOfCommunication();

	// ---------------------------------------------------------------------------------------------
	// Private implementation
	// ---------------------------------------------------------------------------------------------
	private PostalAddress getDeuvSenderAddress() {

		return mDeuvSenderTP.getAddress();

	}

	protected ContactPerson getContactPerson() throws BusinessDomainException {

		// Resolved lazily on the first call through DeuvHelper using the subclass's communication
		// type. Later calls return the cached object even if getTypeOfCommunication would now give
		// another type.
		if (mContactPerson == null) {

			mContactPerson = DeuvHelper.getCommunication(mDeuvSenderTP,
					getTypeOfCommunication());

		}

		return mContactPerson;

	}

	private Communication getCommunication() throws BusinessDomainException {

		// Every person name, phone, fax and email getter goes through here, so they all share the
		// single cached contact person.
		return getContactPerson().getCommunication();

	}

	// ---------------------------------------------------------------------------------------------
	// Static helper methods
	//
	public static String getLineSeparator() {

		return LINE_SEPARATOR;

	}

	protected static DEUVRecipientTP getRecipientTP(DEUVRecipient deuvRecipient) {

		// getItemOrNull can give null when the recipient has no history item at that date; in that
		// case mDeuvRecipientTP stays null and the recipient name and company-number getters
		// cannot be used.
		return deuvRecipient.getHistory().getItemOrNull(VDate.getDateMax());

	}

}
