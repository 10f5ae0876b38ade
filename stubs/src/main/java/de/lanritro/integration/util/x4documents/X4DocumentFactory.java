/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.util.x4documents;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public final class X4DocumentFactory
{
	public static X4Document createX4Document(byte[] data, String encoding, String mimeType)
	{
		return new ByteArrayBasedImpl(data, encoding, mimeType);
	}

	/** The error document that an adapter returns in place of its input: the exception's stack trace. */
	public static X4Document createX4Document(Exception e)
	{
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		return createX4Document(trace.toString().getBytes(StandardCharsets.UTF_8), "UTF-8", "text/plain");
	}
}
