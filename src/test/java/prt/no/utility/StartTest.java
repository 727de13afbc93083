package prt.no.utility;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import prt.no.utility.activity.LogoActivity;
import prt.no.utility.activity.test.Main_test_Activity;

import static org.junit.Assert.assertTrue;

/**
 * The app's start in its host: the launcher's splash passes and the main screen opens. Its texts
 * are printed and a picture of it is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void theSplashOpensTheMainScreen() throws Exception {
        Activity logo = start(LogoActivity.class);
        // Runs main-thread tasks due in the next 3 seconds, so a splash delay up to that long
        // passes.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(logo.isFinishing());

        Activity main = follow(logo, Main_test_Activity.class);
        List<String> texts = visibleTexts(main);
        System.out.println("Main screen: " + texts);
        assertTrue(texts.contains("Print text"));
        // The picture has real pixels only because the class runs in native graphics mode.
        savePicture(main.getWindow().getDecorView(), "target/start-screen.png");
    }
}
