/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogHelper
{
	private static final Logger LOGGER = LoggerFactory.getLogger(LogHelper.class);

	public static void generalError(Exception e)
	{
		LOGGER.error(e.getMessage(), e);
	}
}
