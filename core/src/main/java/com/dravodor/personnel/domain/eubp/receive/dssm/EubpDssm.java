/*
 * Holds the summary record of a response file as plain mutable fields. Its status and its error
 * blocks are stored as set, and no check or derived value lives in this class.
 */
package com.dravodor.personnel.domain.eubp.receive.dssm;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import java.util.ArrayList;
import java.util.List;
import com.dravodor.personnel.domain.eubp.receive.EubpDbfe;

/**
 * Summary record (DSSM) of a euBP response file: status of the whole delivery.
 */
public class EubpDssm {

	private String mVersionsnr;
	private BasicRecord mBasicRecord;
	/**
	 * A primitive int, so an unset file number reads as 0.
	 */
	private int mDateinummer;
	private String mVersionGesamt;
	private String mAktenzeichenAbsender;
	/**
	 * The status code and status text are two independent strings, and nothing here keeps them
	 * consistent with each other or with the error blocks.
	 */
	private String mStatuscode;
	private String mStatustext;
	/**
	 * Starts empty, but setDbfes replaces the list outright, so getDbfes returns null if null was
	 * set.
	 */
	private List<EubpDbfe> mDbfes = new ArrayList<>();

	public String getVersionsnr() {
		return mVersionsnr;
	}

	public void setVersionsnr(String value) {
		mVersionsnr = value;
	}

	public BasicRecord getBasicRecord() {
		return mBasicRecord;
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public int getDateinummer() {
		return mDateinummer;
	}

	public void setDateinummer(int value) {
		mDateinummer = value;
	}

	public String getVersionGesamt() {
		return mVersionGesamt;
	}

	public void setVersionGesamt(String value) {
		mVersionGesamt = value;
	}

	public String getAktenzeichenAbsender() {
		return mAktenzeichenAbsender;
	}

	public void setAktenzeichenAbsender(String value) {
		mAktenzeichenAbsender = value;
	}

	public String getStatuscode() {
		return mStatuscode;
	}

	public void setStatuscode(String value) {
		mStatuscode = value;
	}

	public String getStatustext() {
		return mStatustext;
	}

	public void setStatustext(String value) {
		mStatustext = value;
	}

	public List<EubpDbfe> getDbfes() {
		return mDbfes;
	}

	public void setDbfes(List<EubpDbfe> value) {
		mDbfes = value;
	}


}
