/*
 * Calls main's static helper subs directly, after a new process and only a create of the activity,
 * so no server or page is needed. Each test compares exact strings or numbers. The cases cover API
 * URL building, hex colour parsing, download detection, marker extraction and file names.
 */
package elbelia.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subs that need neither a screen nor a started activity. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@Before
	public void create() throws Exception {
		AppRun.newProcess();
		Robolectric.buildActivity(main.class).create();
	}

	@Test
	public void apiUrlsJoinTheConfigUrlAndTheAction() throws Exception {
		main._config_url = "http://127.0.0.1:8765/";
		// With a trailing slash the config URL is used as is. Without one, a slash is added, as
		// the third case shows. The parameter pairs are appended in the order given.
		assertEquals("http://127.0.0.1:8765/?frp=GAFC", main._generate_fastroid_api_url("GAFC"));
		assertEquals("http://127.0.0.1:8765/?frpcbbia=SPWPFU&pid=42&uid=7&cbpi=gold&cboi=o1",
				main._generate_fastroid_cafebazaaraddon_api_url_5param("SPWPFU", "pid", "42", "uid", "7", "cbpi", "gold", "cboi", "o1"));
		main._config_url = "http://127.0.0.1:8765";
		assertEquals("http://127.0.0.1:8765/?frpcbbia=X&a=1", main._generate_fastroid_cafebazaaraddon_api_url_2param("X", "a", "1"));
	}

	@Test
	public void hexColoursWithAndWithoutHashAndOfTheWrongLength() throws Exception {
		assertEquals(0xFFFF8800, main._convert_hex_color_to_int("#FF8800"));
		assertEquals(0xFFFF8800, main._convert_hex_color_to_int("FF8800"));
		// A hex string of the wrong length gives 0 rather than an exception. In
		// _parse_hex_or_default, an empty string gives 255 and an unparsable one gives 0.
		assertEquals(0, main._convert_hex_color_to_int("#FFF"));
		assertEquals(240, main._parse_hex_or_default("fO"));
		assertEquals(255, main._parse_hex_or_default(""));
		assertEquals(0, main._parse_hex_or_default("xyz"));
	}

	@Test
	public void downloadableUrlsHaveAListedExtensionAnywhereInAnyCase() throws Exception {
		// The extension is matched anywhere in the URL and in any case, here inside a query value.
		assertTrue(main._fastroid_is_url_downloadabale("https://a.example/view?f=Report.PDF&x=1"));
		assertFalse(main._fastroid_is_url_downloadabale("https://a.example/shop/course"));
	}

	@Test
	public void contentStandsBetweenTheMarkers() throws Exception {
		// The content is what stands between the begin and end markers. A missing end marker, or
		// an end marker before the begin marker, gives "".
		assertEquals("abc", main._extract_fastroid_content("x/110/FastRoidBegin/abc/583/FastRoidEnd/y"));
		assertEquals("", main._extract_fastroid_content("x/110/FastRoidBegin/abc"));
		assertEquals("", main._extract_fastroid_content("/583/FastRoidEnd/abc/110/FastRoidBegin/"));
		// The error marker is normalized to "", and any other reply passes through unchanged.
		assertEquals("", main._normalize_api_result_string("@FastRoid_ES_511014@"));
		assertEquals("NotLogin", main._normalize_api_result_string("NotLogin"));
	}

	@Test
	public void fileNameIsWhatFollowsTheLastSlash() throws Exception {
		// Everything after the last slash is kept, query included. A trailing slash gives "", and
		// input with no slash comes back whole.
		assertEquals("a.pdf?x=1", main._get_filename_from_url("https://a.example/d/a.pdf?x=1"));
		assertEquals("", main._get_filename_from_url("https://a.example/d/"));
		assertEquals("plain", main._get_filename_from_url("plain"));
	}
}
