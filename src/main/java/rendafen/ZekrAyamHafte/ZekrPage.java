/*
 * Shows a daily page: a random text piece from a raw resource scrolls in a TextView, two images
 * are picked by the weekday, and today's Gregorian date is converted by shamsi into day, month and
 * year numbers that are drawn digit by digit as images. All setup runs once in onCreate.
 * setContentView must come first, because changePic and jelve look their views up with
 * findViewById. The touch listeners swap button pictures without consuming the event. click,
 * onAbout and onClose each take a View and start FalHafez, start About or finish the activity.
 */
package rendafen.ZekrAyamHafte;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class ZekrPage extends Activity {
	/**
	 * Reads a raw resource line by line and joins the lines with no separator, so line breaks in
	 * the file are lost. Any exception while opening or reading gives an empty string, and
	 * onCreate then splits that like any other text.
	 */
	private String ReadText(int resourceId)
	{
	      try{     	  
	    	  Resources res =  getResources();
	          InputStream in_s = res.openRawResource(resourceId);
	          BufferedReader reader =
	          new BufferedReader(new InputStreamReader(in_s));           
	          StringBuilder out = new StringBuilder();
	      String line;
	      while((line = reader.readLine()) != null) {
	          out.append(line);
	      }
	      reader.close();
	      in_s.close();
	      return out.toString();
	      }
	      catch(Exception ex)
	      {
	    	  return "";
	      }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, including those inside changePic and jelve,
		// or the lookups find no views.
		setContentView(R.layout.zekr_page_layout);
		
		//chose a hadith rand ,show in slideing khabarha 
		Random rnd=new Random();
		  TextView txt_nm = findViewById(R.id.txtScroll);
		  String str= ReadText( R.raw.h);
		String[]hadiths;
		 // String.split takes a regex, but a plain letter matches only itself, so the text is cut
		 // at every capital M and the separators are dropped.
		 hadiths=str.split("M");
		// nextInt(100) returns 0 to 99, so the index always falls within the first 100 pieces of
		// the split.
		txt_nm.setText("\t\t" +hadiths[ rnd.nextInt(100)]);
		// A TextView set to marquee ellipsizing scrolls only while selected or focused, so
		// selecting it starts the scroll without giving it focus.
		txt_nm.setSelected(true);
		//date migrt Syamsi va getting year ,month,day
		Calendar now = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The yyyy-MM-dd pattern gives a zero-padded string such as 2024-03-05, so the split below
		// yields exactly three parts. Integer.parseInt in shamsi reads 03 as 3.
		String now_date = formatter.format(now.getTime());
		    String year=null,month=null,day=null;
		    String[] date_parts= now_date.split("-");
		    for (int i = 0; i < date_parts.length; i++) {
		    	
		    	year=date_parts[0];
			   month=date_parts[1];
			   day=date_parts[2];
		    }
		    //button fall
		  final  ImageView fal = findViewById(R.id.btn_fal);
	
		    fal.setOnTouchListener(new View.OnTouchListener() 
			{		
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{	
					// Shows the pressed picture on DOWN and the normal one on UP. Other actions
					// such as CANCEL leave whichever picture is current.
					if(event.getAction()==MotionEvent.ACTION_DOWN)
					{
						fal.setImageResource(R.drawable.fal_2);
					}
					else if(event.getAction()==MotionEvent.ACTION_UP)
					{
						fal.setImageResource(R.drawable.fal_1);
					}
					// Returning false leaves the event unconsumed, so the view's own click
					// handling still receives it.
					return false;
				}
			});
		  // Date.getDay numbers the weekdays 0 for Sunday through 6 for Saturday. Each case sets
		  // both the day image and the zekr image.
		  switch (now.getTime().getDay())
		  {
		case 0:
			changePic(R.id.tday,R.drawable.em_yeshanbe);
			changePic(R.id.tzekr,R.drawable.yeshanbe);
			break;
		case 1:
			changePic(R.id.tday,R.drawable.em_doshanbe);
			changePic(R.id.tzekr,R.drawable.doshanbe);
			break;
		case 2:
			changePic(R.id.tday,R.drawable.em_seshanbe);
			changePic(R.id.tzekr,R.drawable.seshanbe);
			break;
		case 3:
			changePic(R.id.tday,R.drawable.em_chshanbe);
			changePic(R.id.tzekr,R.drawable.charshanbe);
			break;
		case 4:
			changePic(R.id.tday,R.drawable.em_panshanbe);
			changePic(R.id.tzekr,R.drawable.panshanbe);
			break;
		case 5:
			changePic(R.id.tday,R.drawable.em_jome);
			changePic(R.id.tzekr,R.drawable.jom);
			break;
		case 6:
			changePic(R.id.tday,R.drawable.em_shanbe);
			changePic(R.id.tzekr,R.drawable.shanbe);
			break;
		default:
			break;
		}
		//show migred daygan
		  int shamsi_date[] = shamsi(year, month,day);
		  // Tens digit of the Shamsi day. Days run from 1 to 31, so only 0 to 3 occur. For day 27,
		  // 27/10 = 2 draws n2.
		  switch (shamsi_date[0]/10) {
		case 0:
			changePic(R.id.rooz_dahgan,R.drawable.n0);
			break;
		case 1:
			changePic(R.id.rooz_dahgan,R.drawable.n1);
			break;
		case 2:
			changePic(R.id.rooz_dahgan,R.drawable.n2);
			break;
		case 3:
			changePic(R.id.rooz_dahgan,R.drawable.n3);
			break;
		default:
			break;
		}
		//rooz_yekan
		  switch (shamsi_date[0]%10) {
		// Units digit of the day. For day 27, 27%10 = 7 draws n7.
		case 0:
			changePic(R.id.rooz_yekan,R.drawable.n0);
			break;
		case 1:
			changePic(R.id.rooz_yekan,R.drawable.n1);
			break;
		case 2:
			changePic(R.id.rooz_yekan,R.drawable.n2);
			break;
		case 3:
			changePic(R.id.rooz_yekan,R.drawable.n3);
			break;
		case 4:
			changePic(R.id.rooz_yekan,R.drawable.n4);
			break;
		case 5:
			changePic(R.id.rooz_yekan,R.drawable.n5);
			break;
		case 6:
			changePic(R.id.rooz_yekan,R.drawable.n6);
			break;
		case 7:
			changePic(R.id.rooz_yekan,R.drawable.n7);
			break;
		case 8:
			changePic(R.id.rooz_yekan,R.drawable.n8);
			break;
		case 9:
			changePic(R.id.rooz_yekan,R.drawable.n9);
			break;
		default:
			break;
		}
		//mah
		  switch (shamsi_date[1]) {
		// Month numbers 1 to 12 from shamsi each map to their own picture. Any other value leaves
		// the image as the layout set it.
		case 1:
			changePic(R.id.img_mah,R.drawable.far);
			break;
		case 2:
			changePic(R.id.img_mah,R.drawable.ordi);
			break;
		case 3:
			changePic(R.id.img_mah,R.drawable.khor);
			break;
		case 4:
			changePic(R.id.img_mah,R.drawable.tir);
			break;
		case 5:
			changePic(R.id.img_mah,R.drawable.mor);
			break;
		case 6:
			changePic(R.id.img_mah,R.drawable.shahr);
			break;
		case 7:
			changePic(R.id.img_mah,R.drawable.mehr);
			break; 
		case 8:
			changePic(R.id.img_mah,R.drawable.ab);
			break;
		case 9:
			changePic(R.id.img_mah,R.drawable.az);
			break;
		case 10:
			changePic(R.id.img_mah,R.drawable.day);
			break;
		case 11:
			changePic(R.id.img_mah,R.drawable.bah);
			break;
		case 12:
			changePic(R.id.img_mah,R.drawable.es);
			break;
		default:
			break;
		}
		//sal arrangmant
		  //sal ganan
		  switch (shamsi_date[2]%10) {
		case 0:
			changePic(R.id.sal_yekan,R.drawable.n0);
			break;
		case 1:
			changePic(R.id.sal_yekan,R.drawable.n1);
			break;
		case 2:
			changePic(R.id.sal_yekan,R.drawable.n2);
			break;
		case 3:
			changePic(R.id.sal_yekan,R.drawable.n3);
			break;
		case 4:
			changePic(R.id.sal_yekan,R.drawable.n4);
			break;
		case 5:
			changePic(R.id.sal_yekan,R.drawable.n5);
			break;
		case 6:
			changePic(R.id.sal_yekan,R.drawable.n6);
			break;
		case 7:
			changePic(R.id.sal_yekan,R.drawable.n7);
			break;
		case 8:
			changePic(R.id.sal_yekan,R.drawable.n8);
			break;
		case 9:
			changePic(R.id.sal_yekan,R.drawable.n9);
			break;
		default:
			break;
		}
		   
		  // Tens digit of the year: (1403%100)/10 = 0.
		  switch ((shamsi_date[2]%100)/10) {
		case 0:
			changePic(R.id.sal_dahgan,R.drawable.n0);
			break;
		case 1:
			changePic(R.id.sal_dahgan,R.drawable.n1);
			break;
		case 2:
			changePic(R.id.sal_dahgan,R.drawable.n2);
			break;
		case 3:
			changePic(R.id.sal_dahgan,R.drawable.n3);
			break;
		case 4:
			changePic(R.id.sal_dahgan,R.drawable.n4);
			break;
		case 5:
			changePic(R.id.sal_dahgan,R.drawable.n5);
			break;
		case 6:
			changePic(R.id.sal_dahgan,R.drawable.n6);
			break;
		case 7:
			changePic(R.id.sal_dahgan,R.drawable.n7);
			break;
		case 8:
			changePic(R.id.sal_dahgan,R.drawable.n8);
			break;
		case 9:
			changePic(R.id.sal_dahgan,R.drawable.n9);
			break;
		default:
			break;
		}
		   
		  // Only the hundreds, tens and units of the year are drawn here. The thousands digit,
		  // sal_hezargan, is the 1 that the layout holds.
		  switch ((shamsi_date[2]%1000)/100) {
		case 0:
			changePic(R.id.sal_sadgan,R.drawable.n0);
			break;
		case 1:
			changePic(R.id.sal_sadgan,R.drawable.n1);
			break;
		case 2:
			changePic(R.id.sal_sadgan,R.drawable.n2);
			break;
		case 3:
			changePic(R.id.sal_sadgan,R.drawable.n3);
			break;
		case 4:
			changePic(R.id.sal_sadgan,R.drawable.n4);
			break;
		case 5:
			changePic(R.id.sal_sadgan,R.drawable.n5);
			break;
		case 6:
			changePic(R.id.sal_sadgan,R.drawable.n6);
			break;
		case 7:
			changePic(R.id.sal_sadgan,R.drawable.n7);
			break;
		case 8:
			changePic(R.id.sal_sadgan,R.drawable.n8);
			break;
		case 9:
			changePic(R.id.sal_sadgan,R.drawable.n9);
			break;
		default:
			break;
		}
		//flipper
		ViewFlipper flp = findViewById(R.id.flp);
		// Moves the flipper from its first child to the next one.
		flp.showNext();  
		  // Gives the close and about buttons press pictures. The second drawable shows while
		  // pressed, and the first one returns on release.
		  jelve(R.id.close,R.drawable.close_1,R.drawable.close_2);
		  jelve(R.id.about,R.drawable.abt_1,R.drawable.abt_2);
	
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Returns true without adding items, so the options menu has no entries.
		return true;
	}
	public void  changePic (final int imgId,final int drwPic)
	{
		//manipulate picture 
		ImageView img=findViewById(imgId);
		img.setImageResource(drwPic);
	}
	//function for migred numbers
	public int[] shamsi(String YearIn, String MonthIn, String DayIn){
	    // Used only for isLeapYear, which follows the Gregorian leap rule for these years.
	    GregorianCalendar cal = new GregorianCalendar();

	    int day_main,month_main,year_main,delta;
	    int[] DateOut = new int[3];
	    int[] MilMonthsDays = new int[12];
	    int DaysCount,Mod;

	    // Sets February to 29 or 28 days, so that DaysCount below becomes the day of the year,
	    // from 1 to 365 or 366.
	    if (cal.isLeapYear(Integer.parseInt(YearIn))){  // if year is Kabise
	        MilMonthsDays[0] = 31;
	        MilMonthsDays[1] = 29;
	        MilMonthsDays[2] = 31;
	        MilMonthsDays[3] = 30;
	        MilMonthsDays[4] = 31;
	        MilMonthsDays[5] = 30;
	        MilMonthsDays[6] = 31;
	        MilMonthsDays[7] = 31;
	        MilMonthsDays[8] = 30;
	        MilMonthsDays[9] = 31;
	        MilMonthsDays[10] = 30;
	        MilMonthsDays[11] = 31;
	    }
	    else{
	        MilMonthsDays[0] = 31;
	        MilMonthsDays[1] = 28;
	        MilMonthsDays[2] = 31;
	        MilMonthsDays[3] = 30;
	        MilMonthsDays[4] = 31;
	        MilMonthsDays[5] = 30;
	        MilMonthsDays[6] = 31;
	        MilMonthsDays[7] = 31;
	        MilMonthsDays[8] = 30;
	        MilMonthsDays[9] = 31;
	        MilMonthsDays[10] = 30;
	        MilMonthsDays[11] = 31;     
	    }

	    DaysCount = 0;

	    // Adds the lengths of all months before MonthIn. For 21 March in a common year this gives
	    // 31+28 = 59.
	    for (int i=1 ; i<=Integer.parseInt(MonthIn)-1 ; i++){
	        DaysCount +=MilMonthsDays[i-1];
	    }

	    // Adding the day gives 59+21 = 80 for that example.
	    DaysCount +=  Integer.parseInt(DayIn);

	    // Days after day 79 fall in the Shamsi year that began that spring. Subtracting 79 makes
	    // 21 March in a common year, or 20 March in a leap year, count as day 1.
	    if (DaysCount > 79){
	        DaysCount -=79;

	        // The first 186 days are six months of 31 days. The Mod==0 branch keeps the last day
	        // in its own month, so DaysCount 31 gives day 31 of month 1, not day 0 of month 2.
	        if (DaysCount<= 186){ // Farvardin ta Shahrivar, 31-day months
	            Mod = DaysCount%31;
	            if (Mod == 0){
	                day_main = 31;
	                month_main = DaysCount/31;
	            }
	            else{
	                day_main = Mod;
	                month_main = (DaysCount/31)+1;
	            }
	        }
	        else{  // Mehr onward, 30-day months
	              // Past day 186 the months have 30 days and start at month 7. For 23 September in
	              // a common year, 266-79 = 187, then 187-186 = 1, which gives day 1 of month 7.
	              DaysCount -=186;
	              Mod = DaysCount%30;
	              if (Mod == 0){
	                day_main = 30;
	                month_main = (DaysCount/30)+6;
	              }
	              else{
	                day_main = Mod;
	                month_main = (DaysCount/30)+7;
	            }    
	        }

	        // Dates from the spring boundary to the end of the Gregorian year are 621 years ahead
	        // in the Shamsi count, so 2024 becomes 1403.
	        year_main = Integer.parseInt(YearIn)-621;
	    }
	    else{
	        // Before the boundary, the date is counted forward from the tenth Shamsi month of the
	        // previous year. The extra 10 or 11 days depend on whether the previous Gregorian year
	        // is a leap year. For example, 1 January after a common year gives 1+10 = 11, which is
	        // day 11 of month 10, year Y-622.
	        if (cal.isLeapYear(Integer.parseInt(YearIn)-1)) delta = 11;
	        else delta = 10;

	        DaysCount +=delta;

	        Mod = DaysCount%30;
	        if (Mod == 0){
	            day_main = 30;
	            month_main = (DaysCount/30)+9;
	        }
	        else{
	            day_main = Mod;
	            month_main = (DaysCount/30)+10;
	        }

	        year_main = Integer.parseInt(YearIn)-622;
	    }

	    // The result is ordered day, month, year, and onCreate indexes it in that order.
	    DateOut[0] = day_main;
	    DateOut[1] = month_main;
	    DateOut[2] = year_main;

	    return(DateOut);
	}
	/**
	 * Swaps an image button to its pressed picture on ACTION_DOWN. Any other action but MOVE,
	 * such as UP and CANCEL, restores the normal picture.
	 */
	public void jelve(int imgId,final int drwPic1,final int drwPic2)
	{
		// The view is looked up once here. The final reference lets the listener below change its
		// picture.
		final  ImageView btn = findViewById(imgId);
		
		btn.setOnTouchListener(new View.OnTouchListener() 
		{		
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{	
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					btn.setImageResource(drwPic2);
				}
				else if(event.getAction()!=MotionEvent.ACTION_MOVE)
				{
					btn.setImageResource(drwPic1);
				}
				// The event is left unconsumed so the button's click handler still fires after the
				// picture swap.
				return false;
			}
		});
	}
	/**
	 * Takes a View so that it can act as a click handler. The explicit Intent names FalHafez
	 * directly.
	 */
	public void click(View v)
	{
		Intent intent=new Intent();
		intent.setClass(getApplicationContext(), FalHafez.class);
		startActivity(intent);
	}	
	/**
	 * Finishes this activity and returns to whatever screen started it.
	 */
	public void onClose(View v)
	{
		//finish activity
			finish();
		
	}
	public void onAbout(View v)
	{
		// Starts About with an explicit Intent, in the same way as click.
		Intent intent=new Intent();
		intent.setClass(getApplicationContext(), About.class);
		startActivity(intent);
	}
}
