/* Stand-in for the integration server's adapter API, which is not to be had here. */
package de.lanritro.integration.util.x4documents;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

/** A document over a byte array. */
public class ByteArrayBasedImpl implements X4Document
{
	private final byte[] data;

	private String encoding;

	private String mimeType;

	public ByteArrayBasedImpl(byte[] data, String encoding, String mimeType)
	{
		this.data = data;
		this.encoding = encoding;
		this.mimeType = mimeType;
	}

	@Override
	public byte[] getAsByteArray()
	{
		return data;
	}

	/** Decodes with the document's encoding where it has one, else with the platform's default. */
	@Override
	public String getAsString()
	{
		return new String(data, encoding == null ? Charset.defaultCharset() : Charset.forName(encoding));
	}

	@Override
	public InputStream getAsInputStream()
	{
		return new ByteArrayInputStream(data);
	}

	@Override
	public String getEncoding()
	{
		return encoding;
	}

	@Override
	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	@Override
	public String getMimeType()
	{
		return mimeType;
	}

	@Override
	public void setMimeType(String mimeType)
	{
		this.mimeType = mimeType;
	}
}
