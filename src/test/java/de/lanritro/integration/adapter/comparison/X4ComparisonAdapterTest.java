/*
 * Tests X4ComparisonAdapter.doCompare by writing the expected result to a temporary file,
 * comparing an input document against it with one method and some settings, and reading the
 * status: 1 for a match, 0 for a mismatch, -1 when the comparison fails. The three compare helpers
 * chain from text to bytes to document. Each call builds a new adapter and Status, so the status
 * field belongs to the last comparison.
 */
package de.lanritro.integration.adapter.comparison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.integration.adapter.comparison.data.Configuration;
import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class X4ComparisonAdapterTest
{
	@TempDir
	Path dir;

	private Status status;

	private X4Document compare(String method, byte[] input, byte[] expected, Consumer<Configuration> settings) throws Exception
	{
		return compare(method, X4DocumentFactory.createX4Document(input, "UTF-8", "application/octet-stream"), expected, settings);
	}

	private X4Document compare(String method, X4Document input, byte[] expected, Consumer<Configuration> settings) throws Exception
	{
		X4ComparisonAdapter adapter = new X4ComparisonAdapter();
		status = new Status();
		adapter.init(status, 1L);
		Configuration config = adapter.getConfigurationBean();
		config.setComparisonMethod(method);
		// The expected result is passed as a file URI string, and the same file is overwritten on
		// each call.
		config.setExpectedResult(Files.write(dir.resolve("expected"), expected).toUri().toString());
		// Settings run last, so a test can replace the expected result, as the missing-file case
		// does.
		settings.accept(config);
		return adapter.doCompare(input);
	}

	private int compare(String method, String input, String expected, Consumer<Configuration> settings) throws Exception
	{
		compare(method, input.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8), settings);
		return status.getStatus();
	}

	@Test
	void byteComparisonGivesOkAndTheInputBackOnlyForTheSameBytes() throws Exception
	{
		byte[] bytes = {1, 2, 3};
		X4Document input = X4DocumentFactory.createX4Document(bytes, null, null);
		// A match returns the very input instance, not a copy; the second call shows method names
		// match regardless of case.
		assertSame(input, compare("byte", input, bytes, config -> {}));
		assertEquals(1, status.getStatus());

		compare("BYTE", new byte[] {1, 2, 4}, bytes, config -> {});
		assertEquals(0, status.getStatus());
	}

	@Test
	void textComparisonReadsTheExpectedResultInTheGivenEncoding() throws Exception
	{
		byte[] umlauts = "Grüße".getBytes(StandardCharsets.UTF_8);
		// The encoding still works with surrounding spaces, so it is trimmed. Read as UTF-8, the
		// Latin-1 bytes for ü and ß don't give the same text, hence 0.
		compare("TEXT", umlauts, "Grüße".getBytes(StandardCharsets.ISO_8859_1), config -> config.setEncoding(" ISO-8859-1 "));
		assertEquals(1, status.getStatus());
		compare("TEXT", umlauts, "Grüße".getBytes(StandardCharsets.ISO_8859_1), config -> config.setEncoding("UTF-8"));
		assertEquals(0, status.getStatus());
	}

	@Test
	void textComparisonIgnoresOrNormalizesWhitespace() throws Exception
	{
		// By default whitespace must match exactly. Normalizing is expected to turn "a  b\n c"
		// into "a b c" but can't add the missing space in "ab c"; ignoring drops all whitespace,
		// so both sides become "abc". Empty input differs from "a" but equals an empty expected
		// result.
		assertEquals(0, compare("TEXT", "a  b\n c", "a b c", config -> {}));
		assertEquals(1, compare("TEXT", "a  b\n c", "a b c", config -> config.setNormalizeWhitespace(true)));
		assertEquals(0, compare("TEXT", "ab c", "a b c", config -> config.setNormalizeWhitespace(true)));
		assertEquals(1, compare("TEXT", "ab c", "a b c", config -> config.setIgnoreWhitespace(true)));
		assertEquals(0, compare("TEXT", "", "a", config -> {}));
		assertEquals(1, compare("TEXT", "", "", config -> {}));
	}

	@Test
	void xmlComparisonFollowsItsSettings() throws Exception
	{
		String ordered = "<r><a>1</a><b>2</b></r>";
		String reordered = "<r><b>2</b><a>1</a></r>";
		// By default sibling order, comments, whitespace between tags and CDATA against plain text
		// all count; each setting below relaxes the matching one.
		assertEquals(0, compare("XML", reordered, ordered, config -> {}));
		assertEquals(1, compare("XML", reordered, ordered, config -> config.setCompareSimilar(true)));

		String commented = "<r><!-- note --><a>1</a></r>";
		assertEquals(0, compare("XML", commented, "<r><a>1</a></r>", config -> {}));
		assertEquals(1, compare("XML", commented, "<r><a>1</a></r>", config -> config.setIgnoreComments(true)));

		String spaced = "<r>\n  <a>1</a>\n</r>";
		assertEquals(0, compare("XML", spaced, "<r><a>1</a></r>", config -> {}));
		assertEquals(1, compare("XML", spaced, "<r><a>1</a></r>", config -> config.setIgnoreWhitespace(true)));

		String cdata = "<r><a><![CDATA[1]]></a></r>";
		assertEquals(0, compare("XML", cdata, "<r><a>1</a></r>", config -> {}));
		assertEquals(1, compare("XML", cdata, "<r><a>1</a></r>", config -> config.setIgnoreCDataAndTextDiff(true)));
	}

	/**
	 * Builds a zip with entries a.txt and b.txt, each holding its own name followed by content and
	 * stamped with the given time. The stream is closed before the bytes are taken so the archive
	 * is complete.
	 */
	private static byte[] zip(long time, String content) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String name : new String[] {"a.txt", "b.txt"}) {
				ZipEntry entry = new ZipEntry(name);
				entry.setTime(time);
				zip.putNextEntry(entry);
				zip.write((name + content).getBytes(StandardCharsets.UTF_8));
			}
		}
		return bytes.toByteArray();
	}

	@Test
	void zipComparisonIgnoresTimestampsButNotContent() throws Exception
	{
		// These archives differ only in entry times, which the comparison ignores; the next pair
		// differs only in content, a.txtx against a.txty, which it doesn't.
		compare("ZIP", zip(1_000_000_000_000L, "x"), zip(1_500_000_000_000L, "x"), config -> {});
		assertEquals(1, status.getStatus());
		compare("ZIP", zip(1_000_000_000_000L, "x"), zip(1_000_000_000_000L, "y"), config -> {});
		assertEquals(0, status.getStatus());
	}

	@Test
	void emptyComparisonAcceptsOnlyAnEmptyInput() throws Exception
	{
		// EMPTY ignores the expected file, and a single space counts as content.
		assertEquals(1, compare("EMPTY", "", "ignored", config -> {}));
		assertEquals(0, compare("EMPTY", " ", "", config -> {}));
	}

	@Test
	void aFailedComparisonGivesErrorAndTheErrorDocument() throws Exception
	{
		// A null method makes the comparison fail: status -1 and a text/plain error document
		// holding the exception's text.
		X4Document result = compare(null, new byte[] {1}, new byte[] {1}, config -> {});
		assertEquals(-1, status.getStatus());
		assertEquals("text/plain", result.getMimeType());
		assertTrue(result.getAsString().contains("comparisonMethod must not be null"));

		// The URI points at a file never written, so reading the expected result fails with
		// FileNotFoundException.
		result = compare("BYTE", new byte[] {1}, new byte[] {1}, config -> config.setExpectedResult(dir.resolve("missing").toUri().toString()));
		assertEquals(-1, status.getStatus());
		assertTrue(result.getAsString().contains("FileNotFoundException"));
	}
}
