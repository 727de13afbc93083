package prt.no.utility.activity;

import android.content.Intent;

import prt.no.utility.R;
import prt.no.utility.activity.test.Main_test_Activity;

/**
 * Splash screen that opens Main_test_Activity after a fixed delay.
 */
public class LogoActivity extends BaseActivity {


    @Override
    protected void initView() {
        super.initView();

        // 3000 ms delay; the runnable is never removed, so it opens nothing once the user has
        // closed the screen by then.
        findViewById(R.id.activity_logo).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                startActivity(new Intent(LogoActivity.this, Main_test_Activity.class));
                // Finishing stops back navigation from returning to the splash screen.
                finish();
            }
        }, 3000);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_logo;
    }
}
