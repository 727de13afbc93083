package prt.no.utility.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.jaredrummler.materialspinner.MaterialSpinner;

import prt.no.utility.R;
import prt.no.utility.activity.BarcodeActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * QR code tab of BarcodeActivity: prints a QR code, or in BARCODE_TEXT mode returns its
 * parameters to the text print screen.
 */
public class QRcodeFragment extends BaseFragment {
    EditText edQrcodeData;
    MaterialSpinner niceSpinnerSize;
    MaterialSpinner niceSpinnerError;
    MaterialSpinner niceSpinnerAlignment;
    Button btnPrint;
    private PrintUtil printUtil;
    private int have;
    private String[] sizes;

    @Override
    public void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.QRcodePrint);
        sizes = getResources().getStringArray(R.array.qr_size);
        niceSpinnerSize.setItems(sizes);
        // Module size 6 by default (index 5 of qr_size), or the last size if the list is shorter.
        niceSpinnerSize.setSelectedIndex(Math.min(5, sizes.length - 1));
        niceSpinnerError.setItems(getResources().getStringArray(R.array.qr_error));
        niceSpinnerAlignment.setItems(getResources().getStringArray(R.array.alignment));
        // isText is read only here, so the button label does not follow a later change to it.
        if (BarcodeActivity.isText) {
            btnPrint.setText(getString(R.string.activity_barcode_sure));
        } else {
            btnPrint.setText(getString(R.string.fragment_pageprint_print));
        }
    }

    public void onViewClicked() {
        String data = edQrcodeData.getText().toString();
        // The returned parameters are comma-separated, so data with a comma cannot be returned.
        if (TextUtils.isEmpty(data) || (BarcodeActivity.isText && data.contains(","))) {
            ToastUtility.showToast(getActivity(), getString(R.string.activity_barcodeactivity_input_error));
            return;
        }
        // The size sent is the number parsed from the chosen label, not the spinner index.
        int size = OtherTool.StrtoInt(sizes[niceSpinnerSize.getSelectedIndex()]);
        // The error level index 0..3 (L, M, Q, H) is sent as the ASCII digit '0'..'3'.
        int errorLevel = niceSpinnerError.getSelectedIndex() + 48;
        // Alignment: 0 left, 1 center, 2 right.
        int alignment = niceSpinnerAlignment.getSelectedIndex();
        if (BarcodeActivity.isText) {
            // Same form as the other QR result: "2,data,size,errorAscii,alignment", result code 2.
            Intent intent = new Intent();
            intent.putExtra("BARCODE_PARATMER", "2," + data + "," + size + "," + errorLevel + "," + alignment);
            getActivity().setResult(2, intent);
            getActivity().finish();
        } else {
            // The printer check applies only to printing; text mode returns the parameters without
            // needing a printer.
            if (have == printUtil.noPrint) {
                ToastUtility.showToast(getActivity(), getString(R.string.activity_main_print_nohave));
                return;
            }
            Print.QRcodePrint(have, data, size, errorLevel, alignment);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_qrcode;
    }
}
