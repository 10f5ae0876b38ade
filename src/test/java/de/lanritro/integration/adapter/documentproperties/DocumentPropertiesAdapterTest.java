/*
 * Tests DocumentPropertiesAdapter.doChange on a two-byte UTF-8 text/plain document. It must return
 * a copy with the new encoding or MIME type and the same bytes while the input keeps its own. It
 * must do so also for a document of another X4Document class, and must clear the encoding, or
 * refuse a new one, when removeEncoding is set. Each test calls init before taking and setting the
 * configuration bean.
 */
package de.lanritro.integration.adapter.documentproperties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.lanritro.integration.adapter.core.AdapterExecutionException;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class DocumentPropertiesAdapterTest {

	private final X4Document input = X4DocumentFactory.createX4Document(new byte[] {65, 66}, "UTF-8", "text/plain");

	private ConfigurationBean start(DocumentPropertiesAdapter adapter) throws Exception {
		adapter.init(new Status(), 1L);
		return (ConfigurationBean) adapter.getConfigurationBean();
	}

	@Test
	void changeSetsEncodingAndMimeTypeOnACopy() throws Exception {
		DocumentPropertiesAdapter adapter = new DocumentPropertiesAdapter();
		ConfigurationBean config = start(adapter);
		config.setEncoding("ISO-8859-1");
		config.setMimeType("application/xml");
		X4Document result = adapter.doChange(input);
		assertEquals("ISO-8859-1", result.getEncoding());
		assertEquals("application/xml", result.getMimeType());
		assertArrayEquals(input.getAsByteArray(), result.getAsByteArray());
		assertEquals("UTF-8", input.getEncoding());
		assertEquals("text/plain", input.getMimeType());
	}

	@Test
	void changeKeepsTheDataOfADocumentThatIsNotByteArrayBased() throws Exception {
		// A dynamic proxy forwards every call to input, so the adapter sees the same data through
		// a class other than ByteArrayBasedImpl.
		X4Document other = (X4Document) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {X4Document.class},
				(proxy, method, arguments) -> method.invoke(input, arguments));
		DocumentPropertiesAdapter adapter = new DocumentPropertiesAdapter();
		start(adapter).setMimeType("application/xml");
		X4Document result = adapter.doChange(other);
		assertArrayEquals(new byte[] {65, 66}, result.getAsByteArray());
		assertEquals("application/xml", result.getMimeType());
	}

	@Test
	void removeEncodingClearsItAndRefusesANewEncoding() throws Exception {
		DocumentPropertiesAdapter adapter = new DocumentPropertiesAdapter();
		ConfigurationBean config = start(adapter);
		config.setRemoveEncoding(true);
		X4Document result = adapter.doChange(input);
		assertNull(result.getEncoding());
		assertEquals("text/plain", result.getMimeType());

		// The bean is the adapter's own configuration, so setting an encoding now, with
		// removeEncoding still true, makes the next call throw.
		config.setEncoding("UTF-16");
		assertThrows(AdapterExecutionException.class, () -> adapter.doChange(input));
	}
}
