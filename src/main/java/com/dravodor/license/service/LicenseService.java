/*
 * Loads package definitions and one or two XML license files, checks each file against the hash it
 * carries, and keeps the resulting entitlements (licensed program codes, user limits, demo state,
 * owner data) in fields of one LicenseService instance. init() resolves file names, runs the parse
 * through the inner SAX handler, and then registers a session listener and a veto listener with
 * the SessionManager. The veto listener turns away new sessions once the per-type limits read from
 * the file are reached. The query methods (getLicense, isLicensed, the count getters) only read
 * this state. setLicensefile overwrites a license file and rebuilds everything through destroy()
 * followed by init().
 */
package com.dravodor.license.service;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.menu.MenuDefault;
import com.dravodor.base.menu.MenuListManager;
import com.dravodor.base.session.Session;
import com.dravodor.base.session.SessionEvent;
import com.dravodor.base.session.SessionListener;
import com.dravodor.base.session.SessionManager;
import com.dravodor.base.session.VetoEvent;
import com.dravodor.base.session.VetoListener;
import com.dravodor.base.session.support.SessionFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.license.model.CryptoHelper;
import com.dravodor.license.model.License;
import com.dravodor.license.model.LicenseFileReader;
import com.dravodor.license.model.LicenseItem;
import com.dravodor.license.model.LicenseKey;
import com.dravodor.license.model.LicenseStatus;
import com.dravodor.license.model.LicenseVersion;
import com.dravodor.license.model.PackageManager;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LicenseService implements ILicenseService {

	/**
	 * Default file names; init() uses them only when the matching field is still null.
	 */
	private static final String DEFAULT_LICENSE_NAME = "license.xml";
	private static final String DEFAULT_LICENSE_ISW_NAME = "license-isw.xml";
	private static final String DEFAULT_PACKAGES_NAME = "packages.xml";

	/**
	 * Reason texts placed into the License objects returned by getLicense.
	 */
	private static final String IS_DEMO = "This is a demo version.";
	private static final String NO_LICENSE = "The license for this program is missing.";
	private static final String TOO_MANY_PROGRAMS_TEXT = "Allowed number of programs exceeded.";
	private static final String DEMO_LICENSE_EXPIRED_TEXT = "The demo license has expired.";
	private static final String PROGRAM_DEMO_LICENSE_EXPIRED_TEXT = "The trial license for the program has expired.";
	private static final String NO_LICENSE_FILE_TEXT = "The license file is missing.";

	private static final Logger LOGGER = LoggerFactory.getLogger("LICENSE");

	/**
	 * Element and attribute names that LicenseSAXApp compares against the qualified name of each
	 * XML element.
	 */
	private static final String LICENSE = "license";
	private static final String LICENSE_ISW = "license-isw";
	private static final String VERSION = "version";
	private static final String PACKAGE = "package";
	private static final String NAMEDUSER = "nameduser";
	private static final String PERSONNELUSERS = "personnelusers";
	private static final String ANBUUSERS = "anbuusers";
	private static final String KOREUSERS = "koreusers";
	private static final String FIBUUSERS = "fibuusers";
	private static final String FIXEDASSETS = "fixedassets";
	private static final String COSTCENTRES = "costcentres";
	private static final String EMPLOYEES = "employees";
	private static final String HASH = "hash";
	private static final String WEBUSERS = "webusers";
	private static final String WEBUSERS_FINANCE = "webusersfa";
	private static final String WEBUSERS_PAYROLL = "webuserspa";
	private static final String WEBUSERS_ERP = "webuserserp";
	private static final String WEBUSERS_SELF = "webusersself";
	private static final String QUERYUSERS = "queryusers";
	private static final String CONCURRENTUSERS = "concurrentusers";
	private static final String PARTNER = "partner";
	private static final String OWNER = "owner";
	private static final String SYSTEMID = "systemid";
	private static final String YYYY_MM_DD = "yyyy-MM-dd";
	private static final String PROGRAM = "program";
	private static final String DEMO = "demo";
	private static final String EXPIRINGDATE = "expiringdate";
	/**
	 * Used as the starting value of the fixed asset, cost centre and employee limits, as the
	 * fallback when their text is not an integer, and as the figure returned in demo mode.
	 */
	private static final int MAXDEMOCOUNT = 1000000;

	/**
	 * Keyed by program code; isLicensed and getLicense only test membership here. It is filled
	 * from the resolved packages first and then from the programs, so a program entry replaces a
	 * package-derived entry with the same key.
	 */
	private final Map<String, LicenseKey> licenses = new HashMap<>();
	/**
	 * Filled from nameduser elements; while it stays empty, isUserLicensed accepts every user.
	 */
	private final Collection<String> namedUsers = new ArrayList<>();
	
	private PackageManager packageManager;

	private String owner = "";
	private String systemid = "000000000000";
	private String partner = "";
	/**
	 * Becomes true only after a parsed file's computed hash equals its hash element; while false,
	 * getLicense answers NO_LICENSE_FILE.
	 */
	private boolean licenseFileExists = false;
	/**
	 * Set before each parse so the shared handler knows whether it is reading the base file or the
	 * individual software file.
	 */
	private boolean isLicenseISW = false;
	private String hash;
	/**
	 * Concatenation of the hashed element texts in document order, reset at the start of every
	 * parse; hash holds the value read from the hash element.
	 */
	private String hashString = "";
	private boolean demo = false;
	private int concurrentUsers = 0;
	private int fibuUsers = 0;
	private int koreUsers = 0;
	private int anbuUsers = 0;
	private int personnelUsers = 0;
	private int webUsersFinance = 0;
	private int webUsersPayroll = 0;
	private int webUsersErp = 0;
	private int webUsersSelfService = 0;
	private int queryUsers = 0;
	private int fixedassets = MAXDEMOCOUNT;
	private int costcentres = MAXDEMOCOUNT;
	private int employees = MAXDEMOCOUNT;
	private Date expiringDate;

	private MenuListManager menuListManager;

	private SessionManager sessionManager;

	/**
	 * Logs logins and, on logout, passes the user name to releaseLicenses.
	 */
	private final SessionListener sessionListener = new SessionListener() {
		@Override
		public void sessionCreated(SessionEvent e) {
			LOGGER.debug("Login: " + e.toString());
		}

		@Override
		public void sessionDestroyed(SessionEvent e) {
			LOGGER.debug("Release licenses for user " + e.getUserName());
			releaseLicenses(e.getUserName());
		}
	};

	/**
	 * Returning null lets the session be created, while a VetoEvent refuses it. For standard and
	 * query sessions a limit of 0 means unlimited; otherwise the request is refused once the open
	 * sessions already reach the limit. For example, concurrentUsers 5 with 5 standard sessions
	 * open refuses the sixth, because 5 <= 5.
	 */
	private final VetoListener vetoListener = new VetoListener() {
		@Override
		public VetoEvent vetoableCreation(
				List<Session> standardSessions, 
				List<Session> querySessions, 
				List<Session> webSessions, 
				List<Session> massSessions, 
				Session session) {
			
			if (session.getType() == SessionFactory.SessionType.STANDARD) {
				if (getConcurrentUsers() > 0 &&
					getConcurrentUsers() <= standardSessions.size()) {
					return VetoEvent.makeMaxStandardUserExceededEvent(getConcurrentUsers(), session.getUserCode());
				}
			}
			
			if (session.getType() == SessionFactory.SessionType.QUERY) {
				if (getQueryUsers() > 0 &&
					getQueryUsers() <= querySessions.size()) {
					return VetoEvent.makeMaxQueryUserExceededEvent(getQueryUsers(), session.getUserCode());
				}
			}

			if (session.getType() == SessionFactory.SessionType.WEB) {
				// The web limit is the sum of the finance, payroll and ERP counts; the
				// self-service count is not part of it.
				int webUsers = webUsersFinance + webUsersPayroll + webUsersErp;
				return checkWebMassSessions(webSessions, webUsers, session);
			}

			if (session.getType() == SessionFactory.SessionType.MASS) {
				// Mass sessions are limited by the employee count from the license file, not by a
				// user count.
				return checkWebMassSessions(massSessions, employees, session);
			}

			return null;
		}
	};

	private String packagesFileName;
	private String licenseFileName;
	private String licenseFileISWName;

	/**
	 * Counts distinct users rather than sessions. A user who already holds a session of this kind
	 * is let through before any counting. Otherwise a limit of 3 with sessions for A, A, B and C
	 * gives 3 distinct users, so a new user D is refused. Unlike the standard and query checks, a
	 * limit of 0 refuses every new user unless demo is set.
	 */
	private VetoEvent checkWebMassSessions(List<Session> checkSessions, int numberOfUsers, Session session) {
		// Checks for WebOrMASS
		for (final Session cSession : checkSessions) {
			if (cSession != null && cSession.getUserCode().equals(session.getUserCode())) {
				return null;
			}
		}
		
		List<String> users = new ArrayList<String>();
		for (final Session cSession : checkSessions) {
			if (!users.contains(cSession.getUserCode())) {
				users.add(cSession.getUserCode());
			}
		}
		
		if (!demo && numberOfUsers <= users.size()) {
			return VetoEvent.makeMaxWebUserExceededEvent(numberOfUsers, session.getUserCode());
		}
		
		return null;
	}

	public void setPackagesFileName(String packagesFileName) {
		this.packagesFileName = packagesFileName;
	}

	public void setLicenseFileName(String licenseFileName) {
		this.licenseFileName = licenseFileName;
	}

	@Required
	public void setMenuListManager(MenuListManager menuListManager) {
		this.menuListManager = menuListManager;
	}

	@Required
	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
	
	private LicenseVersion licenseVersion;

	public LicenseVersion getLicenseVersion() {
		return licenseVersion;
	}

	/**
	 * Call after the setters. It throws IllegalStateException when the base license stream cannot
	 * be opened, and also when the individual file's systemid differs from the base file's.
	 * Listeners are registered only when a SessionManager was injected.
	 */
	public void init() {
		if (packagesFileName == null) {
			packagesFileName = DEFAULT_PACKAGES_NAME;
		}

		if (licenseFileName == null) {
			licenseFileName = DEFAULT_LICENSE_NAME;
		}

		if (licenseFileISWName == null) {
			licenseFileISWName = DEFAULT_LICENSE_ISW_NAME;
		}

		LOGGER.debug("Initializing license service.");

		initialize();

		if (sessionManager != null) {
			LOGGER.debug("Adding session listener.");
			sessionManager.addSessionListener(sessionListener);
			LOGGER.debug("Adding veto listener.");
			sessionManager.addVetoListener(vetoListener);
		}

		LOGGER.debug("License service initialized.");
	}

	/**
	 * Puts the fields back to their initial values and unregisters both listeners, so that the
	 * following init() does not add them a second time; used only by setLicensefile.
	 */
	private void destroy() {
		LOGGER.debug("Destroying license service.");

		licenses.clear();
		namedUsers.clear();
		licenseFileExists = false;
		demo = false;
		owner = "";
		systemid = "000000000000";
		partner = "";
		hash = null;
		hashString = "";
		concurrentUsers = 0;
		fibuUsers = 0;
		koreUsers = 0;
		anbuUsers = 0;
		personnelUsers = 0;
		expiringDate = null;
		queryUsers = 0;
		webUsersFinance = 0;
		webUsersPayroll = 0;
		webUsersErp = 0;
		webUsersSelfService = 0;
		fixedassets = MAXDEMOCOUNT;
		employees = MAXDEMOCOUNT;
		costcentres = MAXDEMOCOUNT;

		if (sessionManager != null) {
			LOGGER.debug("Removing session listener.");
			sessionManager.removeSessionListener(sessionListener);
			LOGGER.debug("Removing veto listener.");
			sessionManager.removeVetoListener(vetoListener);
		}

		LOGGER.debug("License service destroyed.");
	}

	/**
	 * The same handler instance serves both parses, so its package and program maps collect
	 * entries from both files. Each successful hash check then copies everything collected so far
	 * into licenses. The individual software file is read only when the base file passed its hash
	 * check.
	 */
	private void initialize() {
		licenses.clear();

		packageManager = new PackageManager();
		packageManager.readPackages(packagesFileName);

		InputStream is;
		final LicenseSAXApp handler = new LicenseSAXApp();
		final LicenseFileReader licenseFileReader = new LicenseFileReader();

		is = licenseFileReader.getLicenseStream(this.licenseFileName);
		if (is != null) {
			isLicenseISW = false;
			parseLicenseFile(is, handler);

			if (licenseFileExists) {
				is = licenseFileReader.getLicenseStream(this.licenseFileISWName);
				if (is != null) {
					isLicenseISW = true;
					parseLicenseFile(is, handler);
				}
			}

		} else {
			LOGGER.error("No license file found.");
			throw new IllegalStateException("License file " + licenseFileName + " not found");
		}
	}

	/**
	 * Builds a parser with secure processing on and external entities off; if a feature is not
	 * supported, parsing still goes ahead. Parse, IO and configuration errors are only logged, so
	 * licenseFileExists keeps its previous value. The systemid mismatch exception is not caught
	 * here and propagates to init(). The stream is closed in every case.
	 */
	private void parseLicenseFile(InputStream is, LicenseSAXApp handler) {
		this.hashString="";

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			try {
				factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			} catch (final SAXNotSupportedException | SAXNotRecognizedException e) {
				LOGGER.warn("Feature {} is not set", XMLConstants.FEATURE_SECURE_PROCESSING);
			}
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (final SAXNotSupportedException | SAXNotRecognizedException e) {
				LOGGER.warn("External entities could not be disabled");
			}

			SAXParser saxparser = factory.newSAXParser();
			XMLReader xr = saxparser.getXMLReader();
			xr.setContentHandler(handler);
			xr.setErrorHandler(handler);
			xr.parse(new InputSource(is));

			licenseVersion = handler.getLicenseVersion();

			// hashString was built by the handler during the parse, and hash was set from the
			// file's hash element. A mismatch in the second file also clears the entitlements that
			// the first file loaded.
			String h = CryptoHelper.hash(hashString);
			if (h.equals(hash)) {
				licenseFileExists = true;

				// Packages are resolved into program keys for the file's version. Programs are
				// added afterwards so that their own expiry dates take precedence.
				licenses.putAll(packageManager.resolveLicensedPackages(handler.getLicensedPackages(), licenseVersion));
				licenses.putAll(handler.getLicensedPrograms());

				logLicense(licenses);
			} else {
				clearLicenseData();
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("calculated hash : >" + h + "<");
					LOGGER.debug("hash from file: >" + hash + "<");
				}
				LOGGER.error("The hash of the license file is wrong!");
			}
		} catch (SAXException e) {
			LOGGER.error("SAXException", e);
		} catch (IOException e) {
			LOGGER.error("IOException", e);
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error("MD5 algorithm not found.",e);
		} catch (ParserConfigurationException e) {
			LOGGER.error("ParserConfigurationException",e);
		} finally {
			LicenseFileReader.close(is);
		}
	}

	/**
	 * Resets entitlements and limits like destroy() does, but keeps owner, systemid, partner, hash
	 * and the registered listeners.
	 */
	private void clearLicenseData() {
		licenses.clear();
		namedUsers.clear();
		licenseFileExists = false;
		demo = false;
		concurrentUsers = 0;
		fibuUsers = 0;
		koreUsers = 0;
		anbuUsers = 0;
		personnelUsers = 0;
		expiringDate = null;
		queryUsers = 0;
		webUsersFinance = 0;
		webUsersPayroll = 0;
		webUsersErp = 0;
		webUsersSelfService = 0;
		fixedassets = MAXDEMOCOUNT;
		employees = MAXDEMOCOUNT;
		costcentres = MAXDEMOCOUNT;
	}

	private void logLicense(Map<String, LicenseKey> licensedPrograms) {
		final StringBuilder result = new StringBuilder();

		// Keys are sorted so the debug output lists programs in a stable order.
		List<String> sortedPorgrams = new ArrayList<String>(licensedPrograms.keySet());
		Collections.sort(sortedPorgrams);
		
		for (String key : sortedPorgrams) {
			result.append(key + ": " + licensedPrograms.get(key));
			result.append("\n");
		}

		LOGGER.debug("licensed programs: " + result.toString());
	}

	@Override
	public License getLicense(final String userCode, final String key) {
		String licenseKey = key;

		License license = new License();

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("License for program \"" + licenseKey + "\" requested by user \"" + userCode + "\".");
		}

		license.setPartner(partner);
		license.setOwner(owner);
		license.setSystemid(systemid);

		// Without a verified file, only partner, owner and systemid are filled in; these keep
		// their initial values unless a file set them.
		if (!licenseFileExists) {
			license.setStatus(LicenseStatus.NO_LICENSE_FILE);
			license.setReason(NO_LICENSE_FILE_TEXT);
			return license;
		}

		// PY1845 is checked under the code PY1307
		if (StringMapper.equal("PY1845", licenseKey)) {
			// From here on, the remapped key is also the one used for the user check and the log.
			licenseKey = "PY1307";
		}

		if (checkLicense(licenseKey)) {
			
			// Cannot be null here, because checkLicense just confirmed the key is present.
			Date date = licenses.get(licenseKey).getExpiringDate();
			if (date == null) {
				license.setStatus(LicenseStatus.GRANTED);
			} else {
				if (date.before(new Date())) {
					license.setReason(PROGRAM_DEMO_LICENSE_EXPIRED_TEXT);
					license.setStatus(LicenseStatus.DENIED);
				} else {
					license.setDaysleft(DateHelper.getDiffInDays(date, new Date()) + 1);
					license.setStatus(LicenseStatus.TRIAL);
				}
			}
		} else {
			license.setReason(NO_LICENSE);
			license.setStatus(LicenseStatus.DENIED);
		}

		if (this.demo) {
			license.setReason(LicenseService.IS_DEMO);
			if (expiringDate.before(new Date())) {
				LOGGER.error("demo license has expired on " + expiringDate.toString());
				license.setStatus(LicenseStatus.NO_LICENSE_FILE);
				license.setPartner("");
				license.setOwner("");
				license.setReason(DEMO_LICENSE_EXPIRED_TEXT);
			} else {
				license.setDaysleft(DateHelper.getDiffInDays(expiringDate, new Date()) + 1);
				license.setStatus(LicenseStatus.TRIAL);
			}
		}

		if (!checkUsers(userCode, licenseKey)) {
			license.setReason(TOO_MANY_PROGRAMS_TEXT);
			license.setStatus(LicenseStatus.DENIED);
		}

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("License for program \"" + licenseKey + "\" requested by user \"" + userCode + "\" is returned with comment: " + toString(license.getStatus()));
		}

		return license;
	}

	@Override
	public boolean isLicensed(String licenseCode) {
		if (this.demo) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("program " + licenseCode + " is licensed (demo license)");
			}
			return this.demo;
		}

		boolean result = checkLicense(licenseCode);

		if (LOGGER.isDebugEnabled()) {
			if (result) {
				LOGGER.debug("program " + licenseCode + " is licensed.");
			} else {
				LOGGER.debug("program " + licenseCode + " is not licensed.");
			}
		}

		return result;
	}

	@Override
	public boolean isLicensed(LicenseCodes licenseCode) {
		return isLicensed(licenseCode.getLicenseCode());
	}

	private boolean checkLicense(final String key) {
		return licenses.containsKey(key);
	}

	private boolean checkUsers(final String user, final String key) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Check users per application for program \"" + key + "\" and user \"" + user + "\".");
		}

		return true;
	}

	@Override
	public void releaseLicense(final String user, final String key) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Released license \"" + key + "\" for user \"" + user + "\".");
		}
	}

	@Override
	public void releaseLicenses(final String userID) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Released all licenses for user \"" + userID + "\".");
		}
	}

	@Override
	public List<LicenseItem> getLicenseItems(String localeCode) {
		List<LicenseItem> licenseItems = new ArrayList<LicenseItem>();

		for (String program : licenses.keySet()) {
			String description = "";

			MenuDefault md;

			if (menuListManager != null) {
				md = menuListManager.getMenuDefault(program);
			} else {
				md = new MenuDefault.Builder(program, program).build();
			}

			if (md != null) {
				description = md.getText(localeCode);
			}

			LicenseItem licenseItem = new LicenseItem(program, description);
			licenseItems.add(licenseItem);
		}

		Collections.sort(licenseItems);
		return licenseItems;
	}

	@Override
	public void setLicensefile(final String xmlString) {
		String home = System.getProperty("igf.home", ".");
		
		String fileName = xmlString.startsWith("<license-isw>") 
						? licenseFileISWName
						: licenseFileName; 
		
		BufferedWriter writer;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(home + "/var/license/" + fileName), "UTF8"));
			writer.write(xmlString);
			writer.close();

			destroy();
			init();

		} catch (IOException e) {
			LOGGER.error("Import of new license file failed.", e);
			throw new ApplicationException(e.getMessage(), e);
		}

		LOGGER.info("Import of new license succeded.");
	}

	/**
	 * Status values not listed here, such as NO_LICENSE_FILE, are logged as "unknown".
	 */
	private String toString(LicenseStatus status) {
		String statusString = null;

		if (LicenseStatus.DENIED.equals(status)) {
			statusString = "denied";
		} else if (LicenseStatus.GRANTED.equals(status)) {
			statusString = "granted";
		} else if (LicenseStatus.MAX_USERS.equals(status)) {
			statusString = "max users";
		} else if (LicenseStatus.NO_FREE_LICENSE.equals(status)) {
			statusString = "no free license";
		} else if (LicenseStatus.PRESENTATION.equals(status)) {
			statusString = "presentation";
		} else if (LicenseStatus.TRIAL.equals(status)) {
			statusString = "trial";
		} else {
			statusString = "unknown";
		}

		return statusString;
	}

	/**
	 * Inner handler that writes scalar values (systemid, owner, partner, demo, limits, named
	 * users, hash, hashString) straight into the enclosing service. Packages and programs are
	 * collected in its own maps, which the service reads after the parse.
	 */
	class LicenseSAXApp extends DefaultHandler {
		private final StringBuilder currentText;
		private String expiringString = null;
		private Map<String, LicenseKey> licensedPackages = null;
		private Map<String, LicenseKey> licensedPrograms = null;
		/**
		 * Stays V1_0 when the document has no license element.
		 */
		private LicenseVersion license_Version = LicenseVersion.V1_0;

		public LicenseSAXApp() {
			this.currentText = new StringBuilder();
			this.licensedPackages = new HashMap<>();
			this.licensedPrograms = new HashMap<>();
		}

		public Map<String, LicenseKey> getLicensedPackages() {
			return licensedPackages;
		}

		public Map<String, LicenseKey> getLicensedPrograms() {
			return licensedPrograms;
		}

		public LicenseVersion getLicenseVersion() {
			return license_Version;
		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) {
			// The text buffer is cleared on every element start so that endElement sees only the
			// text of the element it closes. An expiry attribute is kept only for demo, program
			// and package elements.
			currentText.setLength(0);

			if (LICENSE.equals(qName)) {
				license_Version = LicenseVersion.toLicenseVersion(atts.getValue(VERSION));
			}

			if (DEMO.equals(qName)) {
				expiringString = atts.getValue(EXPIRINGDATE);
			} else if (PROGRAM.equals(qName)) {
				expiringString = atts.getValue(EXPIRINGDATE);
			} else if (PACKAGE.equals(qName)) {
				expiringString = atts.getValue(EXPIRINGDATE);
			} else {
				expiringString = null;
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			currentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String name, String qName) throws SAXException {
			Date date;

			if (SYSTEMID.equals(qName)) {
				hashString += currentText;
				// The base file sets systemid; the individual file must repeat the same value, and
				// an IllegalStateException otherwise stops the whole load.
				if (!isLicenseISW) {
					systemid = currentText.toString();
				} else {
				    // During ISW License check if the base license and the individual software license featured the same system id 
					if (systemid != null && currentText != null && !systemid.equals(currentText.toString())) {
						LOGGER.error("Individual software license file does not match to base license file.");
						throw new IllegalStateException("Individual software license file " + licenseFileISWName + " does not match to base license file " + licenseFileName + ".");
					}
				}

			} else if (OWNER.equals(qName)) {
				hashString += currentText;
				// The owner comes only from the base file, while partner is taken from whichever
				// file is parsed last.
				if (!isLicenseISW) {
					owner = currentText.toString();
				}

			} else if (PARTNER.equals(qName)) {
				hashString += currentText;
				partner = currentText.toString();

			} else if (DEMO.equals(qName)) {
				hashString += currentText;

				// Only the exact text "true" enables demo mode; its expiry attribute text is then
				// also added to the hash input.
				if ("true".equals(currentText.toString())) {
					expiringDate = toExpiringDate(expiringString);
					hashString += expiringString;
					demo = true;
				} else {
					demo = false;
				}

			} else if (CONCURRENTUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					concurrentUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					concurrentUsers = 0;
				}

			} else if (QUERYUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					queryUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					queryUsers = 0;
				}

			} else if (WEBUSERS.equals(qName)) {
				// Hashed but not stored; the web limits come from the finance, payroll, ERP and
				// self-service elements.
				hashString += currentText;

			} else if (WEBUSERS_FINANCE.equals(qName)) {
				hashString += currentText;
				
				try {
					webUsersFinance = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					webUsersFinance = 0;
				}

			} else if (WEBUSERS_PAYROLL.equals(qName)) {
				hashString += currentText;

				try {
					webUsersPayroll = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					webUsersPayroll = 0;
				}

			} else if (WEBUSERS_ERP.equals(qName)) {
				hashString += currentText;

				try {
					webUsersErp = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					webUsersErp = 0;
				}

			} else if (WEBUSERS_SELF.equals(qName)) {
				hashString += currentText;

				try {
					webUsersSelfService = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					webUsersSelfService = 0;
				}

			} else if (HASH.equals(qName)) {
				hash = currentText.toString();

			} else if (FIBUUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					fibuUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					fibuUsers = 0;
				}

			} else if (KOREUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					koreUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					koreUsers = 0;
				}

			} else if (ANBUUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					anbuUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					anbuUsers = 0;
				}

			} else if (PERSONNELUSERS.equals(qName)) {
				hashString += currentText;
				
				try {
					personnelUsers = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					personnelUsers = 0;
				}

			} else if (FIXEDASSETS.equals(qName)) {
				hashString += currentText;
				
				try {
					fixedassets = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					fixedassets = MAXDEMOCOUNT;
				}

			} else if (COSTCENTRES.equals(qName)) {
				hashString += currentText;
				
				try {
					costcentres = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					costcentres = MAXDEMOCOUNT;
				}

			} else if (EMPLOYEES.equals(qName)) {
				hashString += currentText;
				
				try {
					employees = Integer.parseInt(currentText.toString());
				} catch (NumberFormatException ex) {
					employees = MAXDEMOCOUNT;
				}

			} else if (NAMEDUSER.equals(qName)) {
				hashString += currentText;
				namedUsers.add(currentText.toString());

			} else if (PACKAGE.equals(qName)) {
				hashString += currentText;
				date = null;
				// The expiry attribute is optional. When present, its text is hashed directly
				// after the element text, so a program X with attribute D contributes X followed
				// by D.
				if (expiringString != null) {
					date = toExpiringDate(expiringString);
					hashString += expiringString;
				}
				// The element text is both map key and LicenseKey name, so a repeated code keeps
				// only its last entry.
				licensedPackages.put(currentText.toString(), new LicenseKey(currentText.toString(), -1, date));

			} else if (PROGRAM.equals(qName)) {
				hashString += currentText;
				date = null;
				if (expiringString != null) {
					date = toExpiringDate(expiringString);
					hashString += expiringString;
				}
				licensedPrograms.put(currentText.toString(), new LicenseKey(currentText.toString(), -1, date));
			}

			// Cleared again so that text after a closing tag does not leak into the next element.
			currentText.setLength(0);
		}

		/**
		 * Expects yyyy-MM-dd. Unparsable text yields the current moment, which is already in the
		 * past when getLicense later compares it, so such a program is reported as expired.
		 */
		private Date toExpiringDate(String expiringString) {
			java.util.Date date;
			SimpleDateFormat df = new SimpleDateFormat(YYYY_MM_DD);
			try {
				date = df.parse(expiringString);
			} catch (ParseException e) {
				date = new Date();
			}
			return date;
		}

	}

	@Override
	public boolean isDemo() {
		return demo;
	}

	@Override
	public int getConcurrentUsers() {
		return concurrentUsers;
	}

	@Override
	public int getQueryUsers() {
		return queryUsers;
	}

	@Override
	public int getFibuUsers() {
		return fibuUsers;
	}

	@Override
	public int getKoreUsers() {
		return koreUsers;
	}

	@Override
	public int getAnbuUsers() {
		return anbuUsers;
	}

	@Override
	public int getPersonnelUsers() {
		return personnelUsers;
	}

	@Override
	public int getFixedAssetCount() {
        // In demo mode the file's value is ignored.
        if (isDemo()){
            return MAXDEMOCOUNT;
        }
		return this.fixedassets;
	}

	@Override
	public int getCostCentreCount() {
		// Raises the stored value to at least MAXDEMOCOUNT and returns it, so a file value of 50
		// is replaced by 1000000 in the field itself.
		if (this.costcentres < MAXDEMOCOUNT) {
			this.costcentres = MAXDEMOCOUNT;
		}
		return this.costcentres;
	}

	@Override
	public int getEmployeeCount() {
        if (isDemo()){
            return MAXDEMOCOUNT;
        }
		return this.employees;
	}

	
	@Override
	public boolean isJurisdictionLicensed(JurisdictionType jurisdictionType) {
		if (JurisdictionType.DE.equals(jurisdictionType)) return isLicensed("JU_DE");
		if (JurisdictionType.AT.equals(jurisdictionType)) return isLicensed("JU_AT");
		if (JurisdictionType.CH.equals(jurisdictionType)) return isLicensed("JU_CH");
		if (JurisdictionType.UK.equals(jurisdictionType)) return isLicensed("JU_UK");
		if (JurisdictionType.US.equals(jurisdictionType)) return isLicensed("JU_US");
		if (JurisdictionType.BE.equals(jurisdictionType)) return isLicensed("JU_BE");
		if (JurisdictionType.CZ.equals(jurisdictionType)) return isLicensed("JU_CZ");
		if (JurisdictionType.ES.equals(jurisdictionType)) return isLicensed("JU_ES");
		if (JurisdictionType.FR.equals(jurisdictionType)) return isLicensed("JU_FR");
		if (JurisdictionType.HU.equals(jurisdictionType)) return isLicensed("JU_HU");
		if (JurisdictionType.IT.equals(jurisdictionType)) return isLicensed("JU_IT");
		if (JurisdictionType.NL.equals(jurisdictionType)) return isLicensed("JU_NL");
		if (JurisdictionType.PL.equals(jurisdictionType)) return isLicensed("JU_PL");
		if (JurisdictionType.RO.equals(jurisdictionType)) return isLicensed("JU_RO");
		if (JurisdictionType.RUS.equals(jurisdictionType)) return isLicensed("JU_RU");
		return false;
	}
	
	@Override
	public boolean isLocaleLicensed(final String localeCode) {
		if (localeCode.equalsIgnoreCase("de_de")) {
			return isLicensed("DE_DE");
		}
		if (localeCode.equalsIgnoreCase("de_ch")) {
			return isLicensed("DE_CH");
		}
		if (localeCode.equalsIgnoreCase("en_uk")) {
			return isLicensed("EN_UK");
		}
		if (localeCode.equalsIgnoreCase("en_us")) {
			return isLicensed("EN_US");
		}
		if (localeCode.equalsIgnoreCase("cz_cz")) {
			return isLicensed("CZ_CZ");
		}
		if (localeCode.equalsIgnoreCase("es_es")) {
			return isLicensed("ES_ES");
		}
		if (localeCode.equalsIgnoreCase("fr_fr")) {
			return isLicensed("FR_FR");
		}
		if (localeCode.equalsIgnoreCase("hu_hu")) {
			return isLicensed("HU_HU");
		}
		if (localeCode.equalsIgnoreCase("it_it")) {
			return isLicensed("IT_IT");
		}
		if (localeCode.equalsIgnoreCase("nl_nl")) {
			return isLicensed("NL_NL");
		}
		if (localeCode.equalsIgnoreCase("pl_pl")) {
			return isLicensed("PL_PL");
		}
		if (localeCode.equalsIgnoreCase("ru_ru")) {
			return isLicensed("RU_RU");
		}				
		return true;
	}

	@Override
	public boolean isUserLicensed(final String user) {
		if (namedUsers.isEmpty()) {
			return true;
		}
		return namedUsers.contains(user);
	}

	@Override
	public int getWINFinanceUsers() {
		return webUsersFinance;
	}

	@Override
	public int getWINPayrollUsers() {
		return webUsersPayroll;
	}

	@Override
	public int getWINERPUsers() {
		return webUsersErp;
	}

	@Override
	public int getWINSelfServiceUsers() {
		return webUsersSelfService;
	}

	@Override
	public boolean isOEV() {
		return isLicensed(LicenseCodes.OEV);
	}
}
