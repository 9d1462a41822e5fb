package com.dravodor.personnel.domain.eubp.receive;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.eubp.mapper.EubpExceptionMapper;
import com.dravodor.personnel.domain.eubp.receive.dsgm.EubpDsgm;
import com.dravodor.personnel.domain.eubp.receive.dssm.EubpDssm;
import com.dravodor.personnel.domain.eubp.receive.ncsz.EubpNcsz;
import com.dravodor.personnel.domain.eubp.receive.vosz.EubpVosz;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of one euBP response file: the pre-record (VOSZ), the summary (DSSM), the reports
 * per employee (DSGM, each with its DSUM) and the post-record (NCSZ).
 */
public class EubpResponse {

	private String mPath;
	/**
	 * Neither constructor sets the recipient, so it is null until setDEUVRecipient.
	 */
	private DEUVRecipient mDEUVRecipient;
	private EubpVosz mVosz;
	private EubpDssm mDssm;
	/**
	 * Reports are kept in the order addDsgm is called. getDsgms returns this list itself, so
	 * callers can change it.
	 */
	private final List<EubpDsgm> mDsgms = new ArrayList<>();
	private EubpNcsz mNcsz;

	/**
	 * Without a path, getPath returns null and check passes null as the file to the format error.
	 */
	public EubpResponse() {
		this(null);
	}

	public EubpResponse(String path) {
		mPath = path;
	}

	/**
	 * A complete file has its VOSZ, DSSM and NCSZ; otherwise the missing record is reported as a
	 * wrong format of the file.
	 */
	public void check() throws BusinessDomainException {
		// Checked in file order, so only the first missing record is reported. A file with no DSGM
		// at all passes.
		if (mVosz == null) {
			throw EubpExceptionMapper.makeWrongFormatException(mPath, "VOSZ fehlt");
		}
		if (mDssm == null) {
			throw EubpExceptionMapper.makeWrongFormatException(mPath, "DSSM fehlt");
		}
		if (mNcsz == null) {
			throw EubpExceptionMapper.makeWrongFormatException(mPath, "NCSZ fehlt");
		}
	}

	public String getPath() {
		return mPath;
	}

	public EubpVosz getVosz() {
		return mVosz;
	}

	public void setVosz(EubpVosz value) {
		mVosz = value;
	}

	public EubpDssm getDssm() {
		return mDssm;
	}

	public void setDssm(EubpDssm value) {
		mDssm = value;
	}

	public void addDsgm(EubpDsgm dsgm) {
		mDsgms.add(dsgm);
	}

	public List<EubpDsgm> getDsgms() {
		return mDsgms;
	}

	public EubpNcsz getNcsz() {
		return mNcsz;
	}

	public void setNcsz(EubpNcsz value) {
		mNcsz = value;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public void setDEUVRecipient(DEUVRecipient value) {
		mDEUVRecipient = value;
	}
}
