/*
 * Calls createPlant of the plant foundations servant with plant.json, first as given and then with
 * the company or the location changed. The accepted call must return plant key 01 under head
 * company PC1, in effect from 2020-01-01 and valid from 2024-01-01, and must store the long
 * description. The refused calls must report their messages and leave PLANT_T empty.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY2: plants of a personnel company through the plant foundations servant. */
class PlantFoundationsServantTest {

	private static final String SERVANT = "com.dravodor.personnel.servantimpl.plant.foundations.PlantFoundationsServantImpl";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void createsPlantWithFoundationsFromSystemStart(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py2plant");
		JsonNode plant = runner.run(SERVANT, "createPlant", PayrollData.args("plant.json"), PayrollData.GLOBAL, PayrollData.COMPANY).get("result");
		assertEquals("01", plant.at("/root/plantKey").asText());
		assertEquals("PC1", plant.at("/root/oidHeadCompany").asText());
		// a new plant is in effect from the system start on, valid from the day given
		assertEquals("2020-01-01", plant.at("/history/timePeriod/effectiveFrom").asText());
		assertEquals("2024-01-01", plant.at("/history/timePeriod/tps/validFrom").asText());
		assertEquals("Werk München", JobRunner.query("py2plant",
				"SELECT longdescription FROM PLANTFOUNDATIONS_T WHERE oidplant = '" + plant.at("/root/oidTs/objectid").asText() + "'"));
	}

	@Test
	void refusesPlantOfCompanyWithoutPlantsOrWithoutLocation(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py2refuse");
		String json = PayrollData.args("plant.json");
		// Replacing the quoted "PC1" with "PC2" points the same request at company PC2. The run
		// overload with a leading 1 returns an answer whose message is checked.
		JsonNode noPlants = runner.run(1, SERVANT, "createPlant", json.replace("\"PC1\"", "\"PC2\""), PayrollData.GLOBAL, PayrollData.COMPANY);
		assertTrue(noPlants.get("message").asText().contains("Dont Use Plants"), noPlants.toString());
		// No SQL files are given here, so this run works on the data already loaded into the
		// runner by the call before, with only the location emptied.
		JsonNode noLocation = runner.run(1, SERVANT, "createPlant", json.replace("\"location\": \"München\"", "\"location\": \"\""));
		assertTrue(noLocation.get("message").asText().contains("Betriebsstättensitz fehlt"), noLocation.toString());
		assertEquals("0", JobRunner.query("py2refuse", "SELECT COUNT(*) FROM PLANT_T"));
	}
}
