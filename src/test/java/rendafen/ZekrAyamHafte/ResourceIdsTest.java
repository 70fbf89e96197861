/*
 * Checks that each field of every nested class of R names a packed resource whose type and entry
 * name match the class and field name.
 */
package rendafen.ZekrAyamHafte;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void eachIdOfRNamesThePackedResourceOfItsName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields()) {
				// Fields are static ints, so getInt is given null; an id that maps to no resource
				// makes the Resources lookups throw and fails the test.
				int id = f.getInt(null);
				assertEquals(type.getSimpleName() + "/" + f.getName(),
						res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
			}
	}
}
