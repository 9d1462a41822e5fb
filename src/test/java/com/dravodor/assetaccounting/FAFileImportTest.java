/*
 * Runs the fixed-asset file import session through one JobRunner on one database and checks the
 * counts the session returns and the rows it writes. json builds the call the session needs, and
 * FAFileImportSessionTest reuses it together with IMPORT for its own databases. The runner is
 * created once before both tests and reset after them, so the tests share one database; the
 * failing test therefore checks only its own code A3000.
 */
package com.dravodor.assetaccounting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** FA5: import of fixed assets and their transactions from the ASCII files. */
class FAFileImportTest {

	/**
	 * Class name of the import session, package-visible so the session tests call the same target.
	 */
	static final String IMPORT = "com.dravodor.transfer.domain.assetaccounting.fafileimport.FAFileImportTransferSession";
	private static final String DB = "faImportTest";

	@TempDir
	static Path sDir;
	/**
	 * Shared by both tests; created once in setUp for the database named DB.
	 */
	private static JobRunner sRunner;

	@BeforeAll
	static void setUp() throws Exception {
		sRunner = new JobRunner(sDir, DB);
	}

	@AfterAll
	static void tearDown() {
		// Resets the state JobRunner keeps once the last test of the class has run.
		JobRunner.reset();
	}

	/** the import of the asset and transaction files, its log under dir */
	static String json(Path dir, String assets, String transactions) {
		// The constructor array has three entries: a call to SessionContext for the current
		// persistency session, the import parameters (asset and transaction file names, empty
		// names for locations, projects, persons and texts, and the log directory under dir), and
		// a call to AssetRefs.byOid for the language LANG_DE; the method arguments are a callback
		// and an empty object.
		return "{\"constructor\":[{\"@call\":\"com.dravodor.base.session.SessionContext\",\"method\":\"currentPersistencySession\",\"args\":[]},"
				+ "{\"code\":\"IMP1\",\"description\":\"Anlagen\",\"importType\":\"FITE_FIXEDASSETS\",\"fixedAssetsFileName\":\"" + assets
				+ "\",\"transactionsFileName\":\"" + transactions + "\",\"locationsFileName\":\"\",\"projectsFileName\":\"\",\"personsFileName\":\"\","
				+ "\"textsFileName\":\"\",\"logDirName\":\"" + dir.resolve("log") + "\",\"logFileName\":\"faimport.log\"},"
				+ "{\"@call\":\"com.dravodor.assetaccounting.domain.AssetRefs\",\"method\":\"byOid\",\"args\":[\"com.dravodor.serverbase.domain.language.Language\",\"LANG_DE\"]}],"
				+ "\"args\":[\"@callback\",{}]}";
	}

	@Test
	void importsAssetWithItsAcquisition() throws Exception {
		// This run is given base.sql and importrefs.sql along with the call; the result counts are
		// then read from its result node.
		JsonNode result = sRunner.run(IMPORT, "executeFAFileImport", json(sDir, JobRunner.resource("/asset/fixedassets.txt").toString(),
				JobRunner.resource("/asset/transactions.txt").toString()), "/asset/base.sql", "/asset/importrefs.sql").get("result");
		assertEquals(1, result.get("fixedAssetsSuccessfullImported").asInt());
		assertEquals(1, result.get("transactionsSuccessfullImported").asInt());
		assertEquals(0, result.get("transactionsUnsuccessfullImported").asInt());
		// Query results join columns with '|'; the asset name itself holds a line break, so the
		// expected value shows it over two lines.
		assertEquals("Gabelstapler\nTyp X\n|INV-2000|Stapler", JobRunner.query(DB,
				"SELECT f.assetname, f.inventorynumber, l.text FROM FIXEDASSET_T f JOIN FIXEDASSETLS_T l ON l.oidobject = f.objectid WHERE f.code = 'A2000'"));
		// the area takes life, method, percentage and values of the acquisition record
		assertEquals("4|4|CM_LIN|25|24000|2026-02-01", JobRunner.query(DB,
				"SELECT a.periodinyears, a.resperiodinyears, a.oiddepreciationmethod, CAST(a.depreciationpercent AS DECIMAL(10,2)), "
						+ "CAST(a.acquisitionvalue AS DECIMAL(20,2)), CAST(a.deprstartdate AS DATE) FROM FIXEDASSETAREA_T a "
						+ "JOIN FIXEDASSET_T f ON f.objectid = a.oidfixedasset WHERE f.code = 'A2000'"));
		assertEquals("0|24000|2026-02-01", AssetTestData.transactions(DB, "A2000"));
		// quantity unit, cost centre, cost unit and supplier of the record; the opening transaction takes over supplier and unit
		assertEquals("QU_ST|CCB4100|CUB1|PAS1", JobRunner.query(DB, "SELECT oidquantityunit, oidcostcenter, oidcostunit, oidsupplieraccount FROM FIXEDASSET_T WHERE code = 'A2000'"));
		assertEquals("PAS1|QU_ST", JobRunner.query(DB, "SELECT t.oidpersonalaccount, t.oidquantityunit FROM FIXEDASSETTRANSACTION_T t JOIN FIXEDASSET_T f ON f.objectid = t.oidfixedasset WHERE f.code = 'A2000'"));
	}

	@Test
	void lineWithWrongFieldCountStopsTheImport() throws Exception {
		Path bad = sDir.resolve("bad.txt");
		Files.write(bad, "AC1;A3000;too;few;fields\n".getBytes(StandardCharsets.UTF_8));
		// The overload with 1 in front is the one used where the call is expected to fail; the
		// node it returns carries the exception and message.
		JsonNode error = sRunner.run(1, IMPORT, "executeFAFileImport", json(sDir, bad.toString(), JobRunner.resource("/asset/transactions.txt").toString()));
		// endsWith matches the exception by its simple name whatever its package; the whole node
		// is shown if the assertion fails.
		assertTrue(error.get("exception").asText().endsWith("BusinessDomainException"), error.toString());
		// The line with too few fields leaves no asset behind: no row with code A3000 exists after
		// the failed import.
		assertEquals("0", JobRunner.query(DB, "SELECT COUNT(*) FROM FIXEDASSET_T WHERE code = 'A3000'"));
	}
}
