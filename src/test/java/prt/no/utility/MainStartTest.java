package prt.no.utility;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import prt.no.utility.activity.MainActivity;

import static org.junit.Assert.assertTrue;

/**
 * The app's second launcher entry in its host: activity.MainActivity opens. Its texts are printed
 * and a picture of it is saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStartTest extends AppTest {

    @Test
    public void theSecondLauncherOpensMainActivity() throws Exception {
        // The intent carries the launcher's action and category, so MainActivity starts as it
        // would from the home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity main = start(MainActivity.class, launch);
        List<String> texts = visibleTexts(main);
        System.out.println("Utility screen: " + texts);
        assertTrue(texts.contains("Utility"));
        // The picture is saved only after the check above passes.
        savePicture(main.getWindow().getDecorView(), "target/main-screen.png");
    }
}
