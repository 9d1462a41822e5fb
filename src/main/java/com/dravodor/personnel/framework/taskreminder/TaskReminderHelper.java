/*
 * Builds message texts and task reminders for payroll checks. The numbered constants are fixed
 * message fragments. Callers join one of them to a prefix from the prefix builders: 'für', two
 * spaces, the company key, then optionally a plant key, a personnel number or a billing month, and
 * finally ': '. createTaskReminder assembles an unsaved TaskReminder from the session user to a
 * recipient. The exists and delete methods find reminders by name and due date. The methods that
 * resolve users read the current SessionContext, so they need an active session.
 */
package com.dravodor.personnel.framework.taskreminder;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskFolder;
import com.dravodor.framework.domain.taskreminder.TaskFolderPersistencyManager;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.framework.domain.taskreminder.TaskReminderPersistencyManager;
import com.dravodor.framework.domain.taskreminder.TaskReminderType;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.List;

public final class TaskReminderHelper {

	private TaskReminderHelper(){
		// nop
	}

	// TASKREMINDER:
	public static final String _1 = "";
	/**
	 * Fragments that end in a space expect text to be appended after them. Fragments that start
	 * with a space, such as _34, _37 or _42, expect text before them.
	 */
	public static final String _2 = "Ablauf der Probezeit ";
	public static final String _3 = "Ablauf befristetes Arbeitsverh\u00e4ltnis ";
	public static final String _4 = "Ablauf befristete Arbeitserlaubnis ";
	public static final String _5 = "Ablauf befristete Aufenthaltserlaubnis ";
	public static final String _6 = "Austritt ";
	public static final String _7 = "Ablauf Studienbescheinigung ";
	public static final String _8 = "Mit Mitarbeiteraustritt auch Enddatum Versorgungsbezug pr\u00fcfen ";
	public static final String _9 = "Mit Mitarbeiteraustritt auch ZVK-Austritt pr\u00fcfen ";
	public static final String _10 = "Mit Mitarbeiteraustritt auch VBLU-Austritt pr\u00fcfen ";
	public static final String _11 = "Verzicht auf RV-Freiheit ";
	public static final String _12 = "Elterneigenschaft PV ";
	public static final String _13 = "R\u00fcckgabe des Sachmittels ";
	public static final String _14 = "In den ERA-Angaben des Mitarbeiters mu\u00df die Entgeltgruppe erh\u00f6ht werden ";
	public static final String _15 = "Die Tarifdaten des Mitarbeiters m\u00fcssen angepasst werden, denn die Tarifstufe l\u00e4uft aus. Anpassung zum: ";
	public static final String _16 = "gew\u00fcnschte Kontaktaufnahme mit: ";
	public static final String _17 = "Notiz beachten zum Betreff: ";
	public static final String _18 = "Im Beginnmonat der ATZ-Freistellungsphase sind ggf. noch nicht verbeitragte Altwertguthaben als UV-Brutto zu verbeitragen";
	public static final String _19 = "bitte \u00fcberpr\u00fcfen VBLU-Vertrag ohne RV ";
	public static final String _20 = "bitte \u00fcberpr\u00fcfen VBLU-Neuvertrag und StKl 6 ";
	public static final String _21 = "bitte \u00fcberpr\u00fcfen VBLU-Altvertrag und StKl 6 ";
	public static final String _22 = "bitte \u00fcberpr\u00fcfen steuer- und SV-pflichtigen VBLU-Vertrag und Steuerklasse ungleich 6 ";
	public static final String _23 = "bitte \u00fcberpr\u00fcfen VBLU-Vertrag und Beitragsgruppe RV Halber Beitrag (AG) ";
	public static final String _24 = "bitte \u00fcberpr\u00fcfen VBLU-Vertrag und Beitragsgruppe RV Pauschalbeitrag GfB (AG) ";
	public static final String _25 = "bitte \u00fcberpr\u00fcfen Steuerklasse 6 und BAV mit AN-finanzierter Aufwendung: ";
	public static final String _26 = "bitte \u00fcberpr\u00fcfen BAV-Vertrag und Beitragsgruppe RV: ";
	public static final String _27 = "bitte \u00fcberpr\u00fcfen BAV-Vertrag ohne Versorgungseinrichtung ";
	public static final String _28 = "fehlen Werte zur Berechnung des \u00A7 23c SGB IV in der Fehlzeit: ";
	public static final String _29 = "Mehrfachabrechnung mit BAV";
	public static final String _30 = "Mehrfachabrechnung mit VBLU";
	public static final String _31 = "Es existieren Fehlzeiten, die nicht mit dem Austrittsdatum begrenzt sind bzw. nach dem Austritt beginnen.";
	public static final String _32 = "Fehler in der Berechnung bei der Ermittlung der Steuer-Vortragswerte.";
	public static final String _33 = "Der Wertart ";
	/**
	 * The leading newline puts this text on its own line when it is appended to another fragment.
	 */
	public static final String _35 = "\nBitte wenden Sie sich mit Ihren Fragen an Ihren Fachberater.";
	public static final String _34 = " ist eine falsche Eigenschaft f\u00fcr die Pf\u00e4ndungsermittlung zugeordnet.";
	public static final String _36 = " ist f\u00fcr die Pf\u00e4ndungsermittlung die falsche Eigenschaft zugeordnet. Seit Jan. 2011 soll nur die Eigenschaft Lohnpf\u00e4ndung/-abtretung verwendet werden.";
	public static final String _37 = " produziert Bruchteile von Cent im Bruttolohn.";
	public static final String _38 = " mu\u00df in ihrer Beschreibung so modifiziert werden, dass keine Bruchteile von Cent-Betr\u00e4gen in den Bruttolohn gelangen k\u00f6nnen.";
	public static final String _39 = "Das Vergleichsnetto und das kalendert\u00e4gliche Krankengeld sind notwendige Werte f\u00fcr die Berechnung des beitragspflichtigen Anteils \neiner Arbeitgeberleistung au\u00dferhalb der Entgeltfortzahlung";
	public static final String _40 = " ist eine falsche Eigenschaft EFZ-Versicherung zugeordnet.";
	public static final String _41 = "Seit Jul. 2011 soll die Eigenschaft EFZ-Versicherung mit der Wertart ";
	public static final String _42 = " nicht mehr verwendet werden.";
	public static final String _43 = "Mehrfachabrechnung mit ZVK";
	public static final String _44 = " ist f\u00fcr die Darlehensermittlung die falsche Eigenschaft zugeordnet. ";
	public static final String _46 = "Pr\u00fcfung der Schl\u00fcsselung des Kennzeichens 'InsG-umlagepfl. Betrieb erforderlich'";
	public static final String _47 = "Mit Status der Insolvenz = 'f\u00fcr sofort bzw. sp\u00e4ter freigestellte AN' d\u00fcrfen die zugeordneten Betriebsst\u00e4tten nicht als InsG-umlagepfl. Betrieb gekennzeichent sein.";
	public static final String _48 = "Mit Status der Insolvenz = 'f\u00fcr sofort bzw. sp\u00e4ter freigestellte AN' darf die Firma nicht als InsG-umlagepfl. Betrieb gekennzeichent sein.";
	public static final String _49 = "Das 2-fache der GfB-Grenze wird \u00fcberschritten. Bitte GfB-Status pr\u00fcfen.";
	public static final String _50 = "Das gesamte RV-pflichtige Arbeitsentgelt ist geringer als die Mindestbeitragsbemessungsgrundlage f\u00fcr GfB.";
	public static final String _51 = "WICHTIG! Der Lohnnachweis muss innerhalb von 6 Wochen ab Bekanntgabe des Ereignisses \u00fcber die Funktion \"Aufbau/Daten\u00fcbermittlung Lohnnachweis\" an den UV-Tr\u00e4ger gesendet werden.";
	public static final String _52 = "Bei vollst\u00e4ndiger Betriebsaufgabe ist ein Lohnnachweis mit Grund 05 zu \u00fcbermitteln.";
	public static final String _53 = "Nach Insolvenz ist ein Lohnnachweis mit Grund 08 zu \u00fcbermitteln.";
	public static final String _54 = "Bei beendeter Zust\u00e4ndigkeit des UV-Tr\u00e4gers ist ein Lohnnachweis mit Grund 03 oder 05 zu \u00fcbermitteln";
	public static final String _55 = "Beim Wechsel der Zust\u00e4ndigkeit des UV-Tr\u00e4gers muss ein Nachfolge-UV-Tr\u00e4ger zugeordnet werden";
	public static final String _56 = "zum Betriebsende Mitarbeiteraustritte erfassen!";
	public static final String _57 = "Zum Tag der Betriebsbeendigung m\u00fcssen alle aktiv Besch\u00e4ftigten abgemeldet werden \u2013 Austrittsdatum erfassen und DE\u00dcV-Meldungen erstellen!";
	public static final String _58 = "Bei System-/DL-Wechsel ist ein DSBD mit besonderem Grund zu erstellen";
	public static final String _59 = "Bei einem Wechsel des Dienstleisters oder Abrechnungssystem muss das DSBD-Feld 'Bes. Abgabegrund' in den Firmen/Betriebsst\u00e4tten \u2013 Grundlagen mit 'Abrechnungssystem-/Dienstleisterwechsel' eingestellt werden.";
	public static final String _60  = "Mit Erfassung Enddatum Versorgungsbezug auch Austrittsdatum erfassen";
	public static final String _100 = "Ablauf der Anwartschaft Versorgung ";
	public static final String _101 = "Ablauf der Anwartschaft Versorgungsabfindung ";


	/**
	 * Delegates with the employee's company and personnel number. The prefix builder calls
	 * getPCompanyKey on that company, so it must not be null.
	 */
	public static String getFixedMessageWithCompanyCodeAndPersonnelnumber(Employee employee, String message){
		return getFixedMessageWithCompanyCodeAndPersonnelnumber(employee.getPCompany(),employee.getPersonnelnumber(),message);
	}

	/**
	 * Returns the prefix plus the message. For example, company key 'A1', number 42 and message
	 * 'Austritt ' give 'für  A1 / 42: Austritt ', with two spaces after 'für'.
	 */
	public static String getFixedMessageWithCompanyCodeAndPersonnelnumber(PCompany pCompany, int personalnumber, String message){
		StringBuilder sb = getCompanyCodeAndPersonnelnumber(pCompany,personalnumber);
		return sb.append(message).toString();
	}

	public static String getIndividualMessageWithCompanyCodeAndPersonnelnumber(Employee employee, String message){
		return getIndividualMessageWithCompanyCodeAndPersonnelnumber(employee.getPCompany(),employee.getPersonnelnumber(),message);
	}

	/**
	 * Produces exactly the same text as the fixed variant with the same arguments.
	 */
	public static String getIndividualMessageWithCompanyCodeAndPersonnelnumber(PCompany pCompany, int personalnumber, String message){
		StringBuilder sb = getCompanyCodeAndPersonnelnumber(pCompany,personalnumber);
		return sb.append(message).toString();
	}

	public static String getIndividualMessageWithCompanyCodeAndPersonnelnumber(Employee employee, String addition, String message){
		return getIndividualMessageWithCompanyCodeAndPersonnelnumber(employee.getPCompany(),employee.getPersonnelnumber(),addition,message);
	}

	/**
	 * The addition is appended directly before the message with no separator, so any spacing must
	 * be inside the strings. For example, addition 'X ' and message 'Y' give 'für  A1 / 42: X Y'.
	 */
	public static String getIndividualMessageWithCompanyCodeAndPersonnelnumber(PCompany pCompany, int personalnumber, String addition, String message){
		StringBuilder sb = getCompanyCodeAndPersonnelnumber(pCompany,personalnumber);
		return sb.append(addition).append(message).toString();
	}

	/**
	 * Company-only prefix, for messages that do not concern a single employee or plant.
	 */
	public static String getIndividualMessageWithCompanyCode(PCompany pCompany, String message){
		StringBuilder sb = getCompanyCode(pCompany);
		return sb.append(message).toString();
	}

	public static String getIndividualMessageWithCompanyAndPlantCode(PCompany pCompany, Plant plant, String message){
		StringBuilder sb = getCompanyAndPlantCode(pCompany, plant);
		return sb.append(message).toString();
	}

	public static String getFixedMessageWithCompanyCodePersonnelnumberAndBillingMonth(Employee employee, Date billingMonth, String message){
		return getFixedMessageWithCompanyCodePersonnelnumberAndBillingMonth(employee.getPCompany(),employee.getPersonnelnumber(),billingMonth,message);
	}

	/**
	 * The billing month is rendered by DateMapper.toMMYYYYPointSeparationString and placed between
	 * the personnel number and ': '.
	 */
	public static String getFixedMessageWithCompanyCodePersonnelnumberAndBillingMonth(PCompany pCompany, int personalnumber, Date billingMonth, String message){
		StringBuilder sb = getCompanyCodePersonnelnumberAndBillingMonth(pCompany,personalnumber,billingMonth);
		return sb.append(message).toString();
	}




	// -- message prefixes ----------------------------
	public static StringBuilder getCompanyCode(PCompany pCompany){
		// Each prefix builder returns a new StringBuilder ending in ': ', so callers can append
		// the message straight away. pCompany is dereferenced, so it must not be null.
		StringBuilder sb = new StringBuilder();
		sb.append("f\u00FCr  ").append(pCompany.getPCompanyKey()).append(": ");
		return sb;
	}

	public static StringBuilder getCompanyAndPlantCode(PCompany pCompany, Plant plant){
		// A null plant falls back to the company-only prefix, so callers can pass an optional
		// plant without checking it themselves.
		if(plant == null){
			return getCompanyCode(pCompany);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("f\u00FCr  ").append(pCompany.getPCompanyKey())
		.append(" / ").append(plant.getPlantKey()).append(": ");
		return sb;
	}

	public static StringBuilder getCompanyCodeAndPersonnelnumber(PCompany pCompany, int personalnumber){
		StringBuilder sb = new StringBuilder();
		// The personnel number is appended as a plain int, without padding, so 7 appears as '7'.
		sb.append("f\u00FCr  ").append(pCompany.getPCompanyKey()).append(" / ").append(personalnumber).append(": ");
		return sb;
	}

	public static StringBuilder getCompanyCodePersonnelnumberAndBillingMonth(PCompany pCompany, int personalnumber, Date billingMonth){
		StringBuilder sb = new StringBuilder();
		sb.append("f\u00FCr  ").append(pCompany.getPCompanyKey()).append(" / ").append(personalnumber).append(" / ").append(DateMapper.toMMYYYYPointSeparationString(billingMonth)).append(": ");
		return sb;
	}

	public static TaskReminder createTaskReminder(String reminderName, Date reminderDate) {
		// The recipient defaults to the session user and the note to null, so the reminder is
		// addressed to its own creator.
		return createTaskReminder(reminderName, reminderDate, null, SessionContext.getInstance().getSession().getUserCode());
	}

	public static TaskReminder createTaskReminder(String reminderName, Date reminderDate, String reminderNote){
		return createTaskReminder(reminderName, reminderDate, reminderNote, SessionContext.getInstance().getSession().getUserCode());
	}

	public static TaskReminder createTaskReminder(String reminderName, Date reminderDate, String reminderNote, String userID){
		TaskReminder reminder = new TaskReminder();
		// Erstelle Meldung für sich selbst
		User creatorReminder = getUserPM().query(SessionContext.getInstance().getSession().getUserCode());
		reminder.setCreator(creatorReminder);
		// getObjectid is called on the query result, so the session's user code must resolve to an
		// existing user. The same holds for userID below.
		TaskFolder creatorTodoFolder = TaskFolderPersistencyManager.getTodoFolder(creatorReminder.getObjectid());
		reminder.setCreatorFolder(creatorTodoFolder);
		// Erstelle Meldung und sende sie zu User
		User recipientReminder = getUserPM().query(userID);
		reminder.setRecipient(recipientReminder);
		TaskFolder recipientTodoFolder = TaskFolderPersistencyManager.getTodoFolder(recipientReminder.getObjectid());
		reminder.setRecipientFolder(recipientTodoFolder);

		// Merkzettelinhalt
		reminder.setName(reminderName);
		reminder.setNote(reminderNote);
		// A new reminder starts as not done, single and non-recurring, with today as its entry
		// date and reminderDate as its due date.
		reminder.setIsDone(false);
		reminder.setRecurringTask(null);
		reminder.setTaskType(TaskReminderType.SINGLE);
		reminder.setDueDate(reminderDate);
		reminder.setEntryDate(DateHelper.today());

		return reminder;
	}

	public static void deleteTaskReminder(String reminderName, Date reminderDate) {
		// Selects by exact, untrimmed name and by a due date compared as the string from
		// DateMapper.toString, so stored due dates must match that form. Every match is deleted,
		// and an empty result deletes nothing.
		TaskReminder[] trs = TaskReminderPersistencyManager.getTaskReminders(
				Restrictions.and(
						Restrictions.eq("name", reminderName),
						Restrictions.eq("duedate", DateMapper.toString(reminderDate))

						)
				);
		if (trs.length>0) {
			for (int i=0; i < trs.length; i++) {
				TaskReminderPersistencyManager.delete(trs[i]); // Remove given taskreminder.
			}
		}
	}

	/**
	 * Returns true if the current session's user has registered a Taskreminder with the given name.
	 */
	public static boolean existsTaskReminder(String reminderName) {
		User user = getUserPM().query(SessionContext.getInstance().getSession().getUserCode());
		// Loads all reminders of the session user and scans them in order, stopping at the first
		// hit.
		TaskReminder[] reminders = TaskReminderPersistencyManager.queryAllTaskReminders(user.getObjectid());
		for (TaskReminder reminder : reminders) {
			// Both names are trimmed, so 'Austritt ' and 'Austritt' count as equal. A reminder
			// whose name is null would throw here.
			if (StringMapper.equal(reminderName.trim(), reminder.getName().trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if the current session's user has registered a Taskreminder with the given name
	 * and a reminder date equal to or before the given date.
	 */
	public static boolean existsTaskReminder(String reminderName, Date reminderDate) {
		User user = getUserPM().query(SessionContext.getInstance().getSession().getUserCode());
		TaskReminder[] reminders = TaskReminderPersistencyManager.queryAllTaskReminders(user.getObjectid());
		for (TaskReminder reminder : reminders) {
			// A reminder counts only if it is due on or before reminderDate. One due after that
			// date is ignored, even if its name matches.
			if (StringMapper.equal(reminderName.trim(), reminder.getName().trim())
					&& DateHelper.beforeOrEqual(reminder.getDueDate(), reminderDate)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if the given calculation case contains a Taskreminder with the given name
	 * and a reminder date equal to or before the given date.
	 */
	public static boolean existsTaskReminderInCalculationCase(CalculationCase calculationCase, String reminderName, Date reminderDate) {
		// Searches the reminders held by the calculation case instead of the session user's stored
		// reminders, so no session is needed. The list must not be null.
		List<TaskReminder> reminders = calculationCase.getTaskReminderList();
		for (TaskReminder reminder : reminders) {
			if (StringMapper.equal(reminderName.trim(), reminder.getName().trim())
					&& DateHelper.beforeOrEqual(reminder.getDueDate(), reminderDate)) {
				return true;
			}
		}
		return false;
	}

	private static IUserPersistencyManager getUserPM() {
		// The user persistency manager bean is fetched again on every call, not cached.
		return UtilitiesManager.getGenericAccessor().getBean("userPersistencyManager", IUserPersistencyManager.class);
	}

}
