/*
 * Feeds report rows through a cursor over the accounts the creator returns. next() moves the
 * cursor and must have returned true before any row getter is called, because each getter reads
 * the account at the current index. getMode depends only on the two flags and getNumber only on
 * the index, so neither touches an account.
 */
package com.dravodor.personnel.domain.reports.zahls;

import com.dravodor.personnel.domain.zahls.IZahlsAccountsCreator;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;
import java.util.Date;

/**
 * Rows of the ZAHLS protocol: one per account the run created (or transmits); the report header
 * tells transfer, preview or creation.
 */
public class ZahlsProtocolReportDataSource {
	private final ZahlsAccount[] mAccounts;
	private final boolean mTransfer;
	private final boolean mPreview;
	/**
	 * Starts before the first row, so the first next() lands on index 0.
	 */
	private int mIndex = -1;

	public ZahlsProtocolReportDataSource(IZahlsAccountsCreator creator, boolean transfer, boolean preview) {
		ZahlsAccount[] accounts = creator.getCreateds();
		// A null array from the creator becomes an empty one, so the first next() returns false.
		mAccounts = accounts == null ? new ZahlsAccount[0] : accounts;
		mTransfer = transfer;
		mPreview = preview;
	}

	public boolean next() {
		mIndex++;
		// Past the end, every further call keeps counting up and returns false.
		return mIndex < mAccounts.length;
	}

	/** "Übermittlung", "Vorschau" or "Erstellung" */
	public String getMode() {
		// The transfer flag is checked first, so transfer and preview both true gives
		// "Übermittlung".
		return mTransfer ? "Übermittlung" : mPreview ? "Vorschau" : "Erstellung";
	}

	public String getOidAccount() {
		return mAccounts[mIndex].getObjectid();
	}

	public Integer getNumber() {
		// Running number counted from 1, for example index 0 gives 1.
		return mIndex + 1;
	}

	private ZahlsAccount current() {
		return mAccounts[mIndex];
	}

	public Integer getPersonnelNumber() {
		return current().getPersonnelNumber();
	}

	public String getName() {
		return current().getName();
	}

	public String getAzVu() {
		return current().getAzVu();
	}

	public String getKvnr() {
		return current().getKvnr();
	}

	public String getZahlNummer() {
		return current().getZahlNummer();
	}

	public String getBbnrRecipient() {
		return current().getBbnrRecipient();
	}

	/** Meldegrund as text */
	public String getReason() {
		String reason = current().getReason();
		if (ZahlsAccount.REASON_BEGIN.equals(reason)) {
			return "Beginn";
		} else if (ZahlsAccount.REASON_END.equals(reason)) {
			return "Ende";
		} else if (ZahlsAccount.REASON_INVENTORY.equals(reason)) {
			return "Bestand";
		} else if (ZahlsAccount.REASON_CANCELATION.equals(reason)) {
			return "Storno";
		}
		// A null or unrecognised reason is passed through unchanged.
		return reason;
	}

	public Date getValidFrom() {
		return current().getValidFrom();
	}

	public Date getValidUntil() {
		return current().getValidUntil();
	}

	public Date getDueMonth() {
		return current().getDueMonth();
	}

	public Boolean getCapitalPayment() {
		return current().isCapitalPayment();
	}

	public String getAdviceState() {
		// Gives the enum constant's name and needs a non-null advice state.
		return current().getAdviceState().name();
	}

	public Integer getFileNumber() {
		return current().getFileNumber();
	}

	public String getErrorMessage() {
		return current().getErrorMessage();
	}

	/** the DSVZ record as written into the file (empty before the transfer check built it) */
	public String getDsvzRecord() {
		ZahlsDsvz dsvz = current().getZahlsDsvz();
		// Returns null when the account has no DSVZ record.
		return dsvz == null ? null : dsvz.getContent();
	}
}
