/*
 * Lets the user set up a barcode (type, data, HRI position, font, left margin, width, height and
 * alignment) and then prints it through Print. When BarcodeActivity.isText is set, it instead
 * hands the settings back to the calling activity as one comma-separated string. The seek bars
 * write their values into text views, and onViewClicked parses the numbers back from those views,
 * so the labels hold the values actually used. initView runs after view binding, so every view
 * field is set by then.
 */
package prt.no.utility.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

import prt.no.utility.R;
import prt.no.utility.activity.BarcodeActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class BarcodeFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    MaterialSpinner niceSpinner;
    EditText edBarcodeData;
    MaterialSpinner niceSpinnerHri;
    MaterialSpinner niceSpinnerFont;
    SeekBar sbLeftMargin;
    TextView tvLeftMarginNumber;
    SeekBar sbHeight;
    TextView tvHeightNumber;
    SeekBar sbWidth;
    TextView tvWidthNumber;
    RadioButton rbLeftalignment;
    RadioButton rbCenteralignment;
    RadioButton rbRightalignment;
    RadioGroup rgAlignment;
    Button btnPrint;
    Unbinder unbinder;
    private PrintUtil printUtil;
    /**
     * Result of printUtil.isHave for the barcode command, passed unchanged as the first argument
     * of Print.BarcodePrint; the two fields below do the same for margin and font.
     */
    private int have;
    private int haveLeftMargin;
    private int havePrintFont;
    private BarcodeFragment mContext;
    private String[] stringArray;

    @Override
    public void initView() {
        super.initView();
        mContext = this;
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.BarcodePrint);
        haveLeftMargin = printUtil.isHave(PrintList.PrintSetLeftMargin);
        havePrintFont = printUtil.isHave(PrintList.PrintFont);
        sbLeftMargin.setOnSeekBarChangeListener(this);
        sbHeight.setOnSeekBarChangeListener(this);
        sbWidth.setOnSeekBarChangeListener(this);
        // The type list and the sample data list share positions, so barcode_data needs at least
        // as many entries as barcode_type, or the selection listener below throws on a late index.
        niceSpinner.setItems(mContext.getResources().getStringArray(R.array.barcode_type));
        niceSpinnerHri.setItems("None", "Above", "Below", "Both");
        niceSpinnerFont.setItems("FontA", "FontB");
        rgAlignment.check(rbLeftalignment.getId());
        stringArray = mContext.getResources().getStringArray(R.array.barcode_data);
        edBarcodeData.setText(stringArray[0]);
        // isText is read again at click time; this label only reflects its value when the view is
        // built.
        if (BarcodeActivity.isText) {
            btnPrint.setText(getString(R.string.activity_barcode_sure));
        } else {
            btnPrint.setText(getString(R.string.fragment_pageprint_print));
        }
        niceSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                edBarcodeData.setText(stringArray[position]);
            }
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onViewClicked() {
        if (BarcodeActivity.isText) {
            Intent intent = new Intent();
            int alignment;
            if (rbLeftalignment.isChecked()) {
                alignment = 0;
            } else if (rbCenteralignment.isChecked()) {
                alignment = 1;
            } else {
                alignment = 2;
            }
            // Field order: a leading 1, left margin, font index, type index plus 65, data, width,
            // height, HRI index, alignment. For example, Font B, the fourth type, data 123, margin
            // 8, width 2, height 80, HRI Below and center give 1,8,1,68,123,2,80,2,1.
            intent.putExtra("BARCODE_PARATMER", "1," + OtherTool.StrtoInt(tvLeftMarginNumber.getText().toString()) +
                    "," + niceSpinnerFont.getSelectedIndex() +
                    "," + (niceSpinner.getSelectedIndex() + 65) +
                    "," + edBarcodeData.getText().toString() +
                    "," + OtherTool.StrtoInt(tvWidthNumber.getText().toString()) +
                    "," + OtherTool.StrtoInt(tvHeightNumber.getText().toString()) +
                    "," + niceSpinnerHri.getSelectedIndex() +
                    "," + alignment);
            // Result code 2 carries the intent back, and finishing right after returns control to
            // the caller.
            getActivity().setResult(2, intent);
            getActivity().finish();
        } else {
            // The margin is sent first; if PrintSetLeftMargin reports false, neither the font nor
            // the barcode is sent.
            if (!Print.PrintSetLeftMargin(haveLeftMargin, OtherTool.StrtoInt(tvLeftMarginNumber.getText().toString()))) {
                return;
            }
            Print.setPrintFont(havePrintFont, niceSpinnerFont.getSelectedIndex());
            // Alignment uses the same 0 left, 1 center, 2 right mapping as the returned string,
            // with right also being the fallback when neither of the other buttons is checked.
            Print.BarcodePrint(have, niceSpinner.getSelectedIndex() + 65, edBarcodeData.getText().toString(), OtherTool.StrtoInt(tvWidthNumber.getText().toString()), OtherTool.StrtoInt(tvHeightNumber.getText().toString()), niceSpinnerHri.getSelectedIndex(), rbLeftalignment.isChecked() ? 0 : rbCenteralignment.isChecked() ? 1 : 2);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_barcode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each seek bar copies its progress into its label as plain digits, which
        // OtherTool.StrtoInt parses at print time.
        switch (seekBar.getId()) {
            case R.id.sb_left_margin:
                tvLeftMarginNumber.setText(progress + "");
                break;
            case R.id.sb_height:
                tvHeightNumber.setText(progress + "");
                break;
            case R.id.sb_width:
                tvWidthNumber.setText(progress + "");
                break;
        }
    }
}
