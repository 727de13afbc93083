package prt.no.utility.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.ToastUtility;

/**
 * Last tab of ImagenNewActivity: the number of copies and the alignment used when the picture is
 * printed.
 */
public class SettingFragment extends BaseFragment {
    RelativeLayout rlPrintNumber;
    TextView tvPrintNumber;
    RelativeLayout rlPrintPosition;
    TextView tvPrintPosition;

    /**
     * Copies, 1 to 99, and alignment as passed to Print.PrintAlignment: 0 left, 1 centre, 2 right,
     * the order of R.array.alignment.
     */
    private int printNumber = 1;
    private int printPosition = 0;

    @Override
    public int getContentView() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        super.initView();
        // Values changed while there was no view, for example by setReset, are shown once the
        // views exist.
        setView();
    }

    public int getPrintNumber() {
        return printNumber;
    }

    public int getPrintPosition() {
        return printPosition;
    }

    /**
     * Back to one copy, left aligned.
     */
    public void setReset() {
        printNumber = 1;
        printPosition = 0;
        setView();
    }

    /**
     * Shows the current values; before the view is created there is nothing to show.
     */
    private void setView() {
        if (tvPrintNumber == null || tvPrintPosition == null) {
            return;
        }
        tvPrintNumber.setText(String.valueOf(printNumber));
        String[] alignment = getResources().getStringArray(R.array.alignment);
        // A position past the end of the array leaves the previous text in place.
        if (printPosition < alignment.length) {
            tvPrintPosition.setText(alignment[printPosition]);
        }
    }

    public void onViewClicked(View view) {
        // Ids other than the two rows are ignored.
        switch (view.getId()) {
            case R.id.rl_print_number:
                setPrintNumber();
                break;
            case R.id.rl_print_position:
                setPrintPosition();
                break;
        }
    }

    private void setPrintNumber() {
        // The dialog opens prefilled with the current count.
        AlertDialogUtil.edTextAppearDialog(getActivity(), getString(R.string.activity_image_dialog_title), getString(R.string.fragment_setting_number_message), String.valueOf(printNumber), new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog dialog, String result) {
                // Anything but a whole number from 1 to 99 keeps the dialog open and the old value.
                if (TextUtils.isEmpty(result)) {
                    ToastUtility.showToast(getActivity(), getString(R.string.parameter_none));
                    return;
                } else if (!OtherTool.isInteger(result) || result.length() > 2 || Integer.valueOf(result) < 1) {
                    ToastUtility.showToast(getActivity(), getString(R.string.parameter_range) + "1-99");
                    return;
                }
                // Reached only with a value from 1 to 99, which is what getPrintNumber then
                // returns.
                printNumber = Integer.valueOf(result);
                setView();
                dialog.dismiss();
            }
        });
    }

    private void setPrintPosition() {
        AlertDialogUtil util = new AlertDialogUtil(getActivity());
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.alignment));
        util.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, tvPrintPosition, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // The list index is the alignment value.
                printPosition = position;
                setView();
            }
        });
    }
}
