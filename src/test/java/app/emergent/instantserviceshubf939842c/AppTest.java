/*
 * Robolectric tests of the packaged app. One starts the activity named by the launch intent and
 * checks its label and theme colours. The other reflects over each nested class of R, checks every
 * id resolves back by name, and loads each drawable, mipmap and raw file.
 */
package app.emergent.instantserviceshubf939842c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startsMainActivityWithAppTheme() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(R.class.getPackage().getName());
    // Launch target is resolved at runtime; asSubclass fails if it is not an Activity.
    Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(start, launch).setup().get();
    assertEquals(activity.getString(R.string.app_name), activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    // With resolveRefs false, data keeps the referenced resource id, compared against the launcher
    // background id.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, false);
    assertNotEquals(R.drawable.ic_launcher_background, value.data);
  }

  @Test
  public void everyIdInRNamesAResourceThatOpens() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style fields swap the dots of style names for underscores, so they are changed back
        // before lookup.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        // getIdentifier returns 0 when nothing matches, which fails against the field's id.
        assertEquals(name, id, res.getIdentifier(name, kind, R.class.getPackage().getName()));
        if (kind.equals("drawable") || kind.equals("mipmap")) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (kind.equals("raw")) {
          try (InputStream in = res.openRawResource(id)) {
            // read returns -1 only at end of stream, so an empty raw file fails.
            assertNotEquals(name, -1, in.read());
          }
        }
      }
    }
  }
}
