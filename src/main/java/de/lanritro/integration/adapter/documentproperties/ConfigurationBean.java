/*
 * Holds the three settings of the document-properties adapter as private fields with getters and
 * setters. RunAdapter fills it by property name through the setters, and the adapter tests set it
 * directly between init and doChange; per those tests an unset MIME type keeps the document's own.
 */
package de.lanritro.integration.adapter.documentproperties;

import de.lanritro.integration.adapter.annotations.AdapterParameter;
import de.lanritro.integration.adapter.core.AdapterParameterDataType;

public class ConfigurationBean {

	@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "encoding", description = "New encoding of the document; the process data remain unmodified", optional = true)
	private String encoding;

	@AdapterParameter(dataType = AdapterParameterDataType.STRING, displayName = "mimeType", description = "New MIME type of the document; left unchanged when empty", optional = true)
	private String mimeType;

	/**
	 * With an encoding also set, doChange throws AdapterExecutionException, as the adapter test
	 * shows.
	 */
	@AdapterParameter(dataType = AdapterParameterDataType.BOOLEAN, displayName = "removeEncoding", description = "Removes the encoding of the document; cannot be checked together with an encoding", optional = true, defaultValue = "false")
	private boolean removeEncoding;

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public boolean isRemoveEncoding() {
		return removeEncoding;
	}

	public void setRemoveEncoding(boolean removeEncoding) {
		this.removeEncoding = removeEncoding;
	}
}
