/*
 * Acts as a hand-driven runner rather than an assertion test: a deque of activities stands in for
 * the back stack. Each tap clicks a view on the top activity, lets the main looper run, reports
 * any new toast, then pushes the activity the tap started or pops the top one if it is finishing.
 * start and shown are static because ZekrPageTest uses them for its own checks.
 */
package rendafen.ZekrAyamHafte;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app in Robolectric as a phone would and prints each screen, then taps the
 * views named in -Dtap (ids, comma separated) one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The top of the deque is the screen the user would see; push and peek work on the head.
		Deque<Activity> pages = new ArrayDeque<Activity>();
		// The launch intent comes from the package manager, so the first screen is whichever
		// activity the manifest marks for launch.
		pages.push(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
		print(pages.peek());
		// With no tap property the split gives one empty name, which the next line skips.
		for (String name : System.getProperty("tap", "").split(",")) {
			// Once the last activity has finished, any remaining names are skipped.
			if (name.isEmpty() || pages.isEmpty())
				continue;
			Activity page = pages.peek();
			System.out.println("\ntap " + name);
			// The latest toast is kept so that a new one can be told apart by identity, even when
			// its text is the same.
			Toast toast = ShadowToast.getLatestToast();
			page.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.getLatestToast() != toast)
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			// If the tap both started an activity and finished the page, only the new activity is
			// pushed.
			Intent next = shadowOf(page).getNextStartedActivity();
			if (next != null)
				pages.push(start(next));
			else if (page.isFinishing())
				pages.pop();
			if (pages.isEmpty())
				System.out.println("(the app has closed)");
			else
				print(pages.peek());
		}
	}

	/** Creates, starts and shows the activity that the intent names, with its menu. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		// The class is loaded from the intent's component name; asSubclass throws
		// ClassCastException if it is not an Activity.
		Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(page, intent).setup().get();
		// Idling the looper runs work the activity posted while it was being set up, before its
		// views are printed.
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/** The id of the drawable resource that an ImageView shows, 0 for none. */
	static int shown(View image) {
		Drawable d = ((ImageView) image).getDrawable();
		// Robolectric records which resource id each drawable was created from, which is how tests
		// compare images.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	private static void print(Activity page) {
		System.out.println("== " + page.getClass().getSimpleName() + ": " + page.getTitle());
		print(page.getWindow().getDecorView(), page.getResources());
	}

	private static void print(View v, Resources res) {
		// Only visible views with app ids are printed: an app id such as 0x7f0a0001 has 0x7f in
		// its top byte, while NO_ID (-1) gives 0xff and framework ids give 0x01.
		if (v.isShown() && v.getId() >>> 24 == 0x7f) {
			String what = "";
			// Newlines become " / " so that each view stays on one output line.
			if (v instanceof TextView)
				what = ((TextView) v).getText().toString().replace("\n", " / ");
			else if (v instanceof ImageView && shown(v) != 0)
				what = "[" + res.getResourceEntryName(shown(v)) + "]";
			System.out.println(res.getResourceEntryName(v.getId()) + ": " + what);
		}
		// Children are visited even when their parent was not printed, but a child of a hidden
		// group fails isShown and is not printed either.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), res);
	}
}
