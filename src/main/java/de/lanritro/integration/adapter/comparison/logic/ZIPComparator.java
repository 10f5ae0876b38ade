/*
 * Compares the input document with the expected result as ZIP archives by writing both to
 * temporary files and letting zipdiff's DifferenceCalculator list differences, with entry
 * timestamps ignored. Deletion of both files is attempted afterwards whether or not the comparison
 * succeeds.
 */
package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.adapter.comparison.logic.utils.ComparisonUtils;
import de.lanritro.integration.util.config.X4ConfigFactory;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.File;
import java.util.Random;

import org.apache.commons.io.FileUtils;

import net.diibadaaba.zipdiff.DifferenceCalculator;
import net.diibadaaba.zipdiff.Differences;

public final class ZIPComparator implements Comparator
{
	@Override
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		byte[] expectedInput = ComparisonUtils.getBytesFromUrl(config.getExpectedResult());

		return compareZips(processInput, expectedInput);

	}

	private static boolean compareZips(X4Document processInput, byte[] expectedInput) throws X4ComparisonException
	{
		// A missing document or missing expected bytes counts as a mismatch rather than an error.
		if (processInput == null || expectedInput == null) {
			return false;
		}

		File fileDir = null;
		File inputFile = null;
		File expectedFile = null;

		try {
			Random random = new Random();

			// The directory comes from the x4/temporaryDir setting and is created if absent; it is
			// not removed afterwards.
			String tmpDir = X4ConfigFactory.get().getValue("x4/temporaryDir");
			fileDir = new File(tmpDir);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}

			// Nanosecond time plus a random number from 0 to 99 keeps the two names apart and
			// lowers the chance of collisions between concurrent calls.
			inputFile = new File(tmpDir, "cmpAdapter1" + System.nanoTime() + random.nextInt(100) + ".tmp");
			expectedFile = new File(tmpDir, "cmpAdapter2" + System.nanoTime() + random.nextInt(100) + ".tmp");

			FileUtils.writeByteArrayToFile(inputFile, processInput.getAsByteArray());
			FileUtils.writeByteArrayToFile(expectedFile, expectedInput);

			DifferenceCalculator diffCalculator = new DifferenceCalculator(inputFile, expectedFile);
			diffCalculator.setIgnoreTimestamps(true);

			Differences differences = diffCalculator.getDifferences();
			return !differences.hasDifferences();
		} catch (Exception ex) {
			throw new X4ComparisonException(ex);
		} finally {
			// Deletion happens here so the files are removed even when writing or comparing
			// throws.
			if (inputFile != null) {
				inputFile.delete();
			}
			if (expectedFile != null) {
				expectedFile.delete();
			}
		}
	}

}
