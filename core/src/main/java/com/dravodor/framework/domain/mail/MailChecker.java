package com.dravodor.framework.domain.mail;

import com.dravodor.base.mail.EmailAddress;

import java.util.ArrayList;

import javax.mail.internet.InternetAddress;
import java.util.List;

/** Checks mail addresses before documents are mailed. */
public final class MailChecker {

	private MailChecker() {
	}

	/** the address, or null if it is empty or not valid */
	public static EmailAddress getCheckedEmailAddress(String address) {
		if (address == null || address.isBlank()) {
			return null;
		}
		try {
			return new EmailAddress(address);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** true if the (single) address is missing or not valid */
	public static boolean wrongEmailAddress(String address) {
		return getCheckedEmailAddress(address) == null;
	}

	/** true if one address of the list (separated by ';' or ',') is not valid */
	public static boolean hasWrongEmailAddresses(String addresses) {
		// A null or empty list has no wrong addresses and gives false, unlike wrongEmailAddress,
		// which is true for a missing address.
		return !getWrongEmailAddresses(addresses).isEmpty();
	}

	/** the invalid addresses of the list, each as its text stands */
	public static List<WrongEmailAddress> getWrongEmailAddresses(String addresses) {
		List<WrongEmailAddress> result = new ArrayList<>();
		if (addresses == null) {
			return result;
		}
		// Blank parts, as from ";;" or a trailing separator, are skipped.
		for (String address : addresses.split("[;,]")) {
			if (!address.isBlank() && getCheckedEmailAddress(address) == null) {
				result.add(new WrongEmailAddress(address.trim()));
			}
		}
		return result;
	}

	/** an address that did not pass the check, kept unparsed for the protocol */
	public static final class WrongEmailAddress {

		/**
		 * setAddress on an empty InternetAddress does not parse, so invalid text can be kept; the
		 * parsing constructor would throw.
		 */
		private final InternetAddress mAddress = new InternetAddress();

		WrongEmailAddress(String text) {
			mAddress.setAddress(text);
		}

		public InternetAddress asInternetAddress() {
			return mAddress;
		}
	}
}
