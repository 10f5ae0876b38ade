/*
 * Reads everything behind a URL string into a byte array and wraps any failure in
 * X4ComparisonException.
 */
package de.lanritro.integration.adapter.comparison.logic.utils;

import de.lanritro.integration.adapter.comparison.exception.X4ComparisonException;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public final class ComparisonUtils {
	
	public static final byte[] getBytesFromUrl(final String inputUrl) throws X4ComparisonException {
			InputStream input = null;
			byte[] output = null;
			try {
				input = new URL(inputUrl).openStream();
				output = IOUtils.toByteArray(input);
			}
			catch (Exception e) {
				// Every failure, from a malformed URL string to a read error, surfaces as one
				// checked exception type.
				throw new X4ComparisonException(e);
			}
			finally {
				if (input != null) {
					try {
						input.close();
					}
					catch (Exception e) {
						throw new X4ComparisonException(e);
					}
				}
			}
			return output;
	}

}
