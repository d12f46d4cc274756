/*
 * JUnit tests for the shared utilities. They cover date arithmetic in DateUtil and AttachmentFile,
 * which answer the same calls alike, and CToken and C3ITUtil token handling. They also cover the
 * file, zip and encryption helpers, logging, and two XStream converters. The first test walks the
 * normal paths and the second the edge cases, and file work happens under a JUnit temporary
 * folder.
 */
package com.evnemex.most.framework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnemex.most.framework.data.util.AttachmentFile;
import com.evnemex.most.framework.data.util.DateUtil;
import com.evnemex.most.framework.data.util.Encryption;
import com.evnemex.most.framework.data.util.FileMaker;
import com.evnemex.most.framework.data.util.FileUtil;
import com.evnemex.most.framework.data.util.ZipUtil;
import com.evnemex.most.framework.log.CommonLogUtil;
import com.evnemex.most.framework.util.C3ITUtil;
import com.evnemex.most.framework.util.CToken;
import com.evnemex.most.framework.xstream.IntegerConverter;
import com.evnemex.most.framework.xstream.WDateConverter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.zip.ZipFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The utilities. */
class UtilitiesTest {

	@TempDir
	Path dir;

	@Test
	void datesTokensFilesAndConverters() throws Exception {
		// DateUtil and its twin AttachmentFile
		assertEquals("20240229", DateUtil.getDateAdd("20240228", 1));
		// Both classes add one day into a leap day. getLastDay gives 29 for a leap February and 28
		// otherwise. A year divisible by 400 is leap, while a century year that isn't is not.
		assertEquals("20240229", AttachmentFile.getDateAdd("20240228", 1));
		assertEquals(29, DateUtil.getLastDay("20240201"));
		assertEquals(28, AttachmentFile.getLastDay("20230201"));
		assertTrue(DateUtil.isLeapYear(2000));
		assertFalse(AttachmentFile.isLeapYear(1900));
		assertEquals("TUE", DateUtil.getDayNameOfWeek("20240305"));
		assertEquals("202403051230", DateUtil.parseDate("2024-03-05 12:30"));
		assertEquals(10, DateUtil.getDateDiff("20240301", "20240311"));
		// getDateDiff is signed: swapping the arguments turns 10 into -10.
		assertEquals(-10, AttachmentFile.getDateDiff("20240311", "20240301"));

		// CToken and C3ITUtil over the 0x1D separator
		String stream = "A" + CToken.DTM_CHAR + "B" + CToken.DTM_CHAR + "C";
		CToken token = new CToken(stream);
		assertEquals("A", token.getToken());
		assertEquals("B", token.getToken());
		assertEquals(3, CToken.getTokenCount(stream, CToken.DTM_CHAR));
		assertEquals("B", CToken.getIndexToken(stream, 2, CToken.DTM_CHAR));
		// getArray puts an empty string at index 0, so the tokens start at index 1, matching the
		// 1-based getIndexToken.
		assertArrayEquals(new String[] { "", "A", "B", "C" }, new CToken(stream).getArray());
		// Two separators in a row yield an empty middle token, while a trailing separator adds no
		// final empty token.
		assertEquals(Arrays.asList("A", "", "B"), C3ITUtil.getMessageTokenizer("A\u001d\u001dB"));
		// The sign is dropped and the digits are padded to five after the $ sign, so -12 gives
		// $00012.
		assertEquals("$00012", C3ITUtil.getErrorCodeProperties("-12"));
		assertEquals("2024-03-05 12:30:45", C3ITUtil.getDateFormat("20240305123045", "yyyy-MM-dd HH:mm:ss"));
		assertEquals("*", C3ITUtil.convertIndexToTier(-3));
		assertEquals(-3, C3ITUtil.convertTierToIndex("*"));

		// FileUtil and FileMaker
		String folder = dir.toString();
		assertEquals(1, FileUtil.makeNewFile(folder, "a.txt", "hello".getBytes(StandardCharsets.UTF_8)));
		assertEquals("hello", new String(FileUtil.getFileBytes(new File(folder, "a.txt")), StandardCharsets.UTF_8));
		// Only the last dot counts, so a.b.txt gives .txt.
		assertEquals(".txt", FileUtil.getExt("a.b.txt"));
		// 1536 divided by 1024 gives 1.5 KB.
		assertEquals("1.5 KB", FileUtil.getFileSize("1536"));
		// The masked name is the prefix, an underscore, 17 digits and the original extension.
		assertTrue(FileUtil.makeMaskFile("report.pdf", "U1").matches("U1_\\d{17}\\.pdf"));
		assertEquals(1, FileUtil.fileDel(folder, "a.txt"));
		assertFalse(new File(folder, "a.txt").exists());
		String made = new File(folder, "made/b.txt").getPath();
		// FileMaker creates the missing made folder and writes the text so that it reads back as
		// UTF-8.
		new FileMaker("b.txt", new File(folder, "made").getPath(), "\uD55C\uAE00").createFile();
		assertEquals("\uD55C\uAE00", new String(Files.readAllBytes(new File(made).toPath()), StandardCharsets.UTF_8));

		// ZipUtil: report.path + packageFilePath + names
		Files.write(dir.resolve("x.txt"), "x".getBytes(StandardCharsets.UTF_8));
		// zipping joins this property directly to the file names, so it needs the trailing
		// separator; the property stays set for the rest of the JVM.
		System.setProperty("report.path", folder + File.separator);
		String zipName = ZipUtil.zipping("", Arrays.asList("x.txt"), "pack");
		assertTrue(zipName.matches("pack_\\d{14}\\.zip"));
		try (ZipFile zip = new ZipFile(new File(folder, zipName))) {
			assertEquals("x", new String(zip.getInputStream(zip.getEntry("x.txt")).readAllBytes(), StandardCharsets.UTF_8));
		}
		assertThrows(IOException.class, () -> ZipUtil.zipping("", Arrays.asList("x.txt", "missing.txt"), "broken"));
		// When a listed file is missing, zipping throws IOException and leaves no partial broken
		// zip in the folder.
		assertEquals(0, new File(folder).list((d, name) -> name.startsWith("broken")).length);

		// Encryption round trip
		Encryption encryption = new Encryption();
		String secret = encryption.makeEncryp("dbPass01");
		// The encrypted text differs from the input, and decryption restores it, even for one
		// character.
		assertNotEquals("dbPass01", secret);
		assertEquals("dbPass01", encryption.makeDecryp(secret));
		assertEquals("x", encryption.makeDecryp(encryption.makeEncryp("x")));

		// CommonLogUtil rounds durations to the second and logs without failing
		CommonLogUtil.out("utilities test line");
		CommonLogUtil.out(2, "timed line");

		// XStream converters
		assertNull(new IntegerConverter().fromString("  "));
		// A blank string converts to null rather than failing, and digits convert to an Integer.
		assertEquals(7, new IntegerConverter().fromString("7"));
		Date date = (Date) new WDateConverter().fromString("2024-03-05 12:30:45.000");
		// Parsed and formatted in the same default zone, the wall-clock time comes back unchanged.
		assertEquals("2024-03-05 12:30:45", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
		TimeZone zone = TimeZone.getDefault();
		try {
			// a half-hour offset, and a summer date in a zone with daylight saving
			for (String id : new String[] { "Asia/Kolkata", "Europe/Berlin" }) {
				// TimeZone.setDefault changes the whole JVM, so the finally block puts the saved
				// zone back for later tests.
				TimeZone.setDefault(TimeZone.getTimeZone(id));
				date = (Date) new WDateConverter().fromString("2024-07-05 12:30:45.000");
				assertEquals("2024-07-05 12:30:45", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date), id);
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void tokenAndDateEdgeRules() throws Exception {
		char d = CToken.DTM_CHAR;
		assertEquals(2, CToken.getTokenCount("A" + d + "B" + d, d));
		assertEquals(0, CToken.getTokenCount("", d));
		assertEquals("", CToken.getIndexToken("A" + d + "B", 3, d));
		CToken short2 = new CToken("A" + d + "B");
		// Asking for three tokens when only two exist returns both, each followed by the
		// separator, and leaves nothing to read.
		assertEquals("A" + d + "B" + d, short2.getTokenGroup(3));
		assertEquals("", short2.getData());
		assertEquals("", short2.getToken());
		// Tokens match despite surrounding spaces, but an empty search string does not match.
		assertTrue(CToken.isTokenOf("KL" + d + " UI " + d + "BD", "UI", d));
		assertFalse(CToken.isTokenOf("KL" + d + "UI", "", d));
		assertEquals(Arrays.asList("A", "B"), C3ITUtil.getMessageTokenizer("A\u001dB\u001d"));
		// An input shorter than the 14 digits used above yields an empty string.
		assertEquals("", C3ITUtil.getDateFormat("2024030512", "yyyy"));
		// The start index is 0-based, and a length past the end is cut at the end.
		assertEquals("ab", C3ITUtil.mid("xab", 1, 9));
		assertEquals(-2, C3ITUtil.convertTierToIndex("-5"));
		assertEquals("", C3ITUtil.convertIndexToTier(0));
		// A null date with zero days added gives today's date, which is the first eight characters
		// of getCurrentDateTime.
		assertEquals(DateUtil.getCurrentDateTime().substring(0, 8), DateUtil.getDateAdd(null, 0));
		// Month 13 and day 40 still pass, so this check is lenient; text that does not parse at
		// all fails.
		assertTrue(DateUtil.isValidDateFormat("yyyyMMdd", "20241340"));
		assertFalse(DateUtil.isValidDateFormat("yyyyMMdd", "x"));
		assertEquals("2024-03-05", DateUtil.formatDateReturnNull("20240305", "yyyyMMdd", "yyyy-MM-dd"));
		assertEquals("2024-03-05", AttachmentFile.formatDateReturnNull("20240305", "yyyyMMdd", "yyyy-MM-dd"));
		// getDays counts both ends, giving three days for a two-day span, and a reversed range
		// gives an empty array.
		assertEquals(0, AttachmentFile.getDays("20240103", "20240101").length);
		assertEquals(3, DateUtil.getDays("20240101", "20240103").length);
		// The preemptive timeout fails the test after five seconds instead of letting a loop that
		// never ends hang the build.
		assertEquals("", assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> DateUtil.NextDateTime("15", "10:00", "Sun,Mon,Tue,Wed,Thu,Fri,Sat")));
		assertEquals("A" + d + "B", CToken.replaceToken("A" + d + "B", "X", 4, d));
		assertEquals("", FileUtil.getExt("noext"));
		assertEquals("999 Bytes", FileUtil.getFileSize("999"));
		assertEquals("0 Bytes", FileUtil.getFileSize("many"));
	}
}
