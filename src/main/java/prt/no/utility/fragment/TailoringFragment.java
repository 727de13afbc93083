/*
 * Offers three size choices for the image held by the hosting ImagenNewActivity, which every
 * handler casts getActivity() to. The two fixed sizes record a size type on the activity and show
 * its bitmap again. The free choice writes that bitmap to a cache file and starts the TakePhoto
 * library's crop on it. The library then calls takeSuccess with the cropped file, whose decoded
 * bitmap is shown, marked as the free type and handed back through setInitBitmap. Clicks arrive
 * through the generated binding class, which calls onViewClicked.
 */
package prt.no.utility.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.InputStream;

import prt.no.utility.R;
import prt.no.utility.activity.test.ImagenNewActivity;
import prt.no.utility.utils.Bitmaptooth;

public class TailoringFragment extends TakePhotoFragment {
    Unbinder unbinder;
    /**
     * These values are passed to ImagenNewActivity.setInchType.
     */
    public static final int TAILORING_3INCH = 1;// 3寸
    public static final int TAILORING_2INCH = 2;// 2寸
    public static final int TAILORING_FREE_INCH = 3;// 自由裁剪
    private final int inch2 = 48 * 8;// 2寸宽度为384；
    private final int inch3 = 48 * 12;// 3寸宽度为576；
    LinearLayout layoutInch2;
    LinearLayout layoutInch3;
    LinearLayout layoutTailoring;
    ImageView mIvImage;

    /**
     * Set in setTailoring to the cache file that the crop reads from.
     */
    private Uri sourceUri;

    // 输入文件
    public static final String child = "456.png";
    // 裁剪后文件
    public static final String childOut = "123.png";

    /**
     * The ImageView comes through the constructor rather than arguments, so a fragment recreated
     * by the system through the no-arg constructor looks it up in the activity's layout instead.
     */
    public TailoringFragment(ImageView ivImage) {
        this.mIvImage = ivImage;
    }

    public TailoringFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tailoring, null);
        // The binding fills layoutInch2, layoutInch3 and layoutTailoring and routes their clicks
        // to onViewClicked, so it must run on the inflated view before those fields are used.
        unbinder = ButterKnife.bind(this, inflate);
        // A fragment built by the no-arg constructor has no ImageView yet, so it is taken from the
        // activity's layout. This needs the activity's view to already contain iv_iamge.
        if (mIvImage == null) mIvImage = getActivity().findViewById(R.id.iv_iamge);
        return inflate;
    }


    /**
     * Ids other than the three layouts fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_inch2:
                setInch2();
                break;
            case R.id.layout_inch3:
                setInch3();
                break;
            case R.id.layout_tailoring:
                setTailoring();
                break;
        }
    }

    private void setTailoring() {
        ImagenNewActivity activity = (ImagenNewActivity) getActivity();

        Bitmap srcBitmap = activity.getBitmap();
        // The bitmap is written to disk first because the crop works on file URIs. The fixed names
        // in the cache directory mean each crop overwrites the previous input and output files.
        File sourceFile = new File(getActivity().getCacheDir(), child);
        Bitmaptooth.Saveimage(getContext(), srcBitmap, sourceFile.getPath());
        sourceUri = Uri.fromFile(sourceFile);

        // Asks for a square crop with a 1:1 aspect, done by the library's own crop screen.
        CropOptions options = new CropOptions.Builder()
                                             .setAspectX(1)
                                             .setAspectY(1)
                                             .setWithOwnCrop(true)
                                             .create();
        Uri outputFile = Uri.fromFile(new File(getActivity().getCacheDir(), childOut));
        // A failure to start the crop is only printed, and the displayed image stays as it was.
        try {
            getTakePhoto().onCrop(sourceUri, outputFile, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.d("Print", "takeSuccess");
        // This is the path of the cropped output, and an empty path skips all the steps below.
        String path = result.getImage().getPath();
        Log.d("Print", "path:" + path);
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = null;
            try (InputStream in = getActivity().getContentResolver()
                                                .openInputStream(Uri.parse("file://" + path))) {
                bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode, and in that case the view
                // and the size type are left unchanged.
                if (null != bitmap) {
                    mIvImage.setImageBitmap(bitmap);
                    ((ImagenNewActivity)getActivity()).setInchType(TAILORING_FREE_INCH);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Print", "takeSuccess: error" + e.getMessage());
            }

            // Runs after the stream is closed and only with a decoded bitmap, so the activity's
            // starting bitmap is replaced only by a successful crop.
            if (null != bitmap) {
                ((ImagenNewActivity) getActivity()).setInitBitmap(bitmap);
            }
        }
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged, leaving the shown image and size type as they were.
        Log.d("Print", "takeFail" + msg);
    }

    @Override
    public void takeCancel() {
        Log.d("Print", "takeCancel");
    }

    /**
     * 设置3寸图片
     */
    private void setInch3() {
        ((ImagenNewActivity) getActivity()).setInchType(TAILORING_3INCH);
        // The size type is set before the bitmap is shown, and both fixed sizes display the
        // activity's current bitmap without changing it.
        mIvImage.setImageBitmap(((ImagenNewActivity) getActivity()).getBitmap());
    }

    /**
     * 设置2寸图片
     */
    private void setInch2() {

        ((ImagenNewActivity) getActivity()).setInchType(TAILORING_2INCH);
        mIvImage.setImageBitmap(((ImagenNewActivity) getActivity()).getBitmap());

    }
}
