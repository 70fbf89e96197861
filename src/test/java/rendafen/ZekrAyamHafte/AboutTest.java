/*
 * Checks the about screen as it is reached from the main page: its text, the credits toast, its
 * menu and the back button. A second test presses the credits button and checks both of its
 * images.
 */
package rendafen.ZekrAyamHafte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rendafen.ZekrAyamHafte.ZekrPageTest.press;

import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutButtonOpensThePageWithItsCredits() throws Exception {
		About page = (About) ZekrPageTest.openFromMainPage(R.id.about);
		ViewGroup column = (ViewGroup) page.findViewById(R.id.lblSite).getParent();
		// The third child of the column that holds lblSite must carry the about text, so
		// reordering that layout breaks this check.
		assertEquals(page.getString(R.string.About_Text), ((TextView) column.getChildAt(2)).getText().toString());

		page.findViewById(R.id.aboutBtnCrt).performClick();
		assertEquals(page.getString(R.string.crt), ShadowToast.getTextOfLatestToast());
		Menu menu = new RoboMenu(page);
		// The && makes the menu lookup run only when onCreateOptionsMenu returns true.
		assertTrue(page.onCreateOptionsMenu(menu) && menu.findItem(R.id.menu_settings) != null);
		page.findViewById(R.id.aboutBtnBack).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void creditsButtonShowsItsPressedImage() {
		View crt = Robolectric.buildActivity(About.class).setup().get().findViewById(R.id.aboutBtnCrt);
		// Down must show crt_2 and up must bring back crt_1.
		press(crt, R.drawable.crt_2, MotionEvent.ACTION_UP, R.drawable.crt_1);
	}
}
