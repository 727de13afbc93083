/*
 * Shows the activity_tailoring layout. During view setup it decodes the image at the launching
 * intent's data URI through the content resolver and ignores any error the decode throws.
 */
package prt.no.utility.activity.test;

import android.net.Uri;
import android.provider.MediaStore;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;

public class TailoringActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        Uri uri = getIntent().getData();
        try {
            MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tailoring;
    }
}
