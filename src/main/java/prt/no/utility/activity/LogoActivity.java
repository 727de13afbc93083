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

        // 3000 ms delay; the runnable still fires if the user leaves the screen earlier, since it
        // is never removed.
        findViewById(R.id.activity_logo).postDelayed(new Runnable() {
            @Override
            public void run() {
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
