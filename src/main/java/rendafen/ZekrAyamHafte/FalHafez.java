/*
 * Activity that shows a randomly chosen text, drawn from the 100 raw resources listed in
 * fal_files. onCreate sets the layout, advances the ViewFlipper once, starts the alpha animation
 * on falbtn and installs the pressed-image swap on the back button. Each falClick picks a random
 * resource, reads it with ReadText into fal_text, and advances the flipper again.
 */
package rendafen.ZekrAyamHafte;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class FalHafez extends Activity {

	/**
	 * falClick draws only from indices 0 to 99 of this array, so adding an entry here widens the
	 * random pick with no other change.
	 */
	public int fal_files[] = { R.raw.g001, R.raw.g002, R.raw.g003, R.raw.g004,
			R.raw.g005, R.raw.g006, R.raw.g007, R.raw.g008, R.raw.g009,
			R.raw.g010, R.raw.g011, R.raw.g012, R.raw.g013, R.raw.g014,
			R.raw.g015, R.raw.g016, R.raw.g017, R.raw.g018, R.raw.g019,
			R.raw.g020, R.raw.g021, R.raw.g022, R.raw.g023, R.raw.g024,
			R.raw.g025, R.raw.g026, R.raw.g027, R.raw.g028, R.raw.g029,
			R.raw.g030, R.raw.g031, R.raw.g032, R.raw.g033, R.raw.g034,
			R.raw.g035, R.raw.g036, R.raw.g037, R.raw.g038, R.raw.g039,
			R.raw.g040, R.raw.g041, R.raw.g042, R.raw.g043, R.raw.g044,
			R.raw.g045, R.raw.g046, R.raw.g047, R.raw.g048, R.raw.g049,
			R.raw.g050, R.raw.g051, R.raw.g052, R.raw.g053, R.raw.g054,
			R.raw.g055, R.raw.g056, R.raw.g057, R.raw.g058, R.raw.g059,
			R.raw.g060, R.raw.g061, R.raw.g062, R.raw.g063, R.raw.g064,
			R.raw.g065, R.raw.g066, R.raw.g067, R.raw.g068, R.raw.g069,
			R.raw.g070, R.raw.g071, R.raw.g072, R.raw.g073, R.raw.g074,
			R.raw.g075, R.raw.g076, R.raw.g077, R.raw.g078, R.raw.g079,
			R.raw.g080, R.raw.g081, R.raw.g082, R.raw.g083, R.raw.g084,
			R.raw.g085, R.raw.g086, R.raw.g087, R.raw.g088, R.raw.g089,
			R.raw.g090, R.raw.g091, R.raw.g092, R.raw.g093, R.raw.g094,
			R.raw.g095, R.raw.g096, R.raw.g097, R.raw.g098, R.raw.g099,
			R.raw.g100

	};

	/**
	 * Each line gets a "\n" in front of it, so the result starts with a newline. For example,
	 * lines "a" and "b" give "\na\nb". Any exception leaves the result as "", since text is only
	 * assigned after both streams close.
	 */
	private String ReadText(int resId) {
		String text = "";

		try {
			Resources res = getResources();
			InputStream in_s = res.openRawResource(resId);

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(in_s));
			StringBuilder sb = new StringBuilder();
			String line = null;

			while ((line = reader.readLine()) != null) {
				sb.append("\n" + line);
			}

			reader.close();
			in_s.close();
			text = sb.toString();

		} catch (Exception e) {
		}
		return text;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fal_hafez_lay);
		ViewFlipper flp = findViewById(R.id.fal_flipview);
		// The flipper moves off its first child before any click.
		flp.showNext();

		ImageView scr = findViewById(R.id.falbtn);
		Animation an = AnimationUtils.loadAnimation(this, R.anim.alpha);
		scr.startAnimation(an);
		// The back button shows bck_2 while pressed and bck_1 otherwise.
		jelve(R.id.btn_back, R.drawable.bck_1, R.drawable.bck_2);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fal_hafez_lay, menu);
		return true;
	}

	public void falClick(View v) {
		TextView txt = findViewById(R.id.fal_text);
		Random rnd = new Random();

		// nextInt(length) returns 0 to 99, so the index always fits the 100-entry array. A new
		// Random is created on every click.
		txt.setText(ReadText(fal_files[rnd.nextInt(fal_files.length)]));
		ViewFlipper flp = findViewById(R.id.fal_flipview);
		// Each click advances the flipper one more child. ViewFlipper wraps to the first child
		// after the last.
		flp.showNext();

	}

	public void bckClick(View v) {
		// Closing this activity returns to whatever was beneath it on the back stack.
		this.finish();
	}

	// Swaps the button image while it is pressed.
	public void jelve(int id, final int drwPic1, final int drwPic2) {
		final ImageView btn = findViewById(id);
		btn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					btn.setImageResource(drwPic2);
				} else if (e.getAction() != MotionEvent.ACTION_MOVE) {
					// Release and cancel restore the first image; a move while held keeps the
					// pressed one.
					btn.setImageResource(drwPic1);
				}

				// Returning false leaves the touch unconsumed, so the view's normal click handling
				// still runs after the image swap.
				return false;

			}
		});

	}
}
