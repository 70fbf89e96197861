/*
 * Tests the main page: today's weekday, zikr and Persian date images, the scrolling hadith, the
 * pressed images of two buttons, and shamsi on chosen dates. A shared page is built for each test,
 * while the static press and openFromMainPage helpers are also used by AboutTest and FalHafezTest.
 * Images are compared through Launch.shown by the resource id each drawable was created from.
 */
package rendafen.ZekrAyamHafte;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rendafen.ZekrAyamHafte.Launch.shown;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZekrPageTest {

	private final ZekrPage page = Robolectric.buildActivity(ZekrPage.class).setup().get();

	/** Touches the button down, then with another action, and checks the image each leaves. */
	static void press(View button, int pressed, int otherAction, int normal) {
		// The arguments are downTime, eventTime, action, x, y and metaState, so only the action
		// matters to the listener.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(pressed, shown(button));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, otherAction, 0, 0, 0));
		assertEquals(normal, shown(button));
	}

	/** Taps the view with that id on a new main page and starts the activity that the tap asks for. */
	static Activity openFromMainPage(int id) throws Exception {
		ZekrPage main = Robolectric.buildActivity(ZekrPage.class).setup().get();
		main.findViewById(id).performClick();
		// getNextStartedActivity returns the intent that the click asked for, and Launch.start
		// builds that activity from it.
		return Launch.start(shadowOf(main).getNextStartedActivity());
	}

	private List<String> hadiths() throws Exception {
		Method read = ZekrPage.class.getDeclaredMethod("ReadText", int.class);
		read.setAccessible(true);
		// The hadith file is one text with pieces separated by the letter M, so a stray capital M
		// inside a hadith would split it in two.
		return Arrays.asList(((String) read.invoke(page, R.raw.h)).split("M"));
	}

	private int shownAt(int id) {
		return shown(page.findViewById(id));
	}

	@Test
	public void pageShowsTodayAndCloses() throws Exception {
		Calendar now = Calendar.getInstance();
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so day is 0 for Sunday and 6 for
		// Saturday, which matches the order of both arrays below.
		int day = now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int[] names = { R.drawable.em_yeshanbe, R.drawable.em_doshanbe, R.drawable.em_seshanbe,
				R.drawable.em_chshanbe, R.drawable.em_panshanbe, R.drawable.em_jome, R.drawable.em_shanbe };
		int[] zikrs = { R.drawable.yeshanbe, R.drawable.doshanbe, R.drawable.seshanbe,
				R.drawable.charshanbe, R.drawable.panshanbe, R.drawable.jom, R.drawable.shanbe };
		assertEquals(names[day], shownAt(R.id.tday));
		assertEquals(zikrs[day], shownAt(R.id.tzekr));

		// shamsi takes the Gregorian year, month and day as strings, with the month counted from
		// 1, and returns {day, month, year}.
		int[] date = page.shamsi("" + now.get(Calendar.YEAR), "" + (now.get(Calendar.MONTH) + 1),
				"" + now.get(Calendar.DAY_OF_MONTH));
		int[] months = { R.drawable.far, R.drawable.ordi, R.drawable.khor, R.drawable.tir, R.drawable.mor,
				R.drawable.shahr, R.drawable.mehr, R.drawable.ab, R.drawable.az, R.drawable.day, R.drawable.bah,
				R.drawable.es };
		// The month is 1 for the first entry, so it is shifted down by one to index the array.
		assertEquals(months[date[1] - 1], shownAt(R.id.img_mah));
		// The digits are the day's tens and units, then the year's thousands, hundreds, tens and
		// units, with the thousands fixed at 1; for {5, 1, 1405} that gives 0, 5, 1, 4, 0, 5.
		int[] digits = { date[0] / 10, date[0] % 10, 1, date[2] / 100 % 10, date[2] / 10 % 10, date[2] % 10 };
		int[] places = { R.id.rooz_dahgan, R.id.rooz_yekan, R.id.sal_hezargan, R.id.sal_sadgan, R.id.sal_dahgan,
				R.id.sal_yekan };
		for (int i = 0; i < places.length; i++)
			assertEquals(R.drawable.n0 + digits[i], shownAt(places[i]));

		TextView scroll = page.findViewById(R.id.txtScroll);
		String text = scroll.getText().toString();
		// The marquee text needs its view selected to scroll, and it starts with two tabs that are
		// stripped before it is matched to a hadith.
		assertTrue(scroll.isSelected() && text.startsWith("\t\t"));
		assertTrue(hadiths().contains(text.substring(2)));
		// The flipper must be showing its second child.
		assertEquals(1, ((ViewFlipper) page.findViewById(R.id.flp)).getDisplayedChild());

		page.findViewById(R.id.close).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void buttonsShowTheirPressedImage() {
		press(page.findViewById(R.id.btn_fal), R.drawable.fal_2, MotionEvent.ACTION_UP, R.drawable.fal_1);
		press(page.findViewById(R.id.about), R.drawable.abt_2, MotionEvent.ACTION_CANCEL, R.drawable.abt_1);
	}

	@Test
	public void shamsiFollowsTheCalendarOnEachBranch() {
		// 31-day months after day 79, and the leap February before it
		assertArrayEquals(new int[] { 5, 1, 1405 }, page.shamsi("2026", "03", "25"));
		// 20 March 2024 must map to {1, 1, 1403}, the first day of the year.
		assertArrayEquals(new int[] { 1, 1, 1403 }, page.shamsi("2024", "03", "20"));
		// day 186 of the year is 31 Shahrivar, the next 1 Mehr
		assertArrayEquals(new int[] { 31, 6, 1405 }, page.shamsi("2026", "09", "22"));
		assertArrayEquals(new int[] { 1, 7, 1405 }, page.shamsi("2026", "09", "23"));
		// 30-day months
		assertArrayEquals(new int[] { 14, 7, 1405 }, page.shamsi("2026", "10", "06"));
		assertArrayEquals(new int[] { 30, 7, 1405 }, page.shamsi("2026", "10", "22"));
		// before day 79: a common year after a leap one and after a common one, the last day of
		// Dey, and a leap year
		assertArrayEquals(new int[] { 12, 10, 1403 }, page.shamsi("2025", "01", "01"));
		assertArrayEquals(new int[] { 11, 10, 1404 }, page.shamsi("2026", "01", "01"));
		assertArrayEquals(new int[] { 30, 10, 1403 }, page.shamsi("2025", "01", "19"));
		assertArrayEquals(new int[] { 11, 10, 1402 }, page.shamsi("2024", "01", "01"));
	}

	@Test
	public void hadithFileGivesAHundredPieces() throws Exception {
		// The file must split into at least a hundred pieces.
		assertTrue(hadiths().size() >= 100);
	}
}
