/*
 * Parses the expected result and the input document as XML with XMLUnit and reports whether they
 * are identical, or merely similar when compareSimilar is set.
 */
package de.lanritro.integration.adapter.comparison.logic;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;
import de.lanritro.integration.adapter.comparison.logic.utils.ComparisonUtils;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.ByteArrayInputStream;

import org.custommonkey.xmlunit.Diff;
import org.custommonkey.xmlunit.XMLUnit;
import org.xml.sax.InputSource;

public final class XMLComparator implements Comparator
{
	@Override
	public boolean compare(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		return compareXml(processInput, config);
	}

	public static boolean compareXml(X4Document processInput, Configuration config) throws X4ComparisonException
	{
		try {
			byte[] expectedInput = ComparisonUtils.getBytesFromUrl(config.getExpectedResult());
			// These XMLUnit settings are static and process-wide, so each comparison sets all four
			// right before building its Diff.
			XMLUnit.setIgnoreWhitespace(config.isIgnoreWhitespace());
			XMLUnit.setNormalizeWhitespace(config.isNormalizeWhitespace());
			XMLUnit.setIgnoreComments(config.isIgnoreComments());
			XMLUnit.setIgnoreDiffBetweenTextAndCDATA(config.isIgnoreCDataAndTextDiff());
			// The expected result is the control document and the input is the test document.
			Diff diff = new Diff(new InputSource(new ByteArrayInputStream(expectedInput)), new InputSource(processInput.getAsInputStream()));
			if (config.isCompareSimilar()) {
				return diff.similar();
			} else {
				return diff.identical();
			}
		} catch (Exception ex) {
			// Parse errors and loading failures alike are wrapped as X4ComparisonException.
			throw new X4ComparisonException(ex);
		}
	}

}
