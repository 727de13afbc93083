package prt.no.utility.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prt.no.utility.R;
import prt.no.utility.activity.test.ImagenNewActivity;

/**
 * First tab of ImagenNewActivity: turns the picture a quarter turn left or right and hands the
 * result back to the activity.
 */
public class RotatingFragment extends BaseFragment {
    LinearLayout layoutRotateLeft;
    LinearLayout layoutRotateRight;
    ImageView mIvImage;

    /**
     * The ImageView comes through the constructor, as in TailoringFragment; a fragment recreated
     * by the system through the no-arg constructor looks it up in the activity's layout instead.
     */
    public RotatingFragment(ImageView ivImage) {
        this.mIvImage = ivImage;
    }

    public RotatingFragment() {
    }

    @Override
    public void initView() {
        super.initView();
        // A view passed to the constructor wins over this lookup.
        if (mIvImage == null) mIvImage = getActivity().findViewById(R.id.iv_iamge);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_rotating;
    }

    /**
     * Called by the binding for the two rotate rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_rotate_left:
                // Negative degrees turn anticlockwise on screen, positive clockwise.
                setRotate(-90);
                break;
            case R.id.layout_rotate_right:
                setRotate(90);
                break;
        }
    }

    /**
     * Rotates the activity's current picture; setInitBitmap rebuilds the 3-inch and 2-inch copies
     * (and the free-size copy while free crop is chosen), and the preview shows the current one.
     */
    private void setRotate(int degrees) {
        // The cast ties this fragment to ImagenNewActivity; any other host throws
        // ClassCastException.
        ImagenNewActivity activity = (ImagenNewActivity) getActivity();
        Bitmap bitmap = activity.getBitmap();
        // Before a picture is loaded the rotate rows do nothing.
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is sized to the rotated bounds, so a 600x400 picture comes back 400x600.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        activity.setInitBitmap(rotated);
        // Shows activity.getBitmap() rather than rotated, so the preview matches whatever the
        // activity now keeps as current.
        mIvImage.setImageBitmap(activity.getBitmap());
    }
}
