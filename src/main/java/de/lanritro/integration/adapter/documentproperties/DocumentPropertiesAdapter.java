/*
 * Adapter offering one "Change" operation that rewrites a document's encoding and MIME type from
 * configured values. doChange reads the settings from the configuration bean and checks that an
 * encoding and the remove flag are not both given. Byte-array based documents are copied before
 * the changes are applied. Any other document is changed in place. Every failure is rethrown as
 * AdapterExecutionException.
 */
package de.lanritro.integration.adapter.documentproperties;

import com.google.common.base.Strings;

import de.lanritro.integration.adapter.annotations.AdapterDescription;
import de.lanritro.integration.adapter.annotations.AdapterOperation;
import de.lanritro.integration.adapter.core.AdapterExecutionException;
import de.lanritro.integration.adapter.core.BaseAdapter;
import de.lanritro.integration.server.license.Reaction;
import de.lanritro.integration.server.license.RequiresLicense;
import de.lanritro.integration.util.x4documents.ByteArrayBasedImpl;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequiresLicense(violationReaction = Reaction.Log)
@AdapterDescription(
		displayName = "Document Properties Changer",
		category = "X4 Tools",
		description = "Reads and changes properties of a so-called X4Document used internally by X4 in order to transport process "
				+ "data. Only internally used document properties are changed with this adapter which can alter the execution "
				+ "behaviour of some adapters (but it has no influence on XSL mappings). The process data in the document itself "
				+ "remain unmodified.",
		configurationBeanClass = ConfigurationBean.class,
		version = "1.1.0")
public class DocumentPropertiesAdapter extends BaseAdapter {
	
	/**
	 * getConfigurationBean returns this same instance, so the values set on it are what each
	 * doChange call reads.
	 */
	private ConfigurationBean confBean = new ConfigurationBean();
	private final static Logger LOGGER = LoggerFactory.getLogger(DocumentPropertiesAdapter.class);
	public Object getConfigurationBean() {
		return confBean;
	}
	
	@AdapterOperation(name = "Change")
	public X4Document doChange(X4Document input) {
		String newEncoding = confBean.getEncoding();
		String newMimeType = confBean.getMimeType();
		boolean removeEncoding = confBean.isRemoveEncoding();
		X4Document inputCopy = null;
		try {
			// Runs before any copy is made, so conflicting settings leave the input untouched. The
			// exception it throws is caught below and wrapped in another
			// AdapterExecutionException.
			validateParameters(newEncoding, removeEncoding);
			
			// Only byte-array based documents are copied. Any other document type is changed
			// in place and returned.
			if (input instanceof ByteArrayBasedImpl) {
				inputCopy = X4DocumentFactory.createX4Document(input.getAsByteArray(), 
														   	   input.getEncoding(), 
														       input.getMimeType());
			}
			else {
				inputCopy = input;
			}
			// inputCopy is null only when input is null, because null fails the instanceof check
			// and falls to the in-place branch. A null input is returned as null with no changes.
			if (inputCopy != null) {
				
				// With encoding "UTF-8" and removeEncoding false, the encoding is set. With an
				// empty encoding and removeEncoding false, neither branch runs and the encoding
				// stays as it was.
				if (!Strings.isNullOrEmpty(newEncoding) && !removeEncoding) {
					inputCopy.setEncoding(newEncoding);
					LOGGER.debug("Encoding was successfully set");
				}
				else if (removeEncoding) {
					// Clears the encoding on the returned document. A byte-array based input document
					// keeps its own encoding.
					inputCopy.setEncoding(null);
					LOGGER.debug("Encoding was successfully removed");
				}
				
				// A null or empty MIME type leaves the document's MIME type unchanged. The MIME type
				// cannot be removed this way.
				if (!Strings.isNullOrEmpty(newMimeType)) {
					inputCopy.setMimeType(newMimeType);
					LOGGER.debug("MIME Type was successfully set");
				}
			}
			
			return inputCopy;
		}
		catch (final Exception e) {
			throw new AdapterExecutionException(e);
		}
	}
		
	private void validateParameters(String newEncoding, boolean removeEncoding) {
		if (!Strings.isNullOrEmpty(newEncoding) && removeEncoding) {
			throw new AdapterExecutionException("Cannot have an encoding set and removeEncoding checked at the same time.");
		}
	}
	
}
