/*
 * Reads and writes Recipient periods together with their ZVK and VBL rows, which sit in separate
 * tables keyed by the period's object id (oidrecipienttp). Reading goes through fill, which maps
 * the period row's columns, builds the bank account and the enum values, and then runs one ZVK
 * query and one VBL query for the period. Writing saves the period row first and only then
 * replaces the ZVK and VBL rows, so a new period already has the id they point to. delete removes
 * those rows before the period row. Each DAO is fetched from the application context per call,
 * failures are wrapped by ExceptionMapper, and writes carry the session user's code.
 */
package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.recipient.vblu.VBLU;
import com.dravodor.personnel.domain.global.recipient.zvk.TypeOfZvkEnum;
import com.dravodor.personnel.domain.global.recipient.zvk.ZVK;
import com.dravodor.personnel.persistency.global.recipientvblu.IRecipientvbluDao;
import com.dravodor.personnel.persistency.global.recipientvblu.RecipientvbluContainer;
import com.dravodor.personnel.persistency.global.recipientzvk.IRecipientzvkDao;
import com.dravodor.personnel.persistency.global.recipientzvk.RecipientzvkContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.recipienttp.IRecipienttpDao;
import com.dravodor.personnel.persistency.global.recipienttp.RecipienttpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;

/** Maps the periods of Recipient (RecipientTP) to and from RECIPIENTTP_T. */
public class RecipientTPPersistencyManager {

	private static IRecipienttpDao dao() {
		return (IRecipienttpDao) UtilitiesManager.getApplicationContext().getBean("recipienttpDao");
	}

	/** the periods matching the criterion, each tied to its own Recipient (loaded on access) */
	public static RecipientTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the Recipient they belong to */
	static RecipientTP[] query(Order[] order, Criterion criterion, Recipient root) {
		// With root null, each period gets a Recipient built from its oidrecipient, or none when
		// that column is null; with root given, all periods share it. Every row also costs two
		// queries for its ZVK and VBL data, so n rows make 2n extra queries.
		RecipienttpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		RecipientTP[] result = new RecipientTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new RecipientTP(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i], root != null ? root : rows[i].oidrecipient == null ? null : new Recipient(rows[i].oidrecipient));
		}
		return result;
	}

	/**
	 * Counts the matching period rows without building objects or reading ZVK and VBL data.
	 */
	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(RecipientTP bo) {
		RecipienttpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A loaded period always gets a new Recipient built from oidrecipient, even if the object
		// already had one.
		fill(bo, c, c.oidrecipient == null ? null : new Recipient(c.oidrecipient));
	}

	private static void fill(RecipientTP bo, RecipienttpContainer c, Recipient root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// The date columns are passed to the period as they are, without conversion.
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// Each enum is rebuilt by ordinal, so a stored number outside an enum's range throws
		// ArrayIndexOutOfBoundsException. TypeOfRecipientEnum has a single constant, so only 0
		// works for typeofrecipientenum. A bank account object is always created, even when every
		// bank column is null, so getBankAccount() on a loaded period never returns null.
		bo.setData(root, c.longdescription, TypeOfRecipientEnum.from_int(c.typeofrecipientenum), c.standardcompanynumber, ModeOfPaymentEnum.from_int(c.modeofpaymentenum), TypeOfBankTransferEnum.from_int(c.typeofbanktransfer), new RecipientBankAccount(c.oidbank == null ? null : new Bank(c.oidbank), c.iban, c.accountnumber, c.reasonfortransfer));
		// Runs after setData because setData does not touch ZVK and VBLU.
		bo.setZvkAndVblu(readZvk(c.getObjectid()), readVblu(c.getObjectid()));
	}

	/** the ZVK data of the period, null when it has none */
	private static ZVK readZvk(String oidRecipientTP) {
		RecipientzvkContainer[] rows;
		try {
			rows = zvkDao().getRows(null, Restrictions.eq("oidrecipienttp", oidRecipientTP));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// No ZVK row gives null; if several rows exist, only the first one the DAO lists is used.
		if (rows.length == 0) {
			return null;
		}
		RecipientzvkContainer z = rows[0];
		return new ZVK(TypeOfZvkEnum.from_int(z.typeofzvk), z.monthlylumpsumlimit, z.monthlylumpsumlimitgi, z.partliableforsipercentage,
				z.recapitalisationpercentage, z.assessmenterpercentage, z.assessmenteepercentage, z.addconterpercentage, z.addconteepercentage,
				z.addassesmenterpercentage, z.extraaddcontributioner, z.marginalvalueaddassessmenter, z.duplicationmonth,
				z.duplicationduesaddassessmenter, z.maximumamount);
	}

	/** the VBL data of the period, null when it has none */
	private static VBLU readVblu(String oidRecipientTP) {
		RecipientvbluContainer[] rows;
		try {
			rows = vbluDao().getRows(null, Restrictions.eq("oidrecipienttp", oidRecipientTP));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Same rule as readZvk: no row gives null, otherwise the first row's two contribution
		// percentages are used.
		return rows.length == 0 ? null : new VBLU(rows[0].contpercee, rows[0].contpercer);
	}

	/** replaces the stored ZVK and VBL data of the period by the period's current ones */
	private static void writeZvkAndVblu(RecipientTP bo) {
		// Removing every stored row first means that a ZVK or VBLU set to null deletes its row,
		// and that saving twice never leaves two rows for one period. bo.getObjectid() must
		// already hold the saved period's id, which is why save calls this method last.
		try {
			for (RecipientzvkContainer old : zvkDao().getRows(null, Restrictions.eq("oidrecipienttp", bo.getObjectid()))) {
				zvkDao().delete(user(), old.getObjectid(), old.getVersion());
			}
			for (RecipientvbluContainer old : vbluDao().getRows(null, Restrictions.eq("oidrecipienttp", bo.getObjectid()))) {
				vbluDao().delete(user(), old.getObjectid(), old.getVersion());
			}
			ZVK zvk = bo.getZVK();
			if (zvk != null) {
				RecipientzvkContainer z = zvkDao().getInitializedInstance();
				z.oidrecipienttp = bo.getObjectid();
				// A null type is written as 0, so it reads back as the type numbered 0 rather than
				// as null.
				z.typeofzvk = zvk.getTypeOfZvk() == null ? 0 : zvk.getTypeOfZvk().value();
				z.monthlylumpsumlimit = zvk.getMonthlyLumpSumLimit();
				z.monthlylumpsumlimitgi = zvk.getMonthlyLumpSumLimitGI();
				z.partliableforsipercentage = zvk.getPartLiableForSIPercentage();
				z.recapitalisationpercentage = zvk.getRecapitalisationPercentage();
				z.assessmenterpercentage = zvk.getAssessmentErPercentage();
				z.assessmenteepercentage = zvk.getAssessmentEePercentage();
				z.addconterpercentage = zvk.getAddContErPercentage();
				z.addconteepercentage = zvk.getAddContEePercentage();
				z.addassesmenterpercentage = zvk.getAddAssesmentErPercentage();
				z.extraaddcontributioner = zvk.getExtraAddContributionEr();
				z.marginalvalueaddassessmenter = zvk.getMarginalValueAddAssessmentEr();
				z.duplicationmonth = zvk.getDuplicationMonth();
				z.duplicationduesaddassessmenter = zvk.getDuplicationDuesAddAssessmentER();
				z.maximumamount = zvk.getMaximumAmount();
				zvkDao().insert(user(), z);
			}
			VBLU vblu = bo.getVBLU();
			if (vblu != null) {
				RecipientvbluContainer v = vbluDao().getInitializedInstance();
				v.oidrecipienttp = bo.getObjectid();
				v.contpercee = vblu.getContPercEE();
				v.contpercer = vblu.getContPercER();
				vbluDao().insert(user(), v);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static IRecipientzvkDao zvkDao() {
		return (IRecipientzvkDao) UtilitiesManager.getApplicationContext().getBean("recipientzvkDao");
	}

	private static IRecipientvbluDao vbluDao() {
		return (IRecipientvbluDao) UtilitiesManager.getApplicationContext().getBean("recipientvbluDao");
	}

	public static void save(RecipientTP bo) {
		RecipienttpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a recipient is saved with a null oidrecipient, which reads back as no
		// recipient.
		c.oidrecipient = bo.getRecipient() == null ? null : bo.getRecipient().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		// Null enums are stored as 0, so after reloading they come back as the first constant. For
		// example, a null mode of payment reads back as MOPE_Ueberweisung, and a null type of
		// recipient as TORE_Versorgungseinrichtung.
		c.typeofrecipientenum = bo.getTypeOfRecipientEnum() == null ? 0 : bo.getTypeOfRecipientEnum().value();
		c.standardcompanynumber = bo.getStandardCompanyNumber();
		c.modeofpaymentenum = bo.getModeOfPaymentEnum() == null ? 0 : bo.getModeOfPaymentEnum().value();
		c.typeofbanktransfer = bo.getTypeOfBankTransfer() == null ? 0 : bo.getTypeOfBankTransfer().value();
		// With no bank account, the bank columns are left as getInitializedInstance set them; with
		// an account but a null Bank, oidbank is stored as null.
		if (bo.getBankAccount() != null) {
			c.oidbank = bo.getBankAccount().getBank() == null ? null : bo.getBankAccount().getBank().getObjectid();
			c.iban = bo.getBankAccount().getIban();
			c.accountnumber = bo.getBankAccount().getAccountNumber();
			c.reasonfortransfer = bo.getBankAccount().getReasonForTransfer();
		}
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
		// Comes after the id is copied back, so the ZVK and VBL rows of a newly inserted period
		// point at its new id.
		writeZvkAndVblu(bo);
	}

	public static void delete(RecipientTP bo) {
		try {
			// The ZVK and VBL rows are removed before the period row they point to.
			for (RecipientzvkContainer old : zvkDao().getRows(null, Restrictions.eq("oidrecipienttp", bo.getObjectid()))) {
				zvkDao().delete(user(), old.getObjectid(), old.getVersion());
			}
			for (RecipientvbluContainer old : vbluDao().getRows(null, Restrictions.eq("oidrecipienttp", bo.getObjectid()))) {
				vbluDao().delete(user(), old.getObjectid(), old.getVersion());
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
