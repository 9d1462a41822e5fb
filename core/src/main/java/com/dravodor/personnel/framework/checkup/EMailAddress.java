/*
 * Holds an address given as text, or as any object through its toString, and checks its form only
 * when check is called. A null-like string passes quietly; any other address that fails the
 * pattern raises an input-not-valid exception naming the address as given.
 */
package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.regex.Pattern;

/** An e-mail address to check: empty passes, otherwise local part @ domain with a dot, no blanks. */
public class EMailAddress {

	private static final Pattern FORM = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

	private final String mAddress;

	public EMailAddress(String address) {
		mAddress = address;
	}

	public EMailAddress(Object address) {
		mAddress = address == null ? null : address.toString();
	}

	public void check() throws BusinessDomainException {
		if (StringMapper.isNullString(mAddress)) {
			return;
		}
		if (!FORM.matcher(mAddress.trim()).matches()) {
			throw FrameWorkExceptionMapper.makeInputNotValidDomainException("E-Mail-Adresse " + mAddress);
		}
	}

	@Override
	public String toString() {
		return mAddress;
	}
}
