/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.util.x4documents;

import java.io.InputStream;

public interface X4Document
{
	byte[] getAsByteArray();

	String getAsString();

	InputStream getAsInputStream();

	String getEncoding();

	void setEncoding(String encoding);

	String getMimeType();

	void setMimeType(String mimeType);
}
