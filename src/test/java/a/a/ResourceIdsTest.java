/*
 * Checks, under Robolectric at SDK 34, that every public constant of Drawables and Layouts holds a
 * resource id whose type and entry name match the constant, and that the resource actually loads.
 */
package a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/** Each constant must name the same-named resource of its type in the app's resource table. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class ResourceIdsTest
{
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Reads the field with a null receiver, so each constant must be a static int; the field name
     * is the failure message, pointing at the bad constant.
     */
    private void assertNamed(Field field, String type) throws Exception
    {
        int id = field.getInt(null);
        assertEquals(field.getName(), type, resources.getResourceTypeName(id));
        assertEquals(field.getName(), resources.getResourceEntryName(id));
    }

    @Test
    public void everyDrawableConstantLoadsItsDrawable() throws Exception
    {
        for (Field field : Drawables.class.getFields())
        {
            assertNamed(field, "drawable");
            // A null theme loads the drawable without theme attributes.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void everyLayoutConstantOpensItsLayout() throws Exception
    {
        for (Field field : Layouts.class.getFields())
        {
            assertNamed(field, "layout");
            // Try-with-resources closes the parser even when an assertion fails.
            try (XmlResourceParser parser = resources.getLayout(field.getInt(null)))
            {
                // Skips leading events until the root tag; reaching END_DOCUMENT first means the
                // layout has no element and fails below.
                int event;
                do event = parser.next();
                while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT);
                assertEquals(field.getName(), XmlPullParser.START_TAG, event);
            }
        }
    }
}
