/*
 * Checks the fal screen, which flips between a button and a ghazal text. The ghazal texts are read
 * through FalHafez's private ReadText by reflection, once for each id in fal_files. The first test
 * opens the page from the main page, flips it to a ghazal and back, then closes it. The other
 * tests check the back button's images and that no ghazal file is blank.
 */
package rendafen.ZekrAyamHafte;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rendafen.ZekrAyamHafte.ZekrPageTest.press;

import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FalHafezTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own freshly set-up
	 * activity.
	 */
	private final FalHafez fal = Robolectric.buildActivity(FalHafez.class).setup().get();

	private List<String> ghazals() throws Exception {
		// ReadText is private, so it is looked up by name with an int parameter and opened with
		// setAccessible.
		Method read = FalHafez.class.getDeclaredMethod("ReadText", int.class);
		read.setAccessible(true);
		List<String> texts = new ArrayList<String>();
		for (int id : fal.fal_files)
			texts.add((String) read.invoke(fal, id));
		return texts;
	}

	@Test
	public void falButtonOpensAGhazalPageThatFlipsAndCloses() throws Exception {
		FalHafez page = (FalHafez) ZekrPageTest.openFromMainPage(R.id.btn_fal);
		ViewFlipper flipper = page.findViewById(R.id.fal_flipview);
		View button = page.findViewById(R.id.falbtn);
		// Before any tap the flipper shows the button, and the button must be running an
		// AlphaAnimation.
		assertSame(button, flipper.getCurrentView());
		assertTrue(button.getAnimation() instanceof AlphaAnimation);

		button.performClick();
		TextView text = page.findViewById(R.id.fal_text);
		assertSame(text.getParent(), flipper.getCurrentView());
		// The shown text must equal one of the file texts exactly, so any trimming or added prefix
		// in FalHafez would fail here.
		assertTrue(ghazals().contains(text.getText().toString()));
		// Tapping the text must flip back to the button.
		text.performClick();
		assertSame(button, flipper.getCurrentView());

		Menu menu = new RoboMenu(page);
		assertTrue(page.onCreateOptionsMenu(menu) && menu.findItem(R.id.menu_settings) != null);
		page.findViewById(R.id.btn_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void backButtonShowsItsPressedImage() {
		// A move after down must keep bck_2, which is why the pressed image is expected both
		// times.
		press(fal.findViewById(R.id.btn_back), R.drawable.bck_2, MotionEvent.ACTION_MOVE, R.drawable.bck_2);
	}

	@Test
	public void everyGhazalFileHasText() throws Exception {
		// A file that holds only whitespace counts as empty.
		for (String text : ghazals())
			assertFalse(text.trim().isEmpty());
	}
}
