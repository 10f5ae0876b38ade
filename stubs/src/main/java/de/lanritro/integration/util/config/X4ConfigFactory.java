/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.util.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The server's settings, read from x4.properties on the class path. */
public final class X4ConfigFactory
{
	private static X4ConfigFactory instance;

	private final Properties settings = new Properties();

	private X4ConfigFactory() throws IOException
	{
		try (InputStream in = X4ConfigFactory.class.getResourceAsStream("/x4.properties")) {
			settings.load(in);
		}
	}

	public static synchronized X4ConfigFactory get()
	{
		if (instance == null) {
			try {
				instance = new X4ConfigFactory();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return instance;
	}

	public String getValue(String key)
	{
		return settings.getProperty(key);
	}
}
