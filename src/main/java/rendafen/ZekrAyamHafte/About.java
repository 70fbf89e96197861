/*
 * Shows the about screen: a back button finishes the activity and a credits button shows a long
 * toast. jelve fits each of the two buttons with a touch listener that swaps between a normal and
 * a pressed image. onBack and onCrt take a View and are not called from this class, so they are
 * reached as click handlers.
 */
package rendafen.ZekrAyamHafte;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Each button is given its own normal and pressed images, in that order.
		jelve(R.id.aboutBtnBack, R.drawable.backbtn_1, R.drawable.backbtn_2);
		jelve(R.id.aboutBtnCrt, R.drawable.crt_1, R.drawable.crt_2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_about, menu);
		return true;
	}

	public void onBack(View v) {
		finish();
	}

	public void onCrt(View v) {
		Toast.makeText(this, R.string.crt, Toast.LENGTH_LONG).show();
	}

	// Swaps the button image while it is pressed; returning false keeps the layout's onClick.
	public void jelve(int id, final int drwPic1, final int drwPic2) {
		final ImageView btn = findViewById(id);
		btn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() != MotionEvent.ACTION_MOVE)
					btn.setImageResource(e.getAction() == MotionEvent.ACTION_DOWN ? drwPic2 : drwPic1);
				return false;
			}
		});
	}
}
