/*
 * Keeps one dunning letter run as a persistent object. Its company, advisor and dunning group are
 * stored as object ids and turned back into objects on read. Loading, saving and deleting go
 * through a domain persistency manager bound to the dunningsessionDao bean. Each getter calls
 * requireLoaded first, so an instance built from only an object id is filled before its first
 * value is read, while setters only write fields. The account selection is flattened into a
 * customer flag, a code range and the cession choice, and rebuilt from them on read.
 */
package com.dravodor.accounting.domain.dunningletter;

import com.branerix.igf.ca.model.basictypes.YesNoType;
import com.dravodor.accounting.basictypes.filter.CustomerSelection;
import com.dravodor.accounting.basictypes.filter.PersonalAccountSelection;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A dunning letter run of a company: which accounts it selects, the dunning group and advisor, the
 * due date the dunning is based on and when it was finished (printed and done).
 */
public class DunningLetterSession extends PersistentObject {

	/**
	 * Its factory builds read-only sessions, so the instances this manager creates for the rows it
	 * reads are read-only.
	 */
	static final DomainPersistencyManager<DunningLetterSession, DunningsessionContainer> PM =
			new DomainPersistencyManager<>("dunningsessionDao", () -> new DunningLetterSession(true));

	private String mOidCompany;
	private String mCode;
	private String mOidAdvisor;
	private String mOidDunningGroup;
	private boolean mWithItemsDueNextForReport;
	private boolean mWithAllOpenItemForReport;
	private boolean mCustomerSelection;
	private String mCodeFrom;
	private String mCodeTo;
	private YesNoType mWithCession;
	private Date mBaseDueDate;
	private Date mIsDone;

	public DunningLetterSession() {
		super(5);
	}

	public DunningLetterSession(String objectid) {
		super(5, objectid);
	}

	protected DunningLetterSession(boolean readOnly) {
		super(5, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the session of the object id, read-only */
	public static DunningLetterSession getDunningLetterSession(String objectid) {
		DunningLetterSession session = new DunningLetterSession(objectid);
		// Loads eagerly, so the instance already holds its values when the next line makes it
		// read-only.
		session.requireLoaded();
		session.makeReadOnly();
		return session;
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		// Each call builds a new company object from the stored id.
		return mOidCompany == null ? null : new AccountingCompany(mOidCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		mOidCompany = value == null ? null : value.getObjectid();
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public Advisor getAdvisor() {
		requireLoaded();
		return mOidAdvisor == null ? null : new Advisor(mOidAdvisor);
	}

	public void setAdvisor(Advisor value) {
		mOidAdvisor = value == null ? null : value.getObjectid();
	}

	public DunningGroup getDunningGroup() {
		requireLoaded();
		return mOidDunningGroup == null ? null : new DunningGroup(mOidDunningGroup);
	}

	public void setDunningGroup(DunningGroup value) {
		mOidDunningGroup = value == null ? null : value.getObjectid();
	}

	public boolean getWithItemsDueNextForReport() {
		requireLoaded();
		return mWithItemsDueNextForReport;
	}

	public void setWithItemsDueNextForReport(boolean value) {
		mWithItemsDueNextForReport = value;
	}

	public boolean getWithAllOpenItemForReport() {
		requireLoaded();
		return mWithAllOpenItemForReport;
	}

	public void setWithAllOpenItemForReport(boolean value) {
		mWithAllOpenItemForReport = value;
	}

	/** the accounts the run selects; a customer selection for a run over customers */
	public PersonalAccountSelection getPersonalAccountSelection() {
		requireLoaded();
		PersonalAccountSelection selection;
		// A customer run rebuilds a CustomerSelection and restores its cession choice; any other
		// run gets a plain PersonalAccountSelection, which has no cession.
		if (mCustomerSelection) {
			CustomerSelection customers = new CustomerSelection();
			customers.setWithCession(mWithCession);
			selection = customers;
		} else {
			selection = new PersonalAccountSelection();
		}
		selection.setCodeFrom(mCodeFrom);
		selection.setCodeTo(mCodeTo);
		return selection;
	}

	public void setPersonalAccountSelection(PersonalAccountSelection value) {
		// Null gives a non-customer run with no code range and no cession; for example, a customer
		// selection from code 1000 to 1999 stores true, both codes and its cession value.
		mCustomerSelection = value != null && value.isCustomerSelection();
		mCodeFrom = value == null ? null : value.getCodeFrom();
		mCodeTo = value == null ? null : value.getCodeTo();
		// The cast needs any value that reports isCustomerSelection to be a CustomerSelection; for
		// every other selection the cession is stored as null.
		mWithCession = mCustomerSelection ? ((CustomerSelection) value).getWithCession() : null;
	}

	/** when the run was finished; null while its letters are not printed and done */
	public Date getIsDone() {
		requireLoaded();
		return mIsDone;
	}

	public void setIsDone(Date value) {
		mIsDone = value;
	}

	public Date getBaseDueDate() {
		requireLoaded();
		return mBaseDueDate;
	}

	public void setBaseDueDate(Date value) {
		mBaseDueDate = value;
	}
}
