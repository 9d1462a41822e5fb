package com.branerix.igf.py.selfservice;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import com.dravodor.base.configuration.Settings;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * The documents published to an employee's self service lie in the folder
 * {@code <selfservice.dir>/<company object id>/<personnel number>} (setting {@value #DIR}, default
 * {@code selfservice} under the home folder).
 */
public class SelfServiceHelper {

	public static final String DIR = "selfservice.dir";

	/** The folder of the employee's self-service documents. */
	public static File getSelfServiceFolder(Employee employee) {
		File root = Settings.resolve(Settings.get(DIR, "selfservice"));
		// The personnel number becomes the folder name through String.valueOf and sits under the
		// folder named after the company's object id.
		return new File(new File(root, employee.getPCompany().getObjectid()), String.valueOf(employee.getPersonnelnumber()));
	}

	/** Deletes the employee's self-service documents with their folder. */
	public static void deleteSelfServiceDocuments(Employee employee) {
		Path folder = getSelfServiceFolder(employee).toPath();
		// A missing folder means there is nothing to delete, and no error is raised.
		if (!Files.exists(folder)) {
			return;
		}
		try (Stream<Path> paths = Files.walk(folder)) {
			// Reverse order puts each path before the folder that holds it, so contents are
			// deleted first and every folder is empty when its turn comes.
			for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
				Files.delete(p);
			}
		} catch (IOException e) {
			// The first failed delete ends the loop and leaves the remaining files in place.
			throw new UncheckedIOException(e);
		}
	}
}
