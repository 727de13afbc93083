package prt.no.utility;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import prt.no.utility.activity.LogoActivity;
import prt.no.utility.activity.test.Main_test_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: the launcher's splash passes and the main screen opens. Its texts
 * are printed and a picture of it is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void theSplashOpensTheMainScreen() throws Exception {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(logo).getNextStartedActivity();
        assertEquals(Main_test_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(logo.isFinishing());

        Activity main = Robolectric.buildActivity(Main_test_Activity.class, next).setup().visible().get();
        List<String> texts = visibleTexts(main);
        System.out.println("Main screen: " + texts);
        assertTrue(texts.contains("Print text"));
        savePicture(main.getWindow().getDecorView(), "target/start-screen.png");
    }
}
