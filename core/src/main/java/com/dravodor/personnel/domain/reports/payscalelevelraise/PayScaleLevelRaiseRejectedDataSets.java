/*
 * Collects the rejected scale payments of one raise run in a list, in the order they are added.
 * Each add method fixes the German reason text for one kind of rejection, so callers pass only the
 * personnel number and name, plus the level and date for the two level cases. Duplicates are kept.
 */
package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The scale payments a pay scale level raise left unchanged, each with the reason, for its report. */
public class PayScaleLevelRaiseRejectedDataSets {

	/** one rejected scale payment of an employee */
	public static final class RejectedDataSet {
		private final int mPersonnelNumber;
		private final String mName;
		private final String mReason;

		/**
		 * Package-private, so entries are only created through the add methods of the enclosing
		 * class.
		 */
		RejectedDataSet(int personnelNumber, String name, String reason) {
			mPersonnelNumber = personnelNumber;
			mName = name;
			mReason = reason;
		}

		public int getPersonnelNumber() {
			return mPersonnelNumber;
		}

		public String getName() {
			return mName;
		}

		public String getReason() {
			return mReason;
		}
	}

	private final List<RejectedDataSet> mDataSets = new ArrayList<>();

	/**
	 * Returns a read-only view of the live list, so it also shows entries added after the call.
	 * Callers get an UnsupportedOperationException if they try to modify it.
	 */
	public List<RejectedDataSet> getDataSets() {
		return Collections.unmodifiableList(mDataSets);
	}

	/**
	 * Returns the new entry, but only addScalePaymentTPNoAutomaticIncrease passes it on (typed as
	 * Object). The other add methods return nothing.
	 */
	private RejectedDataSet add(int personnelNumber, String name, String reason) {
		RejectedDataSet dataSet = new RejectedDataSet(personnelNumber, name, reason);
		mDataSets.add(dataSet);
		return dataSet;
	}

	public Object addScalePaymentTPNoAutomaticIncrease(int personnelNumber, String name) {
		return add(personnelNumber, name, "keine automatische Tarifstufenerhöhung");
	}

	public void addScalePaymentTPEmptyLastUpgradingDate(int personnelNumber, String name) {
		add(personnelNumber, name, "Datum der letzten Tarifstufenerhöhung fehlt");
	}

	public void addScalePaymentValidFromIsHigherThanNextUpgrading(int personnelNumber, String name) {
		add(personnelNumber, name, "Tarifbezug beginnt nach der nächsten Tarifstufenerhöhung");
	}

	public void addScalePaymentNextUpgradingLowerThanJournalizedUntil(int personnelNumber, String name) {
		add(personnelNumber, name, "nächste Tarifstufenerhöhung liegt im journalisierten Zeitraum");
	}

	/**
	 * The reason names the level by its short description and the date as formatted by DateMapper.
	 * A null level throws a NullPointerException.
	 */
	public void addPayScaleLevelDurationInMonthIsZero(int personnelNumber, String name, PayScaleLevel level, Date date) {
		add(personnelNumber, name, "Tarifstufe " + level.getShortDescription() + " hat am " + DateMapper.toString(date) + " keine Verweildauer");
	}

	public void addPayScaleLevelNextNotFound(int personnelNumber, String name, PayScaleLevel level, Date date) {
		add(personnelNumber, name, "keine Tarifstufe nach " + level.getShortDescription() + " am " + DateMapper.toString(date));
	}
}
