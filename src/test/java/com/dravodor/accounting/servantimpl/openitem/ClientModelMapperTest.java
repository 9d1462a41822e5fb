/*
 * Tests accounting client-model mappers by having a JobRunner invoke named classes and methods
 * with JSON argument strings, against a database filled from the SQL scripts passed to a test's
 * first run call. Each test builds its own runner under the shared name "clientModelMappers" and
 * reuses it, so later calls in the same test see the data loaded earlier and the rows inserted
 * with JobRunner.query. Arguments nest "@call" objects, which the runner evaluates to domain
 * objects before the outer call. A "get" list names paths such as "@args.0.code", and their values
 * come back under "result", keyed by those path strings.
 */
package com.dravodor.accounting.servantimpl.openitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC13: the mappers of the client models through the start (openitem/base.sql and mappers.sql),
 * business objects loaded with "@call", filled objects read back with "get".
 */
class ClientModelMapperTest {

	/**
	 * Token for user ADMIN whose rightsPerCompany map holds only the key "*"; the fill methods
	 * take it as their last argument.
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";
	private static final String PRESET = "{\"@call\": \"com.dravodor.accounting.domain.transactionpreset.TransactionPreset\","
			+ " \"method\": \"getTransactionPreset\", \"args\": [\"TP1\"]}";
	/**
	 * Resolves to the finance setup of company CO1.
	 */
	private static final String SETUP = "{\"@call\": \"com.dravodor.accounting.domain.financesetup.FinanceSetup\","
			+ " \"method\": \"getFinanceSetup\", \"args\": [\"CO1\"]}";
	/**
	 * Resolves to personal account PA1; it is reused as an argument by three tests and nested
	 * inside other calls.
	 */
	private static final String ACCOUNT = "{\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager\","
			+ " \"method\": \"getPersonalAccount\", \"args\": [\"PA1\"]}";

	/**
	 * JUnit injects a fresh directory for each test into this instance field.
	 */
	@TempDir
	Path mDir;

	/**
	 * Every test uses the same runner name, so JobRunner.reset is called after each one.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Call once per test and keep the instance, because only the first run passes the SQL scripts.
	 */
	private JobRunner runner() throws Exception {
		return new JobRunner(mDir, "clientModelMappers");
	}

	/** The preset with its entries in sequence order; filling renumbers the entries as given. */
	@Test
	void transactionPresetToModelAndFill() throws Exception {
		JobRunner runner = runner();
		// The preset is resolved from PRESET, mapped by toModel, and the test reads the model from
		// the response's "result" member.
		JsonNode model = runner.run("com.dravodor.accounting.servantimpl.transactionpreset.TransactionPresetMapper", "toModel",
				"{\"args\": [" + PRESET + "]}", "/openitem/base.sql", "/openitem/mappers.sql").get("result");
		assertEquals("MIETE", model.get("code").asText());
		assertEquals("EP1", model.get("entryPresets").get(0).get("base").get("objectIdentifier").get("objectID").asText());
		assertEquals("1400", model.get("entryPresets").get(0).get("account").get("code").asText());
		// The second entry preset reads back as a credit.
		assertFalse(model.get("entryPresets").get(1).get("debit").asBoolean());

		// The model lists a single entry, EP2, at a 100 share, so renumbering gives the first
		// sorted nominal entry sequenceNo 1. The two "get" paths read the preset's code and that
		// number after the fill.
		JsonNode filled = runner.run("com.dravodor.accounting.servantimpl.transactionpreset.TransactionPresetMapper",
				"fillTransactionPreset", "{\"args\": [" + PRESET + ", {\"code\": \"MIETE2\", \"description\": \"Mieten\","
						+ " \"presetType\": \"BANK_STATEMENT\", \"splitType\": \"PERCENTAGE\", \"changeable\": false, \"taxType\": \"ESLTTE_GOODS\","
						+ " \"entryPresets\": [{\"base\": {\"objectIdentifier\": {\"objectID\": \"EP2\", \"version\": 1}},"
						+ " \"account\": {\"code\": \"8400\", \"objectIdentifier\": {\"objectID\": \"NLA8400\", \"version\": 0}},"
						+ " \"debit\": false, \"share\": 100, \"text\": \"Erloes\"}]}],"
						+ " \"get\": [\"@args.0.code\", \"@args.0.sortedNominalEntryPresets.0.sequenceNo\"]}").get("result");
		// With a "get" list, the result is an object keyed by each requested path.
		assertEquals("MIETE2", filled.get("@args.0.code").asText());
		assertEquals(1, filled.get("@args.0.sortedNominalEntryPresets.0.sequenceNo").asInt());
	}

	/** The chart of accounts and the allocation number range of the setup reach the model; filling sets a tolerance. */
	@Test
	void financeSetupToModelAndFill() throws Exception {
		JobRunner runner = runner();
		// The second toModel argument is passed as JSON null.
		JsonNode model = runner.run("com.dravodor.accounting.servantimpl.financesetup.FinanceSetupMapper", "toModel",
				"{\"args\": [" + SETUP + ", null]}", "/openitem/base.sql", "/openitem/mappers.sql").get("result");
		assertEquals("SKR", model.get("chartOfAccounts").get("code").asText());
		assertEquals("NL1", model.get("chartOfAccounts").get("ident").get("objectID").asText());
		assertEquals("Ausgleichsnummern", model.get("sequenceNoForAllocation").get("description").asText());
		assertEquals("8400", model.get("retainedEarningsAccount").get("code").asText());

		((com.fasterxml.jackson.databind.node.ObjectNode) model).put("mandatoryTermOfPayment", true);
		((com.fasterxml.jackson.databind.node.ObjectNode) model).put("daysToleranceForOverdueCustomer", 5);
		// The edited model is spliced in as text via JsonNode.toString, and TOKEN is the third
		// argument. The model's daysToleranceForOverdueCustomer surfaces on the business object as
		// toleranceForOverduePaymentsCustomer.
		JsonNode filled = runner.run("com.dravodor.accounting.servantimpl.financesetup.FinanceSetupMapper", "fillBO",
				"{\"args\": [" + SETUP + ", " + model + ", " + TOKEN + "], \"get\": [\"@args.0.mandatoryTermOfPayment\","
						+ " \"@args.0.toleranceForOverduePaymentsCustomer\", \"@args.0.sequenceNoForAllocation.code\"]}").get("result");
		assertTrue(filled.get("@args.0.mandatoryTermOfPayment").asBoolean());
		assertEquals(5, filled.get("@args.0.toleranceForOverduePaymentsCustomer").asInt());
		// The allocation number range still resolves to code AUSGL after the fill.
		assertEquals("AUSGL", filled.get("@args.0.sequenceNoForAllocation.code").asText());
	}

	/** Personal account model and IDL struct, the account's references and the filling of one. */
	@Test
	void personalAccountAndReferences() throws Exception {
		JobRunner runner = runner();
		// A single run chains both mappers. The inner "@call" builds the model from account PA1
		// with the flag true, and the outer toIDL turns that model into the struct.
		JsonNode struct = runner.run("com.branerix.igf.fi.mapper.PersonalAccountMapper", "toIDL",
				"{\"args\": [{\"@call\": \"com.dravodor.accounting.servantimpl.personalaccount.PersonalAccountMapper\", \"method\": \"toModel\","
						+ " \"args\": [" + ACCOUNT + ", true]}]}", "/openitem/base.sql", "/openitem/mappers.sql").get("result");
		// The short struct sits two levels down, under personalAccountShortWithBalance.
		JsonNode shortStruct = struct.get("personalAccountShortWithBalance").get("personalAccountShort");
		assertEquals("10001", shortStruct.get("code").asText());
		assertTrue(shortStruct.get("isCustomer").asBoolean());

		// Lookup of the references of account PA1, used once for the models and once as the object
		// to fill.
		String references = "{\"@call\": \"com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference\","
				+ " \"method\": \"getReferences\", \"args\": [" + ACCOUNT + "]}";
		// No scripts are passed because the data loaded by this test's first run is still present.
		JsonNode models = runner.run("com.dravodor.accounting.servantimpl.personalaccount.PersonalAccountReferenceMapper",
				"toReferenceModel", "{\"args\": [" + references + "]}").get("result");
		assertEquals(1, models.size());
		assertEquals("2024-03-01", models.get(0).get("date").asText());
		assertEquals("Hausbank", models.get(0).get("person").asText());

		// The model comes first. The reference lookup is rewritten to carry "get": "0", so its
		// element 0 is passed as the second argument, and the "get" paths read back fields of that
		// reference after fillBo.
		JsonNode filled = runner.run("com.dravodor.accounting.servantimpl.personalaccount.PersonalAccountReferenceMapper", "fillBo",
				"{\"args\": [{\"date\": \"2024-05-02\", \"source\": \"IMPORT\", \"person\": \"Auskunftei\", \"details\": \"gut\"},"
						+ references.replace("}]}", "}], \"get\": \"0\"}").replaceFirst("\\]\\}$", "]}")
						+ "], \"get\": [\"@args.1.referenceType\", \"@args.1.informant\", \"@args.1.phone\", \"@args.1.creator\"]}")
				.get("result");
		// The model's source becomes referenceType and its person becomes informant.
		assertEquals("IMPORT", filled.get("@args.1.referenceType").asText());
		assertEquals("Auskunftei", filled.get("@args.1.informant").asText());
		// The model has no phone, and the filled reference reports an empty string.
		assertEquals("", filled.get("@args.1.phone").asText());
		// an existing reference keeps its creator
		assertEquals("ADMIN", filled.get("@args.1.creator").asText());
	}

	/** A new bank address filled from its model takes the valid-until date of the mandate. */
	@Test
	void bankAddressTakesTheMandateValidUntilOfItsModel() throws Exception {
		JobRunner runner = runner();
		String mapper = "com.dravodor.accounting.servantimpl.personalaccount.PersonalAccountMapper";
		// This run's result is not used; it loads the scripts so that the account and its tables
		// exist for the insert below.
		runner.run(mapper, "toModel", "{\"args\": [" + ACCOUNT + ", true]}", "/openitem/base.sql", "/openitem/mappers.sql");
		// Inserts bank address BA1 for account PA1 straight into the table, with flag columns
		// given as 'F' and 'T'.
		JobRunner.query("clientModelMappers", "INSERT INTO PERSACCBANKADDRESS_T (objectid, version, oidpersonalaccount, isoneoffaddress, isdefault,"
				+ " accountnumber) VALUES ('BA1', 1, 'PA1', 'F', 'T', '4711')");
		com.fasterxml.jackson.databind.node.ObjectNode model = (com.fasterxml.jackson.databind.node.ObjectNode) runner.run(mapper, "toModel",
				"{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddressPersistencyManager\","
						+ " \"method\": \"getPersonalAccountBankAddress\", \"args\": [\"BA1\"]}]}").get("result");
		// An empty objectIdentifier replaces the one read for BA1, so toBankAddressBO gets a model
		// that names no stored address.
		model.putObject("objectIdentifier");
		model.put("mandateValidUntil", "2027-06-30");
		// With a single "get" string, the result is that value itself rather than a keyed object.
		JsonNode until = runner.run(mapper, "toBankAddressBO", "{\"args\": [" + model + ", " + ACCOUNT + "], \"get\": \"sepaMandateValidUntil\"}")
				.get("result");
		// Only the date prefix is compared, so a time part in the value still passes.
		assertTrue(until.asText().startsWith("2027-06-30"), until.toString());
	}

	/** NL item company setting to IDL and back onto the setting; a language keeps its locale flag. */
	@Test
	void nlItemCompanySettingAndLanguage() throws Exception {
		JobRunner runner = runner();
		String setting = "{\"@call\": \"com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager\","
				+ " \"method\": \"getNLAccountCompanySetting\", \"args\": [\"NS8400\"]}";
		// Maps setting NS8400 to its IDL struct, with false as the second argument.
		JsonNode struct = runner.run("com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingMapper", "toIdl",
				"{\"args\": [" + setting + ", false]}", "/openitem/base.sql", "/openitem/mappers.sql").get("result");
		assertEquals("Erloese", struct.get("shortName").asText());
		((com.fasterxml.jackson.databind.node.ObjectNode) struct).put("shortName", "Umsatzerloese");
		// Feeds the edited struct back onto the same setting, with true and TOKEN as the last two
		// arguments, and reads back only its shortName.
		JsonNode filled = runner.run("com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingMapper", "fillNLItemCompanySetting",
				"{\"args\": [" + setting + ", " + struct + ", true, " + TOKEN + "], \"get\": \"@args.0.shortName\"}").get("result");
		assertEquals("Umsatzerloese", filled.asText());

		// The language model is given as a literal with no database lookup. Its hasLocale comes
		// out as the lower-case haslocale, and isoCode comes out as isoLocale.
		JsonNode language = runner.run("com.branerix.igf.ca.mapper.LanguageMapper", "toIDL", "{\"args\": [{\"ident\": {\"objectID\": \"LDE\","
				+ " \"version\": 1}, \"name\": \"Deutsch\", \"code\": \"de\", \"hasLocale\": true, \"isoCode\": \"de_DE\"}]}").get("result");
		assertTrue(language.get("haslocale").asBoolean());
		assertEquals("de_DE", language.get("isoLocale").asText());
	}
}
